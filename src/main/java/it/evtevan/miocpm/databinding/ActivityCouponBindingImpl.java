/*
 * Implements the activity_coupon binding, whose only bound expression passes the Core value down
 * to the included no_results layout. setCore registers a listener on core and marks bit 0x1,
 * invalidateAll marks 0x2 and also invalidates the child, and executeBindings clears the mask,
 * forwards core when either bit is set, then runs the child's pending bindings. The lifecycle
 * owner and the pending-binding check are forwarded to the child so the two act as one binding.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, contains the no_results layout, whose binding goes into slot 1; slots
        // 2 to 5 hold the id views listed below.
        sIncludes.setIncludes(0, 
            new String[] {"no_results"},
            new int[] {1},
            new int[] {it.evtevan.miocpm.R.layout.no_results});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    @NonNull
    private final it.evtevan.miocpm.databinding.NoResultsBinding mboundView0;

    public ActivityCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots, root at 0, included binding at 1 and app bar, toolbar, tabs
        // and pager at 2 to 5, which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mainContent.setTag(null);
        this.mboundView0 = (it.evtevan.miocpm.databinding.NoResultsBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so the first pass forwards core to the
        // child even if setCore is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // The child's pending work counts here because executeBindings runs it through
        // executeBindingsOn.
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
        // Forwarded so the included no_results binding observes values under the same lifecycle as
        // this one.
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
        // Only a whole-object notification from core marks 0x1; property notifications return
        // false because this binding reads nothing from core itself.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;

        // After setCore the mask is 0x1, and 0x1 & 0x3 is nonzero, so the child gets the new core
        // before its bindings run below.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setCore(core);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
