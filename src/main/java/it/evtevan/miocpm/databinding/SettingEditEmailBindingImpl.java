/*
 * Binds the email-settings layout to a Core object. Its busy flag toggles a progress bar against
 * the form, and its user object supplies the email text and whether a TextView in slot 4 is shown.
 * setCore and the Core change callback set bits in mDirtyFlags under a lock and request a rebind;
 * executeBindings takes and clears them and updates only what they cover. Bit 0x1 marks a new or
 * wholly changed Core, 0x2 a busy change and 0x4 a full invalidate, so busy work runs under mask
 * 0x7 and user work under 0x5.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class SettingEditEmailBindingImpl extends SettingEditEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two id-only containers get fixed slots, 5 and 6; slots 1 to 4 are the bound
        // views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.login_form, 5);
        sViewsWithIds.put(R.id.email_login_form, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public SettingEditEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingEditEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            );
        this.busy.setTag(null);
        this.email.setTag(null);
        this.layoutForm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView4 has no public field; it is kept only for the visibility driven by the
        // email-verified flag.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x5, so the next pass rewrites the
                // visibilities, the email text and the slot-4 TextView.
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
        // Registers the new Core in slot 0 so its property changes come back through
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // BR._all counts as a new Core (0x1), and BR.busy sets 0x2; any other property returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock, so bits set during this pass lead to another
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        daltatro.inc.databinding.Core core = mCore;
        int coreBusyViewVISIBLEViewGONE = 0;
        int coreBusyViewGONEViewVISIBLENoneCoreBusyViewVISIBLEViewGONE = 0;
        boolean coreBusy = false;
        daltatro.inc.library.UserFunctions coreU = null;
        boolean coreUEmailVerified = false;
        int coreUEmailVerifiedViewVISIBLEViewGONE = 0;
        boolean coreBusyNot = false;

        // Any of the three bits redoes visibility, and a null core counts as not busy.
        if ((dirtyFlags & 0x7L) != 0) {


                // read core.busy
                coreBusy = ((core != null) ? (core.getBusy()) : (false));
            // read core.busy ? View.VISIBLE : View.GONE
            coreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0x7L) != 0) {
            if(coreBusy) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


                // read (core.busy) ? (View.GONE) : (View.VISIBLE)
                coreBusyViewGONEViewVISIBLENoneCoreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !core.busy
                coreBusyNot = !coreBusy;
        if((dirtyFlags & 0x7L) != 0) {
            if(coreBusyNot) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }

        // Mask 0x5 leaves out 0x2: a busy-only change, for example dirty 0x2, gives 0x2 & 0x5 = 0,
        // so the email text is not rewritten. Changes inside core.u are not observed, so only a
        // new Core, a BR._all notification or invalidateAll refreshes it. A null core or user
        // leaves email null and the verified flag false.
        if ((dirtyFlags & 0x5L) != 0) {


                if (core != null) {
                    // read core.u
                    coreU = core.getU();
                }


                if (coreU != null) {
                    // read core.u.email
                    userEmail = coreU.getEmail();
                    // read core.u.emailVerified
                    coreUEmailVerified = coreU.getEmailVerified();
                }
        if((dirtyFlags & 0x5L) != 0) {
            if(coreUEmailVerified) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
                // read core.u.emailVerified ? View.VISIBLE : View.GONE
                coreUEmailVerifiedViewVISIBLEViewGONE = ((coreUEmailVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibilities are opposite: busy shows the progress bar and hides the form
            // with GONE.
            this.busy.setVisibility(coreBusyViewVISIBLEViewGONE);
            this.layoutForm.setVisibility(coreBusyViewGONEViewVISIBLENoneCoreBusyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            // A false verified flag, including the case of a missing user, hides the slot-4
            // TextView with GONE.
            this.mboundView4.setVisibility(coreUEmailVerifiedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
