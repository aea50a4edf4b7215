/*
 * Declares the messages panel binding: two views as public fields, the info and core variables,
 * and static factories. The factories either inflate the messages panel layout or attach to an
 * existing view, and return its concrete binding. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ActivityMainHomePanelMessagesBinding extends ViewDataBinding {

    /**
     * Found only by id; no expression writes to it.
     */
    @NonNull
    public final android.widget.RelativeLayout messages;
    /**
     * The concrete class sets this text from the "small" message in core's home JSON.
     */
    @NonNull
    public final android.widget.TextView messagesTxt;
    // variables
    @Bindable
    protected it.evtevan.miocpm.fragment.Home.Info mInfo;
    /**
     * The concrete class observes core and rebinds when core is replaced or its home property
     * changes.
     */
    @Bindable
    protected Core mCore;

    /**
     * The subclass passes 1 observable slot, used for core.
     */
    protected ActivityMainHomePanelMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout messages
        , android.widget.TextView messagesTxt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messages = messages;
        this.messagesTxt = messagesTxt;
    }
    //getters
    @Nullable
    public it.evtevan.miocpm.fragment.Home.Info getInfo() {
        return mInfo;
    }
    /**
     * The concrete class stores this value without requesting a rebind.
     */
    public abstract void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info);
    @Nullable
    public Core getCore() {
        return mCore;
    }
    public abstract void setCore(@Nullable Core Core);
    //static methods
    @NonNull
    public static ActivityMainHomePanelMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelMessagesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_messages, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainHomePanelMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the tree is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelMessagesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_messages, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMainHomePanelMessagesBinding bind(@NonNull android.view.View view) {
        // Builds the binding over an already inflated view; the layout id picks the concrete
        // class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainHomePanelMessagesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityMainHomePanelMessagesBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_main_home_panel_messages);
    }
}
