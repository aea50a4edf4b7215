/*
 * Implements the activity_contact binding, whose root CoordinatorLayout includes content_contact;
 * its one binding job is to pass the Core value down to the included ContentContactBinding and run
 * that child's bindings in the same pass. setCore and change notifications from Core set bits in a
 * dirty mask, requestRebind schedules executeBindings, and executeBindings clears the mask and
 * forwards core when bit 0x1 (new core) or 0x2 (full invalidation) is set.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;

public class ActivityContactBindingImpl extends ActivityContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_contact"},
            new int[] {1},
            new int[] {it.evtevan.miocpm.R.layout.content_contact});
        sViewsWithIds = null;
    }
    @NonNull
    private final it.evtevan.miocpm.databinding.ContentContactBinding mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;

    public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a two-slot array, the root at index 0 and
        // the included content_contact binding at index 1, which the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (it.evtevan.miocpm.databinding.ContentContactBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set, but this call replaces it with 0x2, the
        // full-invalidation bit, so the first pass forwards core to the child even if setCore is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the full invalidation on to the included binding, so its views are rebound as
        // well and not only when core changes.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "core" variable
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
        // Moves the change listener from the previous Core to the new one under local field 0
        // before storing it, so notifications from the old object stop marking this binding dirty.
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
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object notification (BR._all) marks core dirty; single-property
        // notifications return false and trigger no rebind, since this binding reads no property
        // of core itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change that arrives while views are
        // being bound sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;

        // 0x3 covers both a new core (0x1) and full invalidation (0x2); after setCore alone the
        // mask is 0x1, and 0x1 & 0x3 is nonzero, so the child gets the new value before its
        // bindings run below.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setCore(core);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
