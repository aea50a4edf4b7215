/*
 * Declares the contacts panel binding: three views found by id as public fields, the info and core
 * variables, and static factories. The inflate overloads inflate the contacts panel layout and the
 * bind overloads attach to an existing view. Either way the returned object is the concrete
 * binding for that layout, and overloads without a component pass DataBindingUtil's default one.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

public abstract class ActivityMainHomePanelContactsBinding extends ViewDataBinding {

    @NonNull
    public final daltatro.inc.library.WideLayout buttonFacebook;
    @NonNull
    public final daltatro.inc.library.WideLayout buttonInstagram;
    @NonNull
    public final android.widget.RelativeLayout lineSocial;
    // variables
    @Bindable
    protected it.evtevan.miocpm.fragment.Home.Info mInfo;
    /**
     * Core is the variable the concrete class observes; its setCore registers a listener on it and
     * rebinds.
     */
    @Bindable
    protected Core mCore;

    /**
     * The subclass passes 1 for _localFieldCount, the one observable slot used for core; the three
     * views are stored as given.
     */
    protected ActivityMainHomePanelContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , daltatro.inc.library.WideLayout buttonFacebook
        , daltatro.inc.library.WideLayout buttonInstagram
        , android.widget.RelativeLayout lineSocial
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFacebook = buttonFacebook;
        this.buttonInstagram = buttonInstagram;
        this.lineSocial = lineSocial;
    }
    //getters
    @Nullable
    public it.evtevan.miocpm.fragment.Home.Info getInfo() {
        return mInfo;
    }
    /**
     * The concrete class only stores this value and requests no rebind for it.
     */
    public abstract void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info);
    @Nullable
    public Core getCore() {
        return mCore;
    }
    /**
     * The concrete class registers core at observable slot 0 and marks the binding dirty.
     */
    public abstract void setCore(@Nullable Core Core);
    //static methods
    @NonNull
    public static ActivityMainHomePanelContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the new tree is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelContactsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_contacts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainHomePanelContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attachToRoot, so the inflated tree is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelContactsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_contacts, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMainHomePanelContactsBinding bind(@NonNull android.view.View view) {
        // Builds the binding over a view that is already inflated; the layout id picks the
        // concrete class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelContactsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelContactsBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_main_home_panel_contacts);
    }
}
