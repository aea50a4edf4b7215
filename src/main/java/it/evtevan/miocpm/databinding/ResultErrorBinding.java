/*
 * Holds the image button, container and text view of the result_error layout plus a bindable Core,
 * and static factories that inflate that layout or bind an existing view to it. setCore and the
 * code that fills the views from Core come from a concrete subclass. Each overload without a
 * component passes DataBindingUtil's default component to the one that takes it, which calls
 * ViewDataBinding with the result_error layout id.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

public abstract class ResultErrorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final RelativeLayout resultSuccess;
    @NonNull
    public final TextView textSuccessResult;
    // variables
    @Bindable
    protected Core mCore;

    /**
     * The subclass resolves each view from its slot; _localFieldCount is the number of observable
     * fields the base class tracks.
     */
    protected ResultErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageButton
        , RelativeLayout resultSuccess
        , TextView textSuccessResult
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.resultSuccess = resultSuccess;
        this.textSuccessResult = textSuccessResult;
    }

    /**
     * The implementation decides how the stored Core reaches the views.
     */
    public abstract void setCore(@Nullable Core Core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    /**
     * attachToRoot true adds the inflated layout to root, so root must then be non-null.
     */
    public static ResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ResultErrorBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.result_error, root, attachToRoot, bindingComponent);
    }
    public static ResultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the result is detached and gets no parent layout params.
        return (ResultErrorBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.result_error, null, false, bindingComponent);
    }
    public static ResultErrorBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ResultErrorBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding returns for this view and the result_error layout id.
        return (ResultErrorBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.result_error);
    }
}
