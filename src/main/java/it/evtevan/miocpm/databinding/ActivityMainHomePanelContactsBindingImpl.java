/*
 * Shows or hides the Facebook and Instagram boxes from the core's site JSON: each box is hidden
 * when its link string is empty and shown otherwise. setCore registers a listener on core and sets
 * bit 0x1, a later site change on core sets 0x4, and invalidateAll sets 0x8. executeBindings
 * clears these bits under the lock and recomputes both visibilities when any of them is set. Info
 * is accepted but only stored.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class ActivityMainHomePanelContactsBindingImpl extends ActivityMainHomePanelContactsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; three views are found only by id and placed in slots 3 to 5.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.lineSocial, 3);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.buttonFacebook, 4);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.buttonInstagram, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final daltatro.inc.library.LayoutSquareHalf facebookLayout;
    @NonNull
    private final daltatro.inc.library.LayoutSquareHalf instagramLayout;

    public ActivityMainHomePanelContactsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 and 2 the two square boxes with bound visibility, 3 to 5 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomePanelContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5 and 3 go to the parent in that order, matching its buttonFacebook,
        // buttonInstagram and lineSocial parameters.
        super(bindingComponent, root, 1
            , (daltatro.inc.library.WideLayout) bindings[4]
            , (daltatro.inc.library.WideLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.facebookLayout = (daltatro.inc.library.LayoutSquareHalf) bindings[1];
        this.facebookLayout.setTag(null);
        this.instagramLayout = (daltatro.inc.library.LayoutSquareHalf) bindings[2];
        this.instagramLayout.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so both boxes get their visibility on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so a full invalidation recomputes both boxes.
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
        // Any other variable id returns false and the value is dropped.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.fragment.Home.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads info, so this
        // value only serves getInfo.
        this.mInfo = Info;
    }
    public void setCore(@Nullable Core Core) {
        // Moves the listener from the previous core to this one at slot 0; a null core just
        // removes it.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Core at slot 0 is the only observed object; other ids cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCore((Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(Core Core, int fieldId) {
        // _all and site set bits inside the 0xd mask and return true to ask for a rebind; any
        // other property returns false.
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
            // Takes and clears the flags under the lock, so changes made during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        int instagramLayoutVisibility = 0;
        int facebookLayoutVisibility = 0;
        boolean coreSiteOptStringLinkfacebookIsEmpty = false;
        boolean coreSiteOptStringLinkinstagramIsEmpty = false;

        if ((dirtyFlags & 0xdL) != 0) {


                // read core.site
                org.json.JSONObject coreSite = null;
                // read core.site.optString("linkfacebook")
                java.lang.String coreSiteOptStringLinkfacebook = null;
                // read core.site.optString("linkinstagram")
                java.lang.String coreSiteOptStringLinkinstagram = null;
                // read core.site.optString("linkfacebook").isEmpty()
                coreSiteOptStringLinkfacebookIsEmpty = false;
                // read core.site.optString("linkinstagram").isEmpty()
                coreSiteOptStringLinkinstagramIsEmpty = false;


                // Each step is null-guarded. With no core or no site, both strings stay null, the
                // empty flags stay false, and both boxes end up VISIBLE.
                if (core != null) {
                    // read core.site
                    coreSite = core.getSite();
                }
                // optString returns "" for a missing key, so an absent link hides its box.
                // Example: site {"linkfacebook":"x"} shows Facebook and hides Instagram.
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
                facebookLayoutVisibility = ((coreSiteOptStringLinkfacebookIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read core.site.optString("linkinstagram").isEmpty() ? View.GONE : View.VISIBLE
                instagramLayoutVisibility = ((coreSiteOptStringLinkinstagramIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibility is written only when core, its site or the whole binding was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {

            this.facebookLayout.setVisibility(facebookLayoutVisibility);
            this.instagramLayout.setVisibility(instagramLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
