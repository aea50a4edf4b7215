/*
 * Binds a Core object to the verify-email layout. A progress bar and four container layouts are
 * shown or hidden from core.busy, core.error and the send flag in core.data. A TextView shows the
 * email from core.getU().getEmail(), or a fixed fallback string when that email is empty. setCore
 * and Core's change notices set bits 0x1, 0x2 and 0x4 of mDirtyFlags, and invalidateAll sets 0x8;
 * each path schedules a rebind. executeBindings then recomputes only the groups whose masks those
 * bits hit.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityVerifyEmailBindingImpl extends ActivityVerifyEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 7 to 24 of the bindings array. Slots 0 to 6 hold the root,
        // the progress bar, four layouts and the email TextView, all found through their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageButton, 7);
        sViewsWithIds.put(R.id.textNoResult, 8);
        sViewsWithIds.put(R.id.textNoResultInfo, 9);
        sViewsWithIds.put(R.id.verify2, 10);
        sViewsWithIds.put(R.id.imageButton2, 11);
        sViewsWithIds.put(R.id.texteNoResult, 12);
        sViewsWithIds.put(R.id.retry, 13);
        sViewsWithIds.put(R.id.scroll, 14);
        sViewsWithIds.put(R.id.header, 15);
        sViewsWithIds.put(R.id.logo, 16);
        sViewsWithIds.put(R.id.textVerify1, 17);
        sViewsWithIds.put(R.id.editEmail, 18);
        sViewsWithIds.put(R.id.a, 19);
        sViewsWithIds.put(R.id.textView4, 20);
        sViewsWithIds.put(R.id.textView5, 21);
        sViewsWithIds.put(R.id.verify, 22);
        sViewsWithIds.put(R.id.reSend, 23);
        sViewsWithIds.put(R.id.logout, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;

    public ActivityVerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots cover indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, used by Core at id 0. The casts must follow the parent
        // constructor's parameter order; for example, slot 1 goes to busy and slot 6 to
        // textVerifyEmail.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[10]
            );
        // Clears the binding tags on every tagged view once it is mapped. The four extra layouts
        // are kept in private fields because only executeBindings touches them.
        this.busy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.textVerifyEmail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 replaces the all-ones start value. Because 0x8 falls inside masks
                // 0xb, 0x9 and 0xd, the first pass recomputes every group even with no core.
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
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        // Core becomes local field 0, so its notices reach onFieldChange with id 0.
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
        // A whole-object notice dirties bit 0x1, which all three masks include. Notices for busy
        // or data dirty only their own bit. Any other field id returns false with no rebind, so a
        // change to error or to the email shows only after a whole-object notice, setCore or
        // invalidateAll.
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
        else if (fieldId == BR.data) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a notice arriving mid-pass starts
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        java.lang.String textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato = null;
        daltatro.inc.library.UserFunctions coreU = null;
        boolean coreBusy = false;
        boolean coreError = false;
        boolean coreDataSendNot = false;
        boolean textVerifyEmailEmailAndroidTextEmpty = false;
        // Starts as VISIBLE, but it is applied only under mask 0xb, where it is always recomputed
        // first.
        int coreBusyVisibility = 0;
        coreBusyVisibility = android.view.View.VISIBLE;
        boolean coreBusyNot = false;
        boolean coreDataSend = false;
        org.json.JSONObject coreData = null;
        java.lang.String coreUEmail = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb means core, busy or full invalidation. With core null, coreBusy stays
            // false, so the progress bar becomes GONE and showHide gets true for mboundView2.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (core != null) {
                        // read core.busy
                        coreBusy = core.getBusy();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(coreBusy) {
                            // These branch bits are set in the local copy only, never in
                            // mDirtyFlags.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read core.busy ? View.VISIBLE : View.GONE
                    coreBusyVisibility = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read core.busy ? false : true
                    coreBusyNot = ((coreBusy) ? (false) : (true));
            }

            // Mask 0x9 means only a new core or full invalidation; error and the email are read
            // together here.
            if ((dirtyFlags & 0x9L) != 0) {


                    if (core != null) {
                        // read core.error
                        coreError = core.getError();
                        // read core.u
                        coreU = core.getU();
                    }


                    if (coreU != null) {
                        // read core.u.email
                        coreUEmail = coreU.getEmail();
                    }


                    // A null core, user object or email leaves the text null. Null is not treated
                    // as empty, so setText then receives null rather than the fallback.
                    if (coreUEmail != null) {
                        // read core.u.email.toString()
                        textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato = coreUEmail.toString();
                    }


                    if (textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato != null) {
                        // read core.u.email.toString().isEmpty()
                        textVerifyEmailEmailAndroidTextEmpty = textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato.isEmpty();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(textVerifyEmailEmailAndroidTextEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read core.u.email.toString().isEmpty() ? "Nessun indirizzo e-mail impostato" : core.u.email.toString()
                    textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato = ((textVerifyEmailEmailAndroidTextEmpty) ? ("Nessun indirizzo e-mail impostato") : (textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato));
            }

            // Mask 0xd means core, data or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (core != null) {
                        // read core.data
                        coreData = core.getData();
                    }


                    if (coreData != null) {
                        // read core.data.send
                        coreDataSend = coreData.optBoolean("send");
                    }


                    // read !(core.data.send)
                    coreDataSendNot = !coreDataSend;
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Writes happen only for groups whose mask is hit, so the other views keep their last
            // values.
            this.busy.setVisibility(coreBusyVisibility);
            daltatro.inc.databinding.Images.showHide(this.mboundView2, coreBusyNot);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two layouts always get opposite values: send true passes true for mboundView3
            // and false for mboundView5, and the reverse when send is false or absent.
            daltatro.inc.databinding.Images.showHide(this.mboundView3, coreDataSend);
            daltatro.inc.databinding.Images.showHide(this.mboundView5, coreDataSendNot);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            daltatro.inc.databinding.Images.showHide(this.mboundView4, coreError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVerifyEmail, textVerifyEmailEmailAndroidTextEmptyTextNessunIndirizzoEMailImpostato);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): core field 13
        flag 2 (0x4L): core field 2
        flag 3 (0x8L): null
        flag 4 (0x10L): core.u.email.toString().isEmpty() false
        flag 5 (0x20L): core.u.email.toString().isEmpty() true
        flag 6 (0x40L): core.busy false
        flag 7 (0x80L): core.busy true
    flag mapping end*/
}
