package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the menu tab: the panel with the login and register buttons is shown only while core is
 * not logged in. Images is stored for the layout and read by no expression.
 */
public class ActivityMainMenuBindingImpl extends ActivityMainMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the login panel, both found by tag; the buttons and the
        // drawer are found by id in slots 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonLogin, 2);
        sViewsWithIds.put(R.id.buttonRegister, 3);
        sViewsWithIds.put(R.id.nav_menu, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: core, registered as field 0 in setCore.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.navigation.NavigationView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, inside mask 0xd, so the first pass sets the panel's
                // visibility.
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
        // Moves the observer on local field 0 to the new core, so its logged changes reach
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
     * Id 0 (the whole object) sets 0x1 and id 9 (logged) sets 0x4; both fall in mask 0xd. Other
     * ids are ignored.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.logged: {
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
        boolean coreLogged = false;
        boolean coreLoggedNot = false;
        int coreLoggedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xdL) != 0) {

                // A null core counts as not logged in, so the panel is shown.
                if (core != null) {
                    // read core.logged
                    coreLogged = core.getLogged();
                }


                // read !core.logged
                coreLoggedNot = !coreLogged;
                // Bits 0x10 and 0x20 only note which branch the test took, in the local copy.
                if((dirtyFlags & 0xdL) != 0) {
                    if(coreLoggedNot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read !core.logged ? View.VISIBLE : View.GONE
                coreLoggedViewGONEViewVISIBLE = ((coreLoggedNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(coreLoggedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): images
        flag 2 (0x4L): core.logged
        flag 3 (0x8L): null
        flag 4 (0x10L): !core.logged ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !core.logged ? View.VISIBLE : View.GONE
    flag mapping end*/
}
