/*
 * Declares the typed binding for activity_contact_send, a form with name, surname, cell, email and
 * text inputs inside a scroll view plus a progress bar, holding direct references to those views
 * and the bindable Core value. A subclass constructor passes in the views it located in the
 * inflated tree, which are stored in the final fields; the static inflate and bind methods build
 * instances from the activity_contact_send layout, and the overloads without a component pass
 * DataBindingUtil's default.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

public abstract class ActivityContactSendBinding extends ViewDataBinding {
    /**
     * The subclass switches its visibility against layoutForm: it is shown while core reports busy
     * and layoutForm is hidden, and the reverse otherwise.
     */
    @NonNull
    public final ProgressBar busy;
    @NonNull
    public final EditText cell;
    /**
     * The only input whose text the binding sets, from the email of core.getU(); the other inputs
     * are just exposed for code to read or write.
     */
    @NonNull
    public final EditText email;
    @NonNull
    public final LinearLayout emailLoginForm;
    @NonNull
    public final RelativeLayout layoutForm;
    @NonNull
    public final ScrollView loginForm;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText surname;
    @NonNull
    public final EditText text;

    /**
     * Null until setCore is called; getCore returns it unchanged.
     */
    @Bindable
    protected Core mCore;

    /**
     * Each view argument must be the view with the matching role in the inflated layout; since the
     * fields are final, this is the only place they can be set.
     */
    protected ActivityContactSendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar busy, EditText cell, EditText email, LinearLayout emailLoginForm, RelativeLayout layoutForm
            , ScrollView loginForm, EditText name, EditText surname, EditText text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busy = busy;
        this.cell = cell;
        this.email = email;
        this.emailLoginForm = emailLoginForm;
        this.layoutForm = layoutForm;
        this.loginForm = loginForm;
        this.name = name;
        this.surname = surname;
        this.text = text;
    }

    public abstract void setCore(@Nullable Core core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityContactSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContactSendBinding>inflateInternal(inflater, R.layout.activity_contact_send
                , root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactSendBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent and false attachToRoot leave the new root detached from any container.
        return ViewDataBinding.<ActivityContactSendBinding>inflateInternal(inflater
                , R.layout.activity_contact_send, null, false, component);
    }

    public static ActivityContactSendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactSendBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind matches the view against the activity_contact_send layout id, and the
        // result is cast to this type.
        return (ActivityContactSendBinding) bind(component, view, R.layout.activity_contact_send);
    }
}
