/*
 * Binds the no_results layout to an observable Core. The container is shown only when Core reports
 * an error and is not busy, and the TextView shows Core's errorMsg. setCore and Core's callbacks
 * set bits in mDirtyFlags (0x1 Core or all fields, 0x2 error, 0x4 busy, 0x8 errorMsg, 0x10 full
 * invalidation) and request a rebind. executeBindings snapshots and clears them, then updates only
 * the views whose inputs changed. Bits 0x20 to 0x100 exist only in the local copy during one pass.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class NoResultsBindingImpl extends NoResultsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image button and the button have ids but no expressions, so they fill slots 2 and 3
        // by id rather than by binding tag.
        sViewsWithIds.put(it.evtevan.miocpm.R.id.imageButton, 2);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.moreResultsa, 3);
    }

    // state
    private long mDirtyFlags = -1L;

    public NoResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root container, 1 the text, 2 the image button and 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.noResult.setTag(null);
        this.textNoResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone suffices because both masks tested in executeBindings, 0x17 and 0x19,
                // include it.
                mDirtyFlags = 0x10L;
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
        if (BR.core == variableId) {
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCore(@Nullable Core Core) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeCore((Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(Core Core, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNoResult = false;
        int showNoResultVisibleGone = 0;
        boolean coreBusy = false;
        java.lang.String coreErrorMsg = null;
        Core core = mCore;
        boolean coreError = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is Core, error, busy and invalidation, the inputs of the container's
            // visibility.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (core != null) {
                        // read core.error
                        coreError = core.getError();
                    }
                // Records the branch in the local flags: 0x40 when error is true, 0x20 otherwise;
                // only 0x40 is tested below, to decide whether busy must be read.
                if ((dirtyFlags & 0x17L) != 0) {
                    if (coreError) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x19 is Core, errorMsg and invalidation, so an error or busy change alone leaves the
            // text untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (core != null) {
                        // read core.errorMsg
                        coreErrorMsg = core.getErrorMsg();
                    }
            }
        }
        // busy is read only when error is true, matching the short-circuit of error ? !busy :
        // false.
        if ((dirtyFlags & 0x40L) != 0) {



                if (core != null) {
                    // read core.busy
                    coreBusy = core.getBusy();
                }


                // read !core.busy
                showNoResult = !coreBusy;
        }
        // Example: error true and busy false gives VISIBLE, error true and busy true gives GONE,
        // and error false gives GONE without reading busy. A null Core reads as error false, so
        // the container hides.
        if ((dirtyFlags & 0x17L) != 0) {
            // read core.error ? !core.busy : false
            if (!coreError) {
                    showNoResult = false;
            }
            // 0x100 and 0x80 record the outcome in the local copy only; nothing below reads them.
            if(showNoResult) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            showNoResultVisibleGone = showNoResult ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.noResult.setVisibility(showNoResultVisibleGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.textNoResult, coreErrorMsg);
        }
    }
}
