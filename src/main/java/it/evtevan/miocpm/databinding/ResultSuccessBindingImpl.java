/*
 * Keeps a success banner in step with a Core object. The root RelativeLayout is visible only while
 * Core reports success and is not busy, and the TextView shows Core's success message. setCore and
 * Core property callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings then swaps those bits out under the lock, reads only the Core properties they
 * call for, and updates only the views they affect. The constructor must call invalidateAll after
 * mapping the views, or nothing would be drawn until Core changed.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ResultSuccessBindingImpl extends ResultSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageButton is the only view found by id, at slot 2; slots 0 and 1 are the root and the
        // text view, as the constructor's casts expect.
        sViewsWithIds.put(R.id.imageButton, 2);
    }

    public ResultSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array to the three views the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the Core that setCore registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.resultSuccess.setTag(null);
        this.textSuccessResult.setTag(null);
        setRootTag(root);
        // The first pass runs with mCore null, so success reads false, the banner is GONE and the
        // message is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overwrites the all-ones start value and lies in both masks, 0x17 and 0x19,
                // so both views are recomputed on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings clears the field before it works.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than core returns false and stores nothing; a non-null value that is not a
        // Core fails the cast.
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
        // Slot 0 carries Core's property events to onFieldChange; a null Core removes the old
        // listener.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            // 0x1 is in both masks, so replacing Core refreshes both the visibility and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per property: _all 0x1, success 0x2, busy 0x4, successMsg 0x8. Returning true makes the
     * base class request a rebind; other ids return false and leave mDirtyFlags as it was.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // core.success
        else if (fieldId == BR.success) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // core.busy
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // core.successMsg
        else if (fieldId == BR.successMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change during the pass lands in
        // mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coreSuccessMsg = null;
        boolean coreBusy = false;
        daltatro.inc.databinding.Core core = mCore;
        boolean coreSuccess = false;
        int androidxDatabindingViewDataBindingSafeUnboxCoreSuccessInvisibleGone = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 (core, success, busy, invalidate) guards the visibility inputs; a
            // successMsg-only change skips them.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (core != null) {
                        // read core.success
                        coreSuccess = core.getSuccess();
                    }
                if((dirtyFlags & 0x17L) != 0) {
                    if(coreSuccess) {
                            // Here 0x100 marks a true success and gates the busy read below; 0x80
                            // marks false.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x19 (core, successMsg, invalidate) guards the message read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (core != null) {
                        // read core.successMsg
                        coreSuccessMsg = core.getSuccessMsg();
                    }
            }
        }

        // busy is read only after a true success, giving success ? !busy : false its
        // short-circuit.
        if ((dirtyFlags & 0x100L) != 0) {

                if (core != null) {
                    // read core.busy
                    coreBusy = core.getBusy();
                }


                // read !core.busy
                coreBusy = !coreBusy;
        }

        // Worked cases: success true, busy false gives VISIBLE; success true, busy true gives
        // GONE; success false gives GONE without reading busy.
        if ((dirtyFlags & 0x17L) != 0) {



                    // read (core.success) ? (!core.busy) : (false)
                    coreSuccess = coreSuccess ? coreBusy : false;
            if((dirtyFlags & 0x17L) != 0) {
                if(coreSuccess) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // visible only after a success and while nothing is busy
                androidxDatabindingViewDataBindingSafeUnboxCoreSuccessInvisibleGone = coreSuccess ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Applied under the same mask it was computed under, so the default 0 never reaches
            // the view.
            this.resultSuccess.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCoreSuccessInvisibleGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A busy-only or success-only change leaves the message text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSuccessResult, coreSuccessMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
