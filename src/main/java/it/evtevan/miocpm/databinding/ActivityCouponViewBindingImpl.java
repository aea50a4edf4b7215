/*
 * Holds the views of the coupon layout and tracks in one dirty-flag word whether a rebind is
 * pending. The public constructor maps the inflated tree into a nine-slot array, and the private
 * one casts each slot into the parent's fields and marks everything dirty. Change notices on
 * observed slot 0 set bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears the word,
 * which is the only thing hasPendingBindings reads.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityCouponViewBindingImpl extends ActivityCouponViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that view id. Slot 0 is the root, so the
        // indices run from 1 to 8 and the array size passed to mapBindings is 9.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lCard, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.value, 4);
        sViewsWithIds.put(R.id.progressBar4, 5);
        sViewsWithIds.put(R.id.qrCode, 6);
        sViewsWithIds.put(R.id.ean, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ActivityCouponViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCouponViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 is the one onFieldChange routes to
        // onChangeCore. Each cast must match the slot map: the ean text view sits in slot 7 and is
        // the first view argument.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (daltatro.inc.library.HalfImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x2 alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
            // Only a notice for all properties (BR._all) marks the Core bit. Any other field id
            // returns false and leaves the flags alone.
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
            // Reading and resetting under the lock means a change that arrives later sets a fresh
            // bit. Afterwards hasPendingBindings returns false until the next change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Core
        flag 1 (0x2L): null
    flag mapping end*/
}
