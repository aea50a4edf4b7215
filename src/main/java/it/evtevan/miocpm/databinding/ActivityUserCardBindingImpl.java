/*
 * Binds the user card screen, which has a coordinator-layout root, a toolbar and an included card
 * content layout. The included layout's binding is what receives core. setCore, or a whole-object
 * change reported through onFieldChange, sets bit 0x1. executeBindings then passes core to the
 * included binding when 0x1 or the full-refresh bit 0x2 is set, and runs that binding's pending
 * pass. Invalidation, pending checks and the lifecycle owner are also passed down to the included
 * binding.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the card screen: core is forwarded to the included card content, which shows the card
 * number under the QR code.
 */
public class ActivityUserCardBindingImpl extends ActivityUserCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included content binding (its include tag sits on
        // the root, index 0), and 2 is the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"activity_user_card_content"},
            new int[] {1},
            new int[] {R.layout.activity_user_card_content});
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final it.evtevan.miocpm.databinding.ActivityUserCardContentBinding mboundView01;

    public ActivityUserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: core, registered as field 0 in setCore.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (it.evtevan.miocpm.databinding.ActivityUserCardContentBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, inside mask 0x3, so the first pass forwards core to
                // the included binding even while core is null.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes both refresh together.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending when the included binding has dirty flags, even if this binding
        // has none.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // core is the only variable here, so any other id returns false.
        if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        // Moves the observer on local field 0 to the new core.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks core dirty. Other property ids return false and are
            // not handled here.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        // Example: setCore leaves flags at 0x1, and 0x1 & 0x3 is nonzero, so the included binding
        // receives core.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView01.setCore(core);
        }
        // Runs the included binding's pending work in this same pass, whether or not core was
        // forwarded.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Core
        flag 1 (0x2L): null
    flag mapping end*/
}
