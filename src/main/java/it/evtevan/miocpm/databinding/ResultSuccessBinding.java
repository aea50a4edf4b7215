/*
 * Declares the view references and the Core variable for the result_success layout, plus static
 * factories that build its binding. The inflate overloads inflate that layout, and the bind
 * overloads wrap a view already inflated from it. Each factory casts the result to this type. A
 * concrete subclass supplies setCore and the rebinding logic, and getCore returns whatever mCore
 * holds.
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

import it.evtevan.miocpm.R;

public abstract class ResultSuccessBinding extends ViewDataBinding {
    /**
     * The three views are final and assigned once in the constructor, from the bindings array the
     * subclass unpacks.
     */
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final RelativeLayout resultSuccess;
    @NonNull
    public final TextView textSuccessResult;
    @Bindable
    protected Core mCore;

    protected ResultSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageButton
        , RelativeLayout resultSuccess
        , TextView textSuccessResult
    ) {
        // _localFieldCount is the number of observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.resultSuccess = resultSuccess;
        this.textSuccessResult = textSuccessResult;
    }
    public abstract void setCore(@Nullable Core Core);
    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static ResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload takes an explicit one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes inflateInternal produced this binding type for R.layout.result_success.
        return (ResultSuccessBinding)inflateInternal(inflater, R.layout.result_success, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ResultSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root to
        // a view tree.
        return (ResultSuccessBinding)inflateInternal(inflater, R.layout.result_success, null, false, bindingComponent);
    }
    @NonNull
    public static ResultSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ResultSuccessBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from result_success, or the cast to this type does not hold.
        return (ResultSuccessBinding)bind(bindingComponent, view, R.layout.result_success);
    }
}
