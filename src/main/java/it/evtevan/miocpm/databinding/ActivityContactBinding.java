/*
 * Declares the typed binding for the activity_contact layout: the static inflate and bind methods
 * turn that layout, or a view already built from it, into an instance, and the single bindable
 * Core value is read through getCore and written through setCore, which a subclass supplies. The
 * overloads without a component argument pass DataBindingUtil's default component, so every path
 * ends in inflateInternal or the base bind with the same layout id.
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

import it.evtevan.miocpm.R;

public abstract class ActivityContactBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setCore; getCore returns it as is, and it stays null until
     * setCore is first called.
     */
    @Bindable
    protected Core mCore;

    protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCore(@Nullable Core core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater.inflate meaning: with attachToRoot false
        // the new hierarchy is not added to root.
        return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // A null parent and false leave the returned root detached, so the caller must add it to a
        // window or container itself.
        return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact
                , null, false, component);
    }

    public static ActivityContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks the view up against the activity_contact layout id, and the result
        // is cast to this type.
        return (ActivityContactBinding) bind(component, view, R.layout.activity_contact);
    }
}
