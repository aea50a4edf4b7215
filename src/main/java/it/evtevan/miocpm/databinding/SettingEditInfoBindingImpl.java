/*
 * Keeps the edit-info form's views in step with two variables. An editInfo.Info supplies JSON from
 * getData that fills the text fields, and a Core supplies a busy flag that shows the progress bar
 * and hides the form, or the reverse. Setters and the Core change callback set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings then takes and clears those bits
 * and refreshes only the views whose inputs they cover. Core is observed through slot 0, so a busy
 * change reaches onChangeCore without the setter being called again, while Info is read only when
 * setInfo or invalidateAll marks it.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;
import it.evtevan.miocpm.user.setting.editInfo;

public class SettingEditInfoBindingImpl extends SettingEditInfoBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 16 to 26 in the bindings
        // array; slots 0 to 15 go to the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public SettingEditInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 27 views, one per slot from
        // 0 to 26, which the private constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SettingEditInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches slot 0, which setCore uses in
        // updateRegistration.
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
        // Clearing the tags removes the markers mapBindings used to find each bound view, so they
        // don't stay on the views.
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
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before
        // setInfo or setCore runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both masks 0xa and 0xd, so on its own
                // it makes executeBindings refresh both the text fields and the busy visibility,
                // and older bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because the setters may change mDirtyFlags from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than info or core, so the caller can tell the variable
        // doesn't belong to this layout; a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((editInfo.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable editInfo.Info Info) {
        // Info is not registered for observation, so later changes inside its data show only after
        // setInfo or invalidateAll runs again.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable Core Core) {
        // Moves observation slot 0 to the new Core, so its later property changes come back
        // through onFieldChange with localFieldId 0.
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
    /**
     * Both Core bits, 0x1 and 0x4, lie in mask 0xd, so either case recomputes only the busy
     * visibility; any other Core property returns false and causes no rebind.
     */
    private boolean onChangeCore(Core Core, int fieldId) {
        // 0: the whole Core object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 13: Core.busy changed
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
        // Copying and clearing the flags under the lock means changes that arrive during binding
        // set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean coreBusy = false;
        org.json.JSONObject infoData = null;
        editInfo.Info info = mInfo;
        java.lang.String infoDataCognome = null;
        java.lang.String infoDataNazione = null;
        java.lang.String infoDataEan = null;
        java.lang.String infoDataEmail = null;
        java.lang.String infoDataCap = null;
        java.lang.String infoDataIndirizzo = null;
        java.lang.String infoDataProv = null;
        java.lang.String infoDataCf = null;
        boolean notBusy = false;
        java.lang.String infoDataNome = null;
        int coreBusyViewVISIBLEViewGONE = 0;
        java.lang.String infoDataDatanascita = null;
        java.lang.String infoDataCittà = null;
        Core core = mCore;
        java.lang.String infoDataCellular = null;
        java.lang.String infoDataTelefono = null;
        int notBusyViewVISIBLEViewGONE = 0;

        // 0xa covers a new Info (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if (info != null) {
                // read Info.data
                infoData = info.getData();
            }


            // With a null info or null data, each string stays null and the text fields are set
            // from null; optString gives an empty string for a missing key and turns numbers into
            // their text.
            if (infoData != null) {
                // read Info.data.email
                infoDataEmail = infoData.optString("email");
                // read Info.data.cap
                infoDataCap = infoData.optString("cap");
                // read Info.data.nome
                infoDataNome = infoData.optString("nome");
                // read Info.data.citta
                infoDataCittà = infoData.optString("citta");
                // read Info.data.ean
                infoDataEan = infoData.optString("ean");
                // read Info.data.nazione
                infoDataNazione = infoData.optString("nazione");
                // read Info.data.cognome
                infoDataCognome = infoData.optString("cognome");
                // read Info.data.cf
                infoDataCf = infoData.optString("cf");
                // read Info.data.datanascita
                infoDataDatanascita = infoData.optString("datanascita");
                // read Info.data.indirizzo
                infoDataIndirizzo = infoData.optString("indirizzo");
                // read Info.data.tel
                infoDataTelefono = infoData.optString("tel");
                // read Info.data.cell
                infoDataCellular = infoData.optString("cell");
                // read Info.data.prov
                infoDataProv = infoData.optString("prov");
            }
        }
        // 0xd covers a new Core (0x1), a change to Core.busy (0x4) or a full invalidate (0x8);
        // with a null core, coreBusy stays false.
        if ((dirtyFlags & 0xdL) != 0) {
            if (core != null) {
                // read Core.busy
                coreBusy = core.getBusy();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(coreBusy) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read !Core.busy
            notBusy = !coreBusy;
            if((dirtyFlags & 0xdL) != 0) {
                if(notBusy) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read Core.busy ? View.VISIBLE : View.GONE
            coreBusyViewVISIBLEViewGONE = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !Core.busy ? View.VISIBLE : View.GONE
            notBusyViewVISIBLEViewGONE = ((notBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Exactly one of the two is visible: with busy true the progress bar is VISIBLE and the
        // form GONE, and with busy false the form is VISIBLE and the bar GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            this.busy.setVisibility(coreBusyViewVISIBLEViewGONE);
            this.layoutForm.setVisibility(notBusyViewVISIBLEViewGONE);
        }
        // The JSON keys don't all match the view names: cell takes "cell", city takes "citta",
        // ncard takes "ean" and telefono takes "tel".
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cap, infoDataCap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cell, infoDataCellular);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cf, infoDataCf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.city, infoDataCittà);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cognome, infoDataCognome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datanascita, infoDataDatanascita);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, infoDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indirizzo, infoDataIndirizzo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nazione, infoDataNazione);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ncard, infoDataEan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, infoDataNome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prov, infoDataProv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telefono, infoDataTelefono);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Core
        flag 1 (0x2L): Info
        flag 2 (0x4L): Core.busy
        flag 3 (0x8L): null
        flag 4 (0x10L): !Core.busy ? View.VISIBLE : View.GONE
        flag 5 (0x20L): !Core.busy ? View.VISIBLE : View.GONE
        flag 6 (0x40L): Core.busy ? View.VISIBLE : View.GONE
        flag 7 (0x80L): Core.busy ? View.VISIBLE : View.GONE
    flag mapping end*/
}
