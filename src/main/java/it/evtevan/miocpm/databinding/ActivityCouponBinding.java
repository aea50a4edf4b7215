/*
 * Declares the typed binding for activity_coupon, a coordinator layout with an app bar, toolbar,
 * tab strip and view pager, exposing those views as final fields and holding the bindable Core
 * value. A subclass constructor supplies the views found in the inflated tree, setCore is left to
 * that subclass, and the static inflate and bind methods build instances from the activity_coupon
 * layout, filling in DataBindingUtil's default component when none is given.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

public abstract class ActivityCouponBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ViewPager container;
    /**
     * The layout root; the subclass passes bindings slot 0 here.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Last value given to setCore, null until then; getCore returns it unchanged.
     */
    @Bindable
    protected Core mCore;

    /**
     * _localFieldCount tells the base class how many observed objects this binding tracks; the
     * subclass passes 1, for core.
     */
    protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbar, ViewPager container
            , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent, TabLayout tabs
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.container = container;
        this.mainContent = mainContent;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    public abstract void setCore(@Nullable Core core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater.inflate; with attachToRoot false the new
        // hierarchy is not added to root.
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon
                , root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<ActivityCouponBinding>inflateInternal(inflater, R.layout.activity_coupon
                , null, false, component);
    }

    public static ActivityCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCouponBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind matches the view against the activity_coupon layout id, and the result is
        // cast to this type.
        return (ActivityCouponBinding) bind(component, view, R.layout.activity_coupon);
    }
}
