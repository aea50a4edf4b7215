/*
 * Drives the activity_object views from a Core: it maps 17 layout slots into the parent's fields,
 * nests a no_results binding, and recomputes the filter controls when Core changes. Updates arrive
 * through setCore, invalidateAll, or property callbacks from the observed Core for the whole
 * object, data or logged. Each one ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes those bits and reads core.logged or the JSON core.data only when a bit
 * they depend on is set. It then writes alpha, clickability and visibility, and finishes with the
 * nested binding's own pass.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;

public class ActivityObjectBindingImpl extends ActivityObjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 to 9 are tagged views, 10 holds the included binding,
        // and 11 to 16 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The no_results include lives inside slot 9, the content RelativeLayout, and its binding
        // fills slot 10.
        sIncludes.setIncludes(9, 
            new String[] {"no_results"},
            new int[] {10},
            new int[] {it.evtevan.miocpm.R.layout.no_results});
        // Each entry maps a view id to the slot the constructor reads it from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.appbar, 11);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.toolbar, 12);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.panel_filter, 13);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.mView, 14);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.swipe_container, 15);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.recycler, 16);
    }
    @NonNull
    private final it.evtevan.miocpm.databinding.NoResultsBinding noResults;

    /**
     * 0x1 marks a replaced or wholly changed Core and 0x8 a full invalidation. Combined with the
     * data bit 0x2 and the logged bit 0x4, they form the masks 0xb (data-dependent) and 0xd
     * (logged-dependent) used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityObjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityObjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order; for example, slot 14 becomes
        // mView and slot 13 becomes panelFilter.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.HorizontalScrollView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the binding tags on the tagged views once mapping has found them.
        this.content.setTag(null);
        this.filterPanel.setTag(null);
        this.mBrands.setTag(null);
        this.mCategory.setTag(null);
        this.mLiked.setTag(null);
        this.mOrder.setTag(null);
        this.mRepart.setTag(null);
        this.mReset.setTag(null);
        this.mVolantino.setTag(null);
        this.mainContent.setTag(null);
        this.noResults = (it.evtevan.miocpm.databinding.NoResultsBinding) bindings[10];
        setContainedBinding(this.noResults);
        setRootTag(root);
        // Forces a first pass with the invalidation bit set, so the controls reflect even the
        // initial null Core.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in the masks 0xb, 0xd and 0x9, so a full invalidation reruns
                // every view update.
                mDirtyFlags = 0x8L;
        }
        noResults.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Local dirty bits are checked first and the nested binding second; either one makes a
            // rebind pending.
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
        // Observes the new Core as local field 0, so its data and logged callbacks reach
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
        // Forwards the same owner to the nested binding.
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
    // field 0: whole object, 2: core.data (flag 0x2), 9: core.logged (flag 0x4)
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // A whole-object change sets 0x1, and every mask in executeBindings includes that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.data) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.logged) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other Core property is ignored and does not request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during this pass stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for skipped branches; each value is written to views only under the same mask
        // that computes it.
        float filterPanelAlpha = 0f;
        daltatro.inc.databinding.Core core = mCore;
        org.json.JSONObject data = null;
        int likedVisibility = 0;
        boolean filtersClickable = false;

        // 0xf is the union of all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // Needed when Core was replaced (0x1), logged changed (0x4) or everything was
            // invalidated (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                boolean coreLogged = false;
                // A null Core counts as not logged, so mLiked is hidden.
                if (core != null) {
                    // read core.logged
                    coreLogged = core.getLogged();
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(coreLogged) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read core.logged ? View.VISIBLE : View.GONE
                likedVisibility = ((coreLogged) ? (View.VISIBLE) : (View.GONE));
            }
            // Needed for 0x1, a data change (0x2) or 0x8; a change to logged alone skips the JSON
            // reads.
            if ((dirtyFlags & 0xbL) != 0) {
                boolean dataFirstLoaded = false;
                boolean dataFilterSetted = false;
                if (core != null) {
                    // read core.data
                    data = core.getData();
                }
                // optBoolean gives false for a missing key or one that cannot be read as a
                // boolean, so a null data object or absent keys leave the filters dimmed and
                // unclickable.
                if (data != null) {
                    // read core.data.firstLoaded
                    dataFirstLoaded = data.optBoolean("firstLoaded");
                    // read core.data.filterSetted
                    dataFilterSetted = data.optBoolean("filterSetted");
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if(dataFirstLoaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if(dataFilterSetted) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read core.data.firstLoaded ? 1.0f : 0.3f
                filterPanelAlpha = ((dataFirstLoaded) ? (1.0f) : (0.3f));
                if ((dirtyFlags & 0xbL) != 0) {
                    if(!dataFirstLoaded) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Example: data {"firstLoaded": true} gives alpha 1.0 and clickable controls,
                // while {} or null data gives alpha 0.3 and non-clickable controls.
                filtersClickable = dataFirstLoaded;
            }
        }
        // Uses the same 0xb mask as the computation, so the values written are freshly read and
        // not the defaults.
        if ((dirtyFlags & 0xbL) != 0) {
            // View.setAlpha exists only from API 11; on older builds the panel keeps its current
            // alpha.
            if(getBuildSdkInt() >= 11) {

                this.filterPanel.setAlpha(filterPanelAlpha);
            }
            this.mBrands.setClickable(filtersClickable);
            this.mCategory.setClickable(filtersClickable);
            this.mLiked.setClickable(filtersClickable);
            this.mOrder.setClickable(filtersClickable);
            this.mRepart.setClickable(filtersClickable);
            // mReset is made visible on every data-dependent pass, whatever values were read.
            this.mReset.setVisibility(View.VISIBLE);
            this.mReset.setClickable(filtersClickable);
            this.mVolantino.setClickable(filtersClickable);
        }
        // Example: if only BR.logged fired (0x4), the data block is skipped and only mLiked's
        // visibility changes.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mLiked.setVisibility(likedVisibility);
        }
        // Only a replaced Core or a full invalidation (mask 0x9) hands core to noResults; changes
        // to data or logged alone do not.
        if ((dirtyFlags & 0x9L) != 0) {
            this.noResults.setCore(core);
        }
        // Runs the nested binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(noResults);
    }
}
