package it.evtevan.miocpm.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the contacts panel of the detail screen. The panel is shown only for a store; the address
 * comes from info.location and the phone, mobile, e-mail and web rows from info.contacts, each row
 * hidden when its value is empty. The activity fills the opening hours itself.
 */
@SuppressWarnings("unchecked")
public class ActivityObjectPanelContactsBindingImpl extends ActivityObjectPanelContactsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 (address, telephone, cell, email, web) and slot 0 (the root) are found by
        // tag; the title and the opening hours views are found by id in slots 6 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContacts, 6);
        sViewsWithIds.put(R.id.opening, 7);
        sViewsWithIds.put(R.id.openingTxt, 8);
        sViewsWithIds.put(R.id.openingTxtInfo, 9);
        sViewsWithIds.put(R.id.when, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityObjectPanelContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor: address, cell, email, opening, openingTxt,
        // openingTxtInfo, telephone, titleContacts, web, when.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.address.setTag(null);
        this.cell.setTag(null);
        this.email.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.telephone.setTag(null);
        this.web.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is inside mask 0x6, so the first pass sets every row.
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
        // 16 and 7 are the BR ids for info and core. Any other id returns false.
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.object.View.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable it.evtevan.miocpm.object.View.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable Core Core) {
        this.mCore = Core;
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
        // Flag 0x1 lies outside mask 0x6, so a Core change touches no view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoType = null;
        org.json.JSONObject infoLocation = null;
        org.json.JSONObject infoContacts = null;
        java.lang.String infoLocationAddress = null;
        java.lang.String infoContactsTel = null;
        java.lang.String infoContactsCell = null;
        java.lang.String infoContactsEmail = null;
        java.lang.String infoContactsWeb = null;
        boolean infoTypeAttivita = false;
        int infoTypeAttivitaViewVISIBLEViewGONE = 0;
        int addressVisibility = 0;
        int telephoneVisibility = 0;
        int cellVisibility = 0;
        int emailVisibility = 0;
        int webVisibility = 0;
        it.evtevan.miocpm.object.View.Info info = mInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.type
                infoType = info.getType();
            }

            // A null info or type leaves infoTypeAttivita false, which hides the root.
            if (infoType != null) {
                // read info.type.equals("attivita")
                infoTypeAttivita = infoType.equals("attivita");
            }
            // location and contacts are read only for a store, so other types never touch them.
            if (infoTypeAttivita) {
                // read info.location
                infoLocation = info.getLocation();
                // read info.contacts
                infoContacts = info.getContacts();
            }
            // optString gives "" for a missing key; a missing section leaves the value null. Both
            // count as empty and hide the row.
            if (infoLocation != null) {
                // read info.location.address
                infoLocationAddress = infoLocation.optString("address");
            }
            if (infoContacts != null) {
                // read info.contacts.tel
                infoContactsTel = infoContacts.optString("tel");
                // read info.contacts.cell
                infoContactsCell = infoContacts.optString("cell");
                // read info.contacts.email
                infoContactsEmail = infoContacts.optString("email");
                // read info.contacts.web
                infoContactsWeb = infoContacts.optString("web");
            }
                // read info.type.equals("attivita") ? View.VISIBLE : View.GONE
                infoTypeAttivitaViewVISIBLEViewGONE = (infoTypeAttivita) ? (View.VISIBLE) : (View.GONE);
                // read TextUtils.isEmpty(<value>) ? View.GONE : View.VISIBLE, for each row
                addressVisibility = (TextUtils.isEmpty(infoLocationAddress)) ? (View.GONE) : (View.VISIBLE);
                telephoneVisibility = (TextUtils.isEmpty(infoContactsTel)) ? (View.GONE) : (View.VISIBLE);
                cellVisibility = (TextUtils.isEmpty(infoContactsCell)) ? (View.GONE) : (View.VISIBLE);
                emailVisibility = (TextUtils.isEmpty(infoContactsEmail)) ? (View.GONE) : (View.VISIBLE);
                webVisibility = (TextUtils.isEmpty(infoContactsWeb)) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, infoLocationAddress);
            this.address.setVisibility(addressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cell, infoContactsCell);
            this.cell.setVisibility(cellVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, infoContactsEmail);
            this.email.setVisibility(emailVisibility);
            this.mboundView0.setVisibility(infoTypeAttivitaViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephone, infoContactsTel);
            this.telephone.setVisibility(telephoneVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.web, infoContactsWeb);
            this.web.setVisibility(webVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
