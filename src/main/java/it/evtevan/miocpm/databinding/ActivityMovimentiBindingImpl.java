/*
 * Collects its layout's views into a nine-slot array, hands them to the abstract parent, and keeps
 * a nested no_results binding that is given the same Core. setCore, a whole-object change reported
 * by the observed Core, and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock. If any were set, it passes core
 * to the nested binding, and it ends by running the nested binding's own pass.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;

public class ActivityMovimentiBindingImpl extends ActivityMovimentiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The no_results include sits inside slot 1, the content view, and its binding fills slot
        // 2, which the constructor reads as noResults.
        sIncludes.setIncludes(1, 
            new String[] {"no_results"},
            new int[] {2},
            new int[] {it.evtevan.miocpm.R.layout.no_results});
        // Each id maps to the slot that the constructor casts from, so an index changed here must
        // also be changed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.appbar, 3);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.toolbar, 4);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.filterPanel, 5);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.mCampaign, 6);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.swipe_container, 7);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.recycler, 8);
    }
    @NonNull
    private final it.evtevan.miocpm.databinding.NoResultsBinding noResults;

    /**
     * 0x1 marks a replaced or wholly changed Core and 0x2 a full invalidation; the invalidateAll
     * call at the end of the constructor overwrites this starting value.
     */
    private long mDirtyFlags = -1L;

    public ActivityMovimentiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMovimentiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: Core, which setCore registers as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.content.setTag(null);
        this.mainContent.setTag(null);
        this.noResults = (it.evtevan.miocpm.databinding.NoResultsBinding) bindings[2];
        setContainedBinding(this.noResults);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1 bit, which does no harm because executeBindings
                // tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        noResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noResults.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of the "core" variable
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
        // Moves observation to the new Core as local field 0, so its property callbacks reach
        // onFieldChange.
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
        noResults.setLifecycleOwner(lifecycleOwner);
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
        // Single-property notifications return false and schedule no rebind; only BR._all marks
        // Core dirty.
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
            // Snapshot and clear under the lock, so a change that arrives while views update sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        // Example: setCore alone leaves 0x1 and invalidateAll leaves 0x2; either one passes this
        // test.
        if ((dirtyFlags & 0x3L) != 0) {
            this.noResults.setCore(core);
        }
        // Runs on every pass, so noResults applies its own pending changes even when no local bit
        // was set.
        executeBindingsOn(noResults);
    }
}
