/*
 * Binds the noresult layout to an observable Core. The container is VISIBLE when Core's error is
 * true and GONE otherwise, and the TextView shows errorMsg. setCore and Core's callbacks set bits
 * (0x1 Core or all fields, 0x2 error, 0x4 errorMsg, 0x8 full invalidation) and request a rebind.
 * executeBindings snapshots and clears the bits, then writes only what they mark.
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

public class NoresultBindingImpl extends NoresultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.imageButton, 2);
        // These two views have ids but no bound expressions, so they fill slots 2 and 3 by id;
        // slot 0 is the container and slot 1 the text.
        sViewsWithIds.put(it.evtevan.miocpm.R.id.moreResultsa, 3);
    }

    // state
    private long mDirtyFlags = -1L;

    public NoresultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoresultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Both masks read by executeBindings, 0xb and 0xd, include 0x8, so this one bit
                // refreshes every bound view.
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
        // Registers Core as local field 0 so its property changes arrive in onFieldChange.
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
        else if (fieldId == BR.errorMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property, busy included, returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean coreError = false;
        int errorBooleanVisibleGone = 0;
        java.lang.String coreErrorMsg = null;
        Core core = mCore;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is Core, error and invalidation, the inputs of the visibility. Example: error
            // true gives VISIBLE; error false or a null Core gives GONE.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (core != null) {
                        // read core.error
                        coreError = core.getError();
                    }
                // 0x20 and 0x10 mark the branch in the local copy only; nothing below reads them.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (coreError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read core.error ? View.VISIBLE : View.GONE
                errorBooleanVisibleGone = coreError ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xd is Core, errorMsg and invalidation, so an error change alone does not rewrite
            // the text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (core != null) {
                        // read core.errorMsg
                        coreErrorMsg = core.getErrorMsg();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.noResult.setVisibility(errorBooleanVisibleGone);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textNoResult, coreErrorMsg);
        }
    }
}
