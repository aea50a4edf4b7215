/*
 * Holds the views and the Core variable of the no_results layout, plus the static factories that
 * inflate that layout or bind an existing view to it. A concrete subclass supplies setCore and the
 * logic that writes Core into the views. Each overload without a component passes
 * DataBindingUtil's default component to its counterpart, and that counterpart hands the layout id
 * to ViewDataBinding and casts the result.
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

public abstract class NoResultsBinding extends ViewDataBinding {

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
     * _localFieldCount tells the base class how many observable fields to track for change
     * listeners; the implementation passes 1, for Core.
     */
    protected NoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * The implementation stores the Core, registers for its property changes and requests a
     * rebind.
     */
    public abstract void setCore(@Nullable Core Core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; root may be null only when not
     * attaching.
     */
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (NoResultsBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.no_results, root, attachToRoot, bindingComponent);
    }
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root view is neither attached nor given parent layout
        // params.
        return (NoResultsBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.no_results, null, false, bindingComponent);
    }
    public static NoResultsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NoResultsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts whatever ViewDataBinding returns for this view and the no_results layout id.
        return (NoResultsBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.no_results);
    }
}
