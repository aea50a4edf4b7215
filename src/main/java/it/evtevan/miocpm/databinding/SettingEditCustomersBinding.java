/*
 * Declares the typed view references and two bindable variables, an EditCustomers.Info and a Core,
 * for the setting_edit_customers layout. It also provides factories that either inflate that
 * layout or bind a view already inflated from it, and they cast the result to this type. A
 * concrete subclass passes every view through the protected constructor and implements setInfo and
 * setCore. The getters return whatever mInfo and mCore currently hold.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.activity.user.setting.EditCustomers;
import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

public abstract class SettingEditCustomersBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox acceptCommercial;
    @NonNull
    public final CheckBox acceptPromo;
    @NonNull
    public final CheckBox acceptResearch;
    @NonNull
    public final ProgressBar busy;
    @NonNull
    public final EditText cap;
    @NonNull
    public final EditText cell;
    @NonNull
    public final EditText cf;
    @NonNull
    public final EditText city;
    @NonNull
    public final EditText cognome;
    @NonNull
    public final EditText datanascita;
    @NonNull
    public final Button editEmail;
    @NonNull
    public final EditText email;
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final Button finish;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final EditText indirizzo;
    @NonNull
    public final RelativeLayout layoutConfirm;
    @NonNull
    public final RelativeLayout layoutForm;
    @NonNull
    public final ScrollView loginForm;
    @NonNull
    public final EditText nazione;
    @NonNull
    public final EditText ncard;
    @NonNull
    public final EditText nome;
    @NonNull
    public final EditText prov;
    @NonNull
    public final EditText telefono;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @Bindable
    protected EditCustomers.Info mInfo;
    @Bindable
    protected Core mCore;

    /**
     * The view parameters follow the field order. Many neighbours share a type, such as the
     * EditTexts, so passing them out of order compiles but silently swaps views.
     */
    protected SettingEditCustomersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox acceptCommercial
        , CheckBox acceptPromo
        , CheckBox acceptResearch
        , ProgressBar busy
        , EditText cap
        , EditText cell
        , EditText cf
        , EditText city
        , EditText cognome
        , EditText datanascita
        , Button editEmail
        , EditText email
        , LinearLayout emailLoginForm
        , Button finish
        , ImageView imageView12
        , EditText indirizzo
        , RelativeLayout layoutConfirm
        , RelativeLayout layoutForm
        , ScrollView loginForm
        , EditText nazione
        , EditText ncard
        , EditText nome
        , EditText prov
        , EditText telefono
        , TextView textView21
        , TextView textView22
    ) {
        // _localFieldCount is forwarded unchanged as the number of observable slots the subclass
        // will register.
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
     * Abstract, so how a new Info schedules a rebind is left to the subclass.
     */
    public abstract void setInfo(@Nullable EditCustomers.Info Info);
    @Nullable
    public EditCustomers.Info getInfo() {
        return mInfo;
    }
    public abstract void setCore(@Nullable Core Core);
    /**
     * Returns mCore as stored, or null before any Core is set.
     */
    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static SettingEditCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component and
        // resolve to the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated root is added to root; the cast assumes
        // inflateInternal built this binding type for setting_edit_customers.
        return (SettingEditCustomersBinding)inflateInternal(inflater, R.layout.setting_edit_customers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SettingEditCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditCustomersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must place the returned root in a view tree
        // itself.
        return (SettingEditCustomersBinding)inflateInternal(inflater, R.layout.setting_edit_customers, null, false, bindingComponent);
    }
    @NonNull
    public static SettingEditCustomersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditCustomersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view; the cast holds only for a view inflated from
        // setting_edit_customers.
        return (SettingEditCustomersBinding)bind(bindingComponent, view, R.layout.setting_edit_customers);
    }
}
