/*
 * Keeps an error banner in step with a Core object. The root RelativeLayout is shown only while
 * Core reports an error and is not busy, and its TextView shows Core's error message. Setters and
 * Core change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the Core properties those bits call for,
 * and updates only the views they affect. The constructor must run mapBindings first so the view
 * array exists, then invalidateAll so the first pass fills every view.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ResultErrorBindingImpl extends ResultErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageButton is found by id, at slot 2 of the three-slot bindings array; slots 0 and
        // 1 hold the root layout and the text view, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.imageButton, 2);
    }

    public ResultErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the given root and returns the three views, which the private
        // constructor unpacks by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ResultErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; Core is the only one, registered at slot 0 in
        // setCore.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.resultSuccess.setTag(null);
        this.textSuccessResult.setTag(null);
        setRootTag(root);
        // Queues the first full pass. Until setCore is called mCore is null, so that pass sees
        // error false and hides the banner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the all-ones start value. 0x10 lies in both
                // the 0x17 visibility mask and the 0x19 text mask, so the next pass recomputes
                // both views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate bit, counts as pending until executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the core id belongs to this layout, and any other id returns false so the caller
        // knows it was not applied. A non-null value that is not a Core fails the cast.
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
        // Registers Core at local slot 0, so its property changes reach onFieldChange with
        // localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            // 0x1 marks the whole Core as replaced and falls in both masks, so visibility and text
            // are both refreshed.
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
     * Maps each Core property id to its own dirty bit: _all 0x1, error 0x2, busy 0x4, errorMsg
     * 0x8. Returning true makes the base class schedule a rebind, and an unknown id leaves the
     * views untouched.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // core.error
        else if (fieldId == BR.error) {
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
        // core.errorMsg
        else if (fieldId == BR.errorMsg) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coreErrorMsg = null;
        boolean coreBusy = false;
        boolean coreError = false;
        daltatro.inc.databinding.Core core = mCore;
        int androidxDatabindingViewDataBindingSafeUnboxCoreErrorInvisibleGone = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is core, error, busy or invalidate, the inputs of the visibility expression; an
            // errorMsg-only change skips it.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (core != null) {
                        // read core.error
                        coreError = core.getError();
                    }
                if((dirtyFlags & 0x17L) != 0) {
                    if(coreError) {
                            // 0x40 and 0x20 are local to this pass and record the outcome of the
                            // error test. 0x40 gates the busy read below.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x19 is core, errorMsg or invalidate, so an error-only or busy-only change does not
            // re-read the message.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (core != null) {
                        // read core.errorMsg
                        coreErrorMsg = core.getErrorMsg();
                    }
            }
        }

        // busy is fetched only when error was true, which gives error ? !busy : false its
        // short-circuit.
        if ((dirtyFlags & 0x40L) != 0) {

                if (core != null) {
                    // read core.busy
                    coreBusy = core.getBusy();
                }


                // read !core.busy
                coreBusy = !coreBusy;
        }

        // Worked cases: error true, busy false gives coreBusy true, so VISIBLE; error true, busy
        // true gives GONE; error false gives GONE without reading busy.
        if ((dirtyFlags & 0x17L) != 0) {



                    // read (core.error) ? (!core.busy) : (false)
                    coreError = coreError ? coreBusy : false;
            if((dirtyFlags & 0x17L) != 0) {
                if(coreError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // visible only while there is an error and nothing is busy
                androidxDatabindingViewDataBindingSafeUnboxCoreErrorInvisibleGone = coreError ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Uses the same 0x17 mask as the computation above, so the default 0 is never applied
            // to the view.
            this.resultSuccess.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCoreErrorInvisibleGone);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Reached only for core, errorMsg or invalidate bits, so a busy change leaves the text
            // as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSuccessResult, coreErrorMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
