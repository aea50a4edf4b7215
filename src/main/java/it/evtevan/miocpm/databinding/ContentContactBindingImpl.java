package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the contacts content: the Facebook and Instagram buttons are shown only when the site
 * gives their link. Images is stored for the layout and read by no expression.
 */
public class ContentContactBindingImpl extends ContentContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 (facebook, instagram) are found by tag because their visibility is bound;
        // the call and write buttons are found by id in slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonCall, 3);
        sViewsWithIds.put(R.id.buttonContacts, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ContentContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: core, registered as field 0 in setCore.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.facebook.setTag(null);
        this.instagram.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, inside mask 0xd, so the first pass sets both
                // visibilities.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the BR id of core and 1 the BR id of images. Any other id returns false.
        if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else if (BR.images == variableId) {
            setImages((daltatro.inc.databinding.Images) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        // Moves the observer on local field 0 to the new core, so site changes reach
        // onChangeCore.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }
    /**
     * No expression reads images, so it is only stored.
     */
    @Override
    public void setImages(@Nullable daltatro.inc.databinding.Images Images) {
        this.mImages = Images;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 (the whole object) sets 0x1 and id 8 (site) sets 0x4; both fall in mask 0xd. Other ids
     * are ignored.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.site: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        int facebookVisibility = 0;
        int instagramVisibility = 0;
        boolean coreSiteOptStringLinkfacebookIsEmpty = false;
        boolean coreSiteOptStringLinkinstagramIsEmpty = false;

        if ((dirtyFlags & 0xdL) != 0) {


                // read core.site
                org.json.JSONObject coreSite = null;
                // read core.site.optString("linkfacebook")
                java.lang.String coreSiteOptStringLinkfacebook = null;
                // read core.site.optString("linkinstagram")
                java.lang.String coreSiteOptStringLinkinstagram = null;


                // With a null core or site both buttons stay visible; a button is hidden only
                // when the site is present and its link is missing or empty.
                if (core != null) {
                    // read core.site
                    coreSite = core.getSite();
                }
                if (coreSite != null) {
                    // read core.site.optString("linkfacebook")
                    coreSiteOptStringLinkfacebook = coreSite.optString("linkfacebook");
                    // read core.site.optString("linkinstagram")
                    coreSiteOptStringLinkinstagram = coreSite.optString("linkinstagram");
                }


                if (coreSiteOptStringLinkfacebook != null) {
                    // read core.site.optString("linkfacebook").isEmpty()
                    coreSiteOptStringLinkfacebookIsEmpty = coreSiteOptStringLinkfacebook.isEmpty();
                }
                // Bits 0x10 to 0x80 only note which branch each test took, in the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(coreSiteOptStringLinkfacebookIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (coreSiteOptStringLinkinstagram != null) {
                    // read core.site.optString("linkinstagram").isEmpty()
                    coreSiteOptStringLinkinstagramIsEmpty = coreSiteOptStringLinkinstagram.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(coreSiteOptStringLinkinstagramIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read core.site.optString("linkfacebook").isEmpty() ? View.GONE : View.VISIBLE
                facebookVisibility = ((coreSiteOptStringLinkfacebookIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read core.site.optString("linkinstagram").isEmpty() ? View.GONE : View.VISIBLE
                instagramVisibility = ((coreSiteOptStringLinkinstagramIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.facebook.setVisibility(facebookVisibility);
            this.instagram.setVisibility(instagramVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): images
        flag 2 (0x4L): core.site
        flag 3 (0x8L): null
        flag 4 (0x10L): core.site.optString("linkinstagram").isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): core.site.optString("linkinstagram").isEmpty() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): core.site.optString("linkfacebook").isEmpty() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): core.site.optString("linkfacebook").isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
