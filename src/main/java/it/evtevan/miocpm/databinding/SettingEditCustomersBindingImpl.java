/*
 * Keeps the views of a customer-editing form in step with two bound variables: an Info object
 * whose JSON data fills thirteen text fields, and a Core object whose busy flag switches between a
 * progress bar and the form. The setters and the Core change callback only set bits in
 * mDirtyFlags, under a lock on this, and ask for a rebind. executeBindings later takes and clears
 * those bits and updates just the views that depend on them. Bit 0x1 marks a new or wholly changed
 * Core, 0x2 a new Info, 0x4 a busy change and 0x8 a full invalidate, so mask 0xa selects the text
 * work and mask 0xd the visibility work.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class SettingEditCustomersBindingImpl extends SettingEditCustomersBinding {

    /**
     * There are no included sub-layouts, so sIncludes stays null when it is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no binding expression get fixed slots 16 to 26 in the
        // bindings array; slot 0 is the root and slots 1 to 15 hold the views whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.login_form, 16);
        sViewsWithIds.put(R.id.email_login_form, 17);
        sViewsWithIds.put(R.id.editEmail, 18);
        sViewsWithIds.put(R.id.accept_promo, 19);
        sViewsWithIds.put(R.id.accept_commercial, 20);
        sViewsWithIds.put(R.id.accept_research, 21);
        sViewsWithIds.put(R.id.layoutConfirm, 22);
        sViewsWithIds.put(R.id.imageView12, 23);
        sViewsWithIds.put(R.id.textView21, 24);
        sViewsWithIds.put(R.id.textView22, 25);
        sViewsWithIds.put(R.id.finish, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SettingEditCustomersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one past the highest slot used (26); mapBindings
        // fills it before the private constructor reads any slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SettingEditCustomersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which setCore uses for Core. The casts
        // must line up with the superclass parameter order, and a view of another type in a slot
        // throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[26]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags of slots 1 to 15 and of the root now that each view is held in a field;
        // the id-only views in slots 16 to 26 are not touched.
        this.busy.setTag(null);
        this.cap.setTag(null);
        this.cell.setTag(null);
        this.cf.setTag(null);
        this.city.setTag(null);
        this.cognome.setTag(null);
        this.datanascita.setTag(null);
        this.email.setTag(null);
        this.indirizzo.setTag(null);
        this.layoutForm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nazione.setTag(null);
        this.ncard.setTag(null);
        this.nome.setTag(null);
        this.prov.setTag(null);
        this.telefono.setTag(null);
        // setRootTag links root to this binding, and invalidateAll then schedules the first full
        // bind, so the form shows data before any setter is called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 belongs to both masks 0xa and 0xd, so this
                // one bit is enough to redo every text and visibility update on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a change has been recorded but executeBindings has not run
            // since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id: info and core go to their setters, and any other id leaves
        // state untouched and returns false. A variable of the wrong class for a known id fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((daltatro.inc.activity.user.setting.EditCustomers.Info) variable);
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
    public void setInfo(@Nullable daltatro.inc.activity.user.setting.EditCustomers.Info Info) {
        // Info is not registered for observation, so later edits to its data are not seen; only
        // calling setInfo again sets 0x2 and refreshes the text fields.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        // Moves the slot-0 listener to the new Core, so later property notifications from it
        // arrive in onFieldChange with localFieldId 0.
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
        // Only slot 0 exists. Returning true tells the base class a bit was set and a rebind is
        // needed, while false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // BR._all reports that every property may have changed and is handled like a new Core
        // (0x1). BR.busy sets only 0x4, and any other Core property returns false without a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a setter running during this pass
        // sets fresh bits and triggers another pass, instead of having its bits wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.activity.user.setting.EditCustomers.Info info = mInfo;
        java.lang.String infoDataContactsEmail = null;
        java.lang.String infoDataLocationAddress = null;
        java.lang.Object infoDataContactsCell = null;
        org.json.JSONObject infoDataLocation = null;
        java.lang.String infoDataInfoDateBirthdayEU = null;
        java.lang.String infoDataLocationCityName = null;
        daltatro.inc.databinding.Core core = mCore;
        boolean jsonObjectIsNullInfoDataContactsEmail = false;
        java.lang.String infoDataLocationCap = null;
        boolean jsonObjectIsNullInfoDataContactsTel = false;
        java.lang.String infoDataInfoName = null;
        java.lang.String infoDataLocationProvince = null;
        org.json.JSONObject infoDataContacts = null;
        org.json.JSONObject infoDataInfo = null;
        org.json.JSONObject infoData = null;
        int coreBusyViewVISIBLEViewGONEViewVISIBLENoneInfoCoreBusyViewVISIBLEViewGONE = 0;
        java.lang.String infoDataInfoCountryBirth = null;
        java.lang.Object infoDataContactsTel = null;
        java.lang.String infoDataInfoCf = null;
        java.lang.String infoDataInfoSurname = null;
        boolean jsonObjectIsNullInfoDataContactsCell = false;
        int coreBusyViewVISIBLEViewGONE = 0;
        java.lang.String infoDataInfoEan = null;
        boolean jsonObjectIsNullInfoDataInfoCf = false;
        boolean jsonObjectIsNullInfoDataInfoName = false;
        boolean jsonObjectIsNullInfoDataInfoDateBirthdayEU = false;
        boolean jsonObjectIsNullInfoDataInfoSurname = false;
        java.lang.String infoDataContactsTelString = null;
        java.lang.String infoDataContactsCellString = null;
        java.lang.String infoDataInfoCountryBirthToString = null;
        java.lang.String infoDataLocationCapToString = null;
        java.lang.String infoDataLocationCityNameToString = null;
        java.lang.String infoDataLocationAddressToString = null;
        java.lang.String infoDataLocationProvinceToString = null;
        boolean coreBusy = false;
        boolean coreBusyNot = false;
        java.lang.String infoDataContactsTelJavaLangObjectNull = null;
        java.lang.String infoDataContactsCellJavaLangObjectNull = null;
        java.lang.String infoDataContactsEmailJavaLangObjectNull = null;
        java.lang.String infoDataInfoCfJavaLangObjectNull = null;
        java.lang.String infoDataInfoNameJavaLangObjectNull = null;
        java.lang.String infoDataInfoDateBirthdayEUJavaLangObjectNull = null;
        java.lang.String infoDataInfoSurnameJavaLangObjectNull = null;

        // Runs for a new Info (0x2) or a full invalidate (0x8). Each level is read only when its
        // parent is non-null, so a null info, data or sub-object leaves every value below it null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (info != null) {
                    // read info.data
                    infoData = info.getData();
                }


                if (infoData != null) {
                    // read info.data.contacts
                    infoDataContacts = infoData.optJSONObject("contacts");
                    // read info.data.info
                    infoDataInfo = infoData.optJSONObject("info");
                    // read info.data.location
                    infoDataLocation = infoData.optJSONObject("location");
                }


                // tel and cell are read with opt, which yields the raw value or null when the key
                // is absent, so the null tests below can spot a missing entry. email uses
                // optString, which gives an empty string for a missing key, so its null test is
                // true only when contacts itself is missing.
                if (infoDataContacts != null) {
                    // read info.data.contacts.tel
                    infoDataContactsTel = infoDataContacts.opt("tel");
                    // read info.data.contacts.cell
                    infoDataContactsCell = infoDataContacts.opt("cell");
                    // read info.data.contacts.email
                    infoDataContactsEmail = infoDataContacts.optString("email");
                }
                // ean is read like the other fields, but it is later set on ncard with no
                // empty-string fallback.
                if (infoDataInfo != null) {
                    // read info.data.info.cf
                    infoDataInfoCf = infoDataInfo.optString("cf");
                    // read info.data.info.ean
                    infoDataInfoEan = infoDataInfo.optString("ean");
                    // read info.data.info.name
                    infoDataInfoName = infoDataInfo.optString("name");
                    // read info.data.info.dateBirthdayEU
                    infoDataInfoDateBirthdayEU = infoDataInfo.optString("dateBirthdayEU");
                    // read info.data.info.surname
                    infoDataInfoSurname = infoDataInfo.optString("surname");
                    // read info.data.info.countryBirth
                    infoDataInfoCountryBirth = infoDataInfo.optString("countryBirth");
                }
                if (infoDataLocation != null) {
                    // read info.data.location.cap
                    infoDataLocationCap = infoDataLocation.optString("cap");
                    // read info.data.location.cityName
                    infoDataLocationCityName = infoDataLocation.optString("cityName");
                    // read info.data.location.address
                    infoDataLocationAddress = infoDataLocation.optString("address");
                    // read info.data.location.province
                    infoDataLocationProvince = infoDataLocation.optString("province");
                }


                // read (info.data.contacts.tel) == (null)
                jsonObjectIsNullInfoDataContactsTel = (infoDataContactsTel) == (null);
                // read (info.data.contacts.cell) == (null)
                jsonObjectIsNullInfoDataContactsCell = (infoDataContactsCell) == (null);
                // read (info.data.contacts.email) == (null)
                jsonObjectIsNullInfoDataContactsEmail = (infoDataContactsEmail) == (null);
                // read (info.data.info.cf) == (null)
                jsonObjectIsNullInfoDataInfoCf = (infoDataInfoCf) == (null);
                // read (info.data.info.name) == (null)
                jsonObjectIsNullInfoDataInfoName = (infoDataInfoName) == (null);
                // read (info.data.info.dateBirthdayEU) == (null)
                jsonObjectIsNullInfoDataInfoDateBirthdayEU = (infoDataInfoDateBirthdayEU) == (null);
                // read (info.data.info.surname) == (null)
                jsonObjectIsNullInfoDataInfoSurname = (infoDataInfoSurname) == (null);
        // Each null test records its branch in a high bit of the local copy, such as 0x20 for a
        // missing tel and 0x10 for a present one. Of these, only 0x10 and 0x1000 are consulted
        // later, to decide whether tel and cell are read again as text.
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataContactsTel) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataContactsCell) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataContactsEmail) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataInfoCf) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataInfoName) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataInfoDateBirthdayEU) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(jsonObjectIsNullInfoDataInfoSurname) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


                // read info.data.contacts.optString("tel") when tel is set
                if ((dirtyFlags & 0x10L) != 0 && infoDataContacts != null) {
                    // tel was first read as a raw object for the null test; optString turns it
                    // into text, so a number stored as 12345 reaches the view as the string
                    // "12345".
                    infoDataContactsTelString = infoDataContacts.optString("tel");
                }
                // read info.data.contacts.optString("cell") when cell is set
                if ((dirtyFlags & 0x1000L) != 0 && infoDataContacts != null) {
                    infoDataContactsCellString = infoDataContacts.optString("cell");
                }
                // read info.data.info.countryBirth.toString()
                infoDataInfoCountryBirthToString = (infoDataInfoCountryBirth) != (null) ? infoDataInfoCountryBirth.toString() : null;
                // read info.data.location.cap.toString()
                infoDataLocationCapToString = (infoDataLocationCap) != (null) ? infoDataLocationCap.toString() : null;
                // read info.data.location.cityName.toString()
                infoDataLocationCityNameToString = (infoDataLocationCityName) != (null) ? infoDataLocationCityName.toString() : null;
                // read info.data.location.address.toString()
                infoDataLocationAddressToString = (infoDataLocationAddress) != (null) ? infoDataLocationAddress.toString() : null;
                // read info.data.location.province.toString()
                infoDataLocationProvinceToString = (infoDataLocationProvince) != (null) ? infoDataLocationProvince.toString() : null;
        }

        // Runs for a new Core (0x1), a busy change (0x4) or a full invalidate (0x8). Mask 0xd
        // leaves out 0x2, so a new Info alone never touches visibility; with core null, coreBusy
        // stays false.
        if ((dirtyFlags & 0xdL) != 0) {


                if (core != null) {
                    // read core.busy
                    coreBusy = core.getBusy();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(coreBusy) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
                // read !core.busy
                coreBusyNot = !coreBusy;
            // read core.busy ? View.VISIBLE : View.GONE
            coreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0xdL) != 0) {
            if(coreBusyNot) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }


                // read (!core.busy) ? View.VISIBLE : View.GONE
                coreBusyViewVISIBLEViewGONEViewVISIBLENoneInfoCoreBusyViewVISIBLEViewGONE = ((coreBusyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Maps null to "" for the seven contact and personal fields. For example, data without a
        // contacts object leaves tel null, so telefono receives "" rather than null.
        if ((dirtyFlags & 0xaL) != 0) {

                // read (info.data.contacts.tel == null) ? ("") : (info.data.contacts.tel)
                infoDataContactsTelJavaLangObjectNull = (jsonObjectIsNullInfoDataContactsTel) ? ("") : (infoDataContactsTelString);
                // read (info.data.contacts.cell == null) ? ("") : (info.data.contacts.cell)
                infoDataContactsCellJavaLangObjectNull = (jsonObjectIsNullInfoDataContactsCell) ? ("") : (infoDataContactsCellString);
                // read (info.data.contacts.email == null) ? ("") : (info.data.contacts.email)
                infoDataContactsEmailJavaLangObjectNull = (jsonObjectIsNullInfoDataContactsEmail) ? ("") : (infoDataContactsEmail);
                // read (info.data.info.cf == null) ? ("") : (info.data.info.cf)
                infoDataInfoCfJavaLangObjectNull = (jsonObjectIsNullInfoDataInfoCf) ? ("") : (infoDataInfoCf);
                // read (info.data.info.name == null) ? ("") : (info.data.info.name)
                infoDataInfoNameJavaLangObjectNull = (jsonObjectIsNullInfoDataInfoName) ? ("") : (infoDataInfoName);
                // read (info.data.info.dateBirthdayEU == null) ? ("") : (info.data.info.dateBirthdayEU)
                infoDataInfoDateBirthdayEUJavaLangObjectNull = (jsonObjectIsNullInfoDataInfoDateBirthdayEU) ? ("") : (infoDataInfoDateBirthdayEU);
                // read (info.data.info.surname == null) ? ("") : (info.data.info.surname)
                infoDataInfoSurnameJavaLangObjectNull = (jsonObjectIsNullInfoDataInfoSurname) ? ("") : (infoDataInfoSurname);
        }
        // The two visibilities are always opposite: busy true gives the progress bar VISIBLE and
        // the form GONE, while busy false or a null core gives the reverse.
        if ((dirtyFlags & 0xdL) != 0) {

            this.busy.setVisibility(coreBusyViewVISIBLEViewGONE);
            this.layoutForm.setVisibility(coreBusyViewVISIBLEViewGONEViewVISIBLENoneInfoCoreBusyViewVISIBLEViewGONE);
        }
        // Text is written only under 0xa, so a busy toggle alone leaves any typed text in place; a
        // new Info or invalidateAll overwrites it.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cap, infoDataLocationCapToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cell, infoDataContactsCellJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cf, infoDataInfoCfJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, infoDataLocationCityNameToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cognome, infoDataInfoSurnameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datanascita, infoDataInfoDateBirthdayEUJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, infoDataContactsEmailJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indirizzo, infoDataLocationAddressToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nazione, infoDataInfoCountryBirthToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ncard, infoDataInfoEan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, infoDataInfoNameJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prov, infoDataLocationProvinceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefono, infoDataContactsTelJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
