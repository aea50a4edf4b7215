/*
 * Declares the typed binding for activity_coupon_view, a layout with a toolbar, an image view, a
 * progress bar, a HalfImageView, a RelativeLayout lCard and text views for name, value and ean,
 * plus the bindable Core value. The constructor stores the views a subclass finds in the inflated
 * tree in final public fields, setCore is left to that subclass, and the static inflate and bind
 * methods build instances from the activity_coupon_view layout, supplying DataBindingUtil's
 * default component when none is passed.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;
import daltatro.inc.library.HalfImageView;

import it.evtevan.miocpm.R;

public abstract class ActivityCouponViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView ean;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout lCard;
    @NonNull
    public final TextView name;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final HalfImageView qrCode;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView value;

    /**
     * Null until setCore is called; getCore returns it unchanged.
     */
    @Bindable
    protected Core mCore;

    /**
     * The view arguments are stored by position, so a subclass must pass them in the declared
     * order; being final, these fields cannot change afterwards.
     */
    protected ActivityCouponViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView ean, ImageView imageView, RelativeLayout lCard, TextView name
            , ProgressBar progressBar4, HalfImageView qrCode, Toolbar toolbar, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ean = ean;
        this.imageView = imageView;
        this.lCard = lCard;
        this.name = name;
        this.progressBar4 = progressBar4;
        this.qrCode = qrCode;
        this.toolbar = toolbar;
        this.value = value;
    }

    public abstract void setCore(@Nullable Core core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // Uses the activity_coupon_view layout id; the parent and attach flag follow
        // LayoutInflater.inflate.
        return ViewDataBinding.<ActivityCouponViewBinding>inflateInternal(inflater, R.layout.activity_coupon_view
                , root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponViewBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // With a null parent and false the new root is returned detached.
        return ViewDataBinding.<ActivityCouponViewBinding>inflateInternal(inflater, R.layout.activity_coupon_view
                , null, false, component);
    }

    public static ActivityCouponViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind matches the view against the activity_coupon_view layout id, and the
        // result is cast to this type.
        return (ActivityCouponViewBinding) bind(component, view, R.layout.activity_coupon_view);
    }
}
