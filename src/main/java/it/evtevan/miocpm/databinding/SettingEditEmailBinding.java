/*
 * Declares the typed view fields and the Core variable for the setting_edit_email layout, plus
 * static factories that inflate or bind that layout. Each factory yields a binding for
 * R.layout.setting_edit_email, and the overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. The concrete subclass supplies setCore, which
 * stores mCore and drives view updates.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

abstract public class SettingEditEmailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar busy;
    @NonNull
    public final android.widget.EditText email;
    @NonNull
    public final android.widget.LinearLayout emailLoginForm;
    @NonNull
    public final android.widget.RelativeLayout layoutForm;
    @NonNull
    public final android.widget.ScrollView loginForm;
    /**
     * Holds whatever a subclass's setCore last stored; getCore returns it, and it is null until
     * then.
     */
    @Bindable
    protected Core mCore;

    /**
     * The five views arrive from the subclass in this fixed order; _localFieldCount tells the base
     * class how many observable slots to keep.
     */
    protected SettingEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar busy
        , android.widget.EditText email
        , android.widget.LinearLayout emailLoginForm
        , android.widget.RelativeLayout layoutForm
        , android.widget.ScrollView loginForm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busy = busy;
        this.email = email;
        this.emailLoginForm = emailLoginForm;
        this.layoutForm = layoutForm;
        this.loginForm = loginForm;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static SettingEditEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<SettingEditEmailBinding>inflateInternal(inflater, R.layout.setting_edit_email, root, attachToRoot, component);
    }
    @NonNull
    public static SettingEditEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<SettingEditEmailBinding>inflateInternal(inflater, R.layout.setting_edit_email, null, false, component);
    }
    @NonNull
    public static SettingEditEmailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingEditEmailBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For a view already inflated from setting_edit_email; the cast assumes the binding found
        // for it has this type.
        return (SettingEditEmailBinding)bind(component, view, R.layout.setting_edit_email);
    }
}
