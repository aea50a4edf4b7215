/*
 * Implements the activity_contact_send binding, keeping the form in step with its Core value:
 * while core.getBusy() is true the progress bar is shown and the form hidden, otherwise the
 * reverse, and the email field shows the email of core.getU(). Three dirty bits drive this, 0x1
 * for a new core or a whole-object change, 0x2 for a busy notification and 0x4 for full
 * invalidation; executeBindings takes and clears them and updates only what the set bits require.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityContactSendBindingImpl extends ActivityContactSendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions are listed by id, in slots 4 to 9; slots 0 to 3
        // hold the root and the three views that executeBindings updates, the only ones whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_form, 4);
        sViewsWithIds.put(R.id.email_login_form, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.surname, 7);
        sViewsWithIds.put(R.id.cell, 8);
        sViewsWithIds.put(R.id.text, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityContactSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityContactSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            );
        this.busy.setTag(null);
        this.email.setTag(null);
        this.layoutForm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x7 and 0x5, so the pass after a full invalidation
                // sets visibility and email together.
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
        // id of the "core" variable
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
        // Sets 0x1, which makes the next pass read both busy and email again; the listener moves
        // to the new Core first, so the old instance stops marking this binding dirty.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A busy notification sets only 0x2: 0x2 & 0x7 is nonzero, so the visibilities update, but
        // 0x2 & 0x5 is 0, so the email is not read again. Any other single-property notification
        // returns false and causes no rebind.
        if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so notifications arriving during the pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coreUEmail = null;
        daltatro.inc.databinding.Core core = mCore;
        boolean coreBusy = false;
        int coreBusyViewVISIBLEViewGONE = 0;
        daltatro.inc.library.UserFunctions coreU = null;
        int coreBusyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // The email is read only for a new core or full invalidation; a null core or null u
            // leaves coreUEmail null, and the field's text is then set from null.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (core != null) {
                        // read core.u
                        coreU = core.getU();
                    }


                    if (coreU != null) {
                        // read core.u.email
                        coreUEmail = coreU.getEmail();
                    }
            }
            // A null core counts as not busy, which hides the progress bar and shows the form.
            if (core != null) {
                // read core.busy
                coreBusy = core.getBusy();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(coreBusy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(!coreBusy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The two values are opposites, VISIBLE and GONE when busy and GONE and VISIBLE
            // otherwise, so exactly one of busy and layoutForm is shown.
            coreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            coreBusyViewGONEViewVISIBLE = ((coreBusy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.busy.setVisibility(coreBusyViewVISIBLEViewGONE);
            this.layoutForm.setVisibility(coreBusyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only under mask 0x5, so a busy-only pass leaves whatever was typed in the email
            // field untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, coreUEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
