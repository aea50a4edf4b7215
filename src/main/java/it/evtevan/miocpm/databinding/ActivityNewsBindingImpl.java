/*
 * Fills ActivityNewsBinding's view fields and forwards Core into an included no_results binding.
 * The constructor maps eight slots from the view tree and passes seven of them to the parent. It
 * keeps slot 2 as the nested binding and then invalidates everything. setCore, a whole-object
 * change from the observed Core, and invalidateAll each mark mDirtyFlags and request a rebind.
 * executeBindings clears the flags under the lock and, when any were set, gives the nested binding
 * the current Core before running its pass.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;

public class ActivityNewsBindingImpl extends ActivityNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is content, 2 holds the included binding, and 3 to 7 are
        // views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // no_results is included inside slot 1, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"no_results"},
            new int[] {2},
            new int[] {it.evtevan.miocpm.R.layout.no_results});
        // Maps ids to slots; the constructor's casts rely on these exact indices, for example tabs
        // from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.appbar, 3);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.toolbar, 4);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.tabs, 5);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.swipe_container, 6);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.recycler, 7);
    }
    @NonNull
    private final it.evtevan.miocpm.databinding.NoResultsBinding noResults;

    /**
     * 0x1 means Core was set or wholly changed and 0x2 means a full invalidation; invalidateAll in
     * the constructor replaces this initial value.
     */
    private long mDirtyFlags = -1L;

    public ActivityNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observed field exists: Core, registered as local field 0 in setCore.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.content.setTag(null);
        this.mainContent.setTag(null);
        this.noResults = (it.evtevan.miocpm.databinding.NoResultsBinding) bindings[2];
        setContainedBinding(this.noResults);
        setRootTag(root);
        // The first pass hands noResults the current Core, still null at this point, and refreshes
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so only 0x2 remains afterwards, and that still
                // passes the 0x3 mask.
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
        // Pending work in the nested binding also counts, because this binding's executeBindings
        // runs it.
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
        // Observes the new Core as local field 0, so its change callbacks arrive in onFieldChange.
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
        // Keeps the nested binding on the same lifecycle owner as this one.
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
        // Per-property notifications are ignored; only BR._all leads to noResults being refreshed.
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
            // Taking and clearing the flags together under the lock means a change made during the
            // view updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so noResults
        // receives core.
        if ((dirtyFlags & 0x3L) != 0) {
            this.noResults.setCore(core);
        }
        // Runs unconditionally, so noResults processes its own pending changes on every pass.
        executeBindingsOn(noResults);
    }
}
