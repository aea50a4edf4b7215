/*
 * Declares the typed view fields and two bindable variables, an editInfo.Info and a Core, for the
 * setting_edit_info layout, together with static factories that inflate or bind it. The protected
 * constructor receives 26 views in a fixed order and stores each in a public final field, so
 * callers reach checkboxes, buttons and text fields without lookups. A concrete subclass supplies
 * setInfo and setCore, and the getters return what was last stored in mInfo and mCore. The factory
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads that take one.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.user.setting.editInfo;

abstract public class SettingEditInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox acceptCommercial;
    @NonNull
    public final android.widget.CheckBox acceptPromo;
    @NonNull
    public final android.widget.CheckBox acceptResearch;
    @NonNull
    public final android.widget.ProgressBar busy;
    @NonNull
    public final android.widget.EditText cap;
    @NonNull
    public final android.widget.EditText cell;
    @NonNull
    public final android.widget.EditText cf;
    @NonNull
    public final android.widget.EditText city;
    @NonNull
    public final android.widget.EditText cognome;
    @NonNull
    public final android.widget.EditText datanascita;
    @NonNull
    public final android.widget.Button editEmail;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.LinearLayout emailLoginForm;
    @NonNull
    public final android.widget.Button finish;
    @NonNull
    public final android.widget.ImageView imageView12;
    @NonNull
    public final android.widget.EditText indirizzo;
    @NonNull
    public final android.widget.RelativeLayout layoutConfirm;
    @NonNull
    public final android.widget.RelativeLayout layoutForm;
    @NonNull
    public final android.widget.ScrollView loginForm;
    @NonNull
    public final android.widget.EditText nazione;
    @NonNull
    public final android.widget.EditText ncard;
    @NonNull
    public final android.widget.EditText nome;
    @NonNull
    public final android.widget.EditText prov;
    @NonNull
    public final android.widget.EditText telefono;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    /**
     * The Info last stored by a subclass's setInfo; it is null until then.
     */
    @Bindable
    protected editInfo.Info mInfo;
    /**
     * The Core last stored by a subclass's setCore; it is null until then.
     */
    @Bindable
    protected Core mCore;

    /**
     * Arguments follow the field names in alphabetical order and must match what a subclass
     * passes; swapping two views of the same type, such as two EditTexts, still compiles but puts
     * the wrong view in each field.
     */
    protected SettingEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox acceptCommercial
        , android.widget.CheckBox acceptPromo
        , android.widget.CheckBox acceptResearch
        , android.widget.ProgressBar busy
        , android.widget.EditText cap
        , android.widget.EditText cell
        , android.widget.EditText cf
        , android.widget.EditText city
        , android.widget.EditText cognome
        , android.widget.EditText datanascita
        , android.widget.Button editEmail
        , android.widget.EditText email
        , android.widget.LinearLayout emailLoginForm
        , android.widget.Button finish
        , android.widget.ImageView imageView12
        , android.widget.EditText indirizzo
        , android.widget.RelativeLayout layoutConfirm
        , android.widget.RelativeLayout layoutForm
        , android.widget.ScrollView loginForm
        , android.widget.EditText nazione
        , android.widget.EditText ncard
        , android.widget.EditText nome
        , android.widget.EditText prov
        , android.widget.EditText telefono
        , android.widget.TextView textView21
        , android.widget.TextView textView22
    ) {
        // _localFieldCount sets how many observable slots the base class tracks for registrations
        // such as a Core listener.
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptCommercial = acceptCommercial;
        this.acceptPromo = acceptPromo;
        this.acceptResearch = acceptResearch;
        this.busy = busy;
        this.cap = cap;
        this.cell = cell;
        this.cf = cf;
        this.city = city;
        this.cognome = cognome;
        this.datanascita = datanascita;
        this.editEmail = editEmail;
        this.email = email;
        this.emailLoginForm = emailLoginForm;
        this.finish = finish;
        this.imageView12 = imageView12;
        this.indirizzo = indirizzo;
        this.layoutConfirm = layoutConfirm;
        this.layoutForm = layoutForm;
        this.loginForm = loginForm;
        this.nazione = nazione;
        this.ncard = ncard;
        this.nome = nome;
        this.prov = prov;
        this.telefono = telefono;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }
    /**
     * Abstract, so the subclass decides how storing an Info updates the views; getInfo only reads
     * mInfo.
     */
    public abstract void setInfo(@Nullable editInfo.Info Info);
    @Nullable
    public editInfo.Info getInfo() {
        return mInfo;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static SettingEditInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.setting_edit_info; root supplies layout parameters and becomes the
        // parent only when attachToRoot is true.
        return ViewDataBinding.<SettingEditInfoBinding>inflateInternal(inflater, R.layout.setting_edit_info, root, attachToRoot, component);
    }
    @NonNull
    public static SettingEditInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<SettingEditInfoBinding>inflateInternal(inflater, R.layout.setting_edit_info, null, false, component);
    }
    @NonNull
    public static SettingEditInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For a view already inflated from setting_edit_info; the cast assumes the binding found
        // for it has this type.
        return (SettingEditInfoBinding)bind(component, view, R.layout.setting_edit_info);
    }
}
