/*
 * Fills the discovery binding from an inflated view tree and tracks pending work in a dirty-flag
 * word. The public constructor asks mapBindings for an eleven-slot array: slot 0 is the
 * CoordinatorLayout root and slots 1 to 10 are the views in the static map. The private
 * constructor casts those slots into the parent's fields. setVariable routes Info and Core to
 * setters that just store the value. Change notices on observed slot 0 set bit 0x1, invalidateAll
 * sets bit 0x4, and executeBindings clears the word that hasPendingBindings checks.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.DiscoveryActivity;
import it.evtevan.miocpm.R;

public class ActivityDiscoveryBindingImpl extends ActivityDiscoveryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix where each view lands in the bindings array. The array size of 11
        // is one more than the highest slot, because slot 0 holds the root.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.filters, 4);
        sViewsWithIds.put(R.id.mCity, 5);
        sViewsWithIds.put(R.id.mCategory, 6);
        sViewsWithIds.put(R.id.mOrder, 7);
        sViewsWithIds.put(R.id.mOpen, 8);
        sViewsWithIds.put(R.id.mDiscount, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    public ActivityDiscoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDiscoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, container is
        // second but comes from slot 10, and mCategory takes slot 6 while mCity takes slot 5.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // mainContent is the root from slot 0. Its tag is cleared before setRootTag ties this
        // binding to the root view.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bit set earlier, such as 0x1, is dropped. 0x4
                // alone is enough for hasPendingBindings to return true.
                mDirtyFlags = 0x4L;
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
        // info is checked before core. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.info == variableId) {
            setInfo((DiscoveryActivity.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable DiscoveryActivity.Info Info) {
        this.mInfo = Info;
    }
    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        this.mCore = Core;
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
            // Only BR._all marks bit 0x1. A notice for a single property returns false.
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
            // Taking and clearing the flags under the lock means a change that arrives after this
            // point sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Core
        flag 2 (0x4L): null
    flag mapping end*/
}
