package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the notifications tab: the spinner follows core.busy, and the text shows core.errorMsg
 * while there is an error and nothing is busy.
 */
public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (root, spinner, text) are found by tag; the list is found by id in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: core, registered as field 0 in setCore.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.busy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textNoResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, inside every mask below.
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
        // 7 is the BR id of core. Any other id returns false.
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
        // Moves the observer on local field 0 to the new core, so its busy and error changes
        // reach onChangeCore.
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
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // core.busy
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // core.error
        else if (fieldId == BR.error) {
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
        // Any other property change on core is ignored and schedules no rebind.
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
        boolean coreBusy = false;
        boolean coreError = false;
        boolean coreErrorCoreBusyNot = false;
        java.lang.String coreErrorMsg = null;
        int coreBusyViewVISIBLEViewGONE = 0;
        int coreErrorCoreBusyNotViewVISIBLEViewGONE = 0;

        // The spinner uses mask 0x13 (core, busy, full), the text's visibility 0x17 (core, busy,
        // error, full) and its text 0x19 (core, errorMsg, full).
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x17L) != 0) {
                    // A null core leaves busy and error false: the spinner and the text are gone.
                    if (core != null) {
                        // read core.busy
                        coreBusy = core.getBusy();
                        // read core.error
                        coreError = core.getError();
                    }
                    // read core.error && !core.busy
                    coreErrorCoreBusyNot = coreError && !coreBusy;
                if((dirtyFlags & 0x17L) != 0) {
                    if(coreErrorCoreBusyNot) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read core.error && !core.busy ? View.VISIBLE : View.GONE
                    coreErrorCoreBusyNotViewVISIBLEViewGONE = ((coreErrorCoreBusyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if((dirtyFlags & 0x13L) != 0) {
                    if(coreBusy) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read core.busy ? View.VISIBLE : View.GONE
                    coreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (core != null) {
                        // read core.errorMsg
                        coreErrorMsg = core.getErrorMsg();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.busy.setVisibility(coreBusyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.textNoResult.setVisibility(coreErrorCoreBusyNotViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNoResult, coreErrorMsg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): core.busy
        flag 2 (0x4L): core.error
        flag 3 (0x8L): core.errorMsg
        flag 4 (0x10L): null
        flag 5 (0x20L): core.error && !core.busy ? View.VISIBLE : View.GONE
        flag 6 (0x40L): core.error && !core.busy ? View.VISIBLE : View.GONE
        flag 7 (0x80L): core.busy ? View.VISIBLE : View.GONE
        flag 8 (0x100L): core.busy ? View.VISIBLE : View.GONE
    flag mapping end*/
}
