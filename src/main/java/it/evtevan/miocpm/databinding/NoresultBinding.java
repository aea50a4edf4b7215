/*
 * Holds the views and the Core variable of the noresult layout, together with static factories
 * that inflate the layout or bind an existing view to it. setCore and the binding logic come from
 * a concrete subclass. Overloads without a component use DataBindingUtil's default component and
 * forward to the overloads that take one, which pass the noresult layout id to ViewDataBinding and
 * cast what it returns.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

public abstract class NoresultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final Button moreResultsa;
    @NonNull
    public final RelativeLayout noResult;
    @NonNull
    public final TextView textNoResult;
    // variables
    @Bindable
    protected Core mCore;

    /**
     * The subclass resolves each view from its slot and passes 1 as _localFieldCount, for the
     * observable Core.
     */
    protected NoresultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageButton
        , Button moreResultsa
        , RelativeLayout noResult
        , TextView textNoResult
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.moreResultsa = moreResultsa;
        this.noResult = noResult;
        this.textNoResult = textNoResult;
    }

    /**
     * The implementation stores the Core, observes it and requests a rebind.
     */
    public abstract void setCore(@Nullable Core Core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    /**
     * attachToRoot true adds the inflated layout to root, which then must not be null.
     */
    public static NoresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NoresultBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.noresult, root, attachToRoot, bindingComponent);
    }
    public static NoresultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoresultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the result is detached and gets no parent layout params.
        return (NoresultBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.noresult, null, false, bindingComponent);
    }
    public static NoresultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoresultBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding returns for this view and the noresult layout id.
        return (NoresultBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.noresult);
    }
}
