/*
 * Declares typed references to the views of the discovery layout and two bindable values, Core and
 * DiscoveryActivity.Info. It also offers static factories that either inflate that layout or
 * attach to a tree already inflated from it. Each factory without a component argument passes the
 * library's default component to its deprecated twin, which hands R.layout.activity_discovery to
 * inflateInternal or bind. A subclass fills the final view fields through the protected
 * constructor and supplies the abstract setters. The getters only read the protected fields those
 * setters write.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.DiscoveryActivity;
import it.evtevan.miocpm.R;

public abstract class ActivityDiscoveryBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager container;
    @NonNull
    public final HorizontalScrollView filters;
    @NonNull
    public final Button mCategory;
    @NonNull
    public final Button mCity;
    @NonNull
    public final CheckBox mDiscount;
    @NonNull
    public final CheckBox mOpen;
    @NonNull
    public final Button mOrder;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Written by the subclass's setCore and null until a value is set. getCore returns it as
     * stored.
     */
    @Bindable
    protected daltatro.inc.databinding.Core mCore;
    @Bindable
    protected DiscoveryActivity.Info mInfo;

    protected ActivityDiscoveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appbar, androidx.viewpager.widget.ViewPager container,
        HorizontalScrollView filters, Button mCategory, Button mCity, CheckBox mDiscount,
        CheckBox mOpen, Button mOrder, androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
        com.google.android.material.tabs.TabLayout tabs, androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount tells the parent how many observable values this binding can watch. The
        // concrete subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.container = container;
        this.filters = filters;
        this.mCategory = mCategory;
        this.mCity = mCity;
        this.mDiscount = mDiscount;
        this.mOpen = mOpen;
        this.mOrder = mOrder;
        this.mainContent = mainContent;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }
    public abstract void setInfo(@Nullable DiscoveryActivity.Info Info);
    @Nullable
    public DiscoveryActivity.Info getInfo() {
        return mInfo;
    }

    @NonNull
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated tree is returned detached.
        return ViewDataBinding.<ActivityDiscoveryBinding>inflateInternal(inflater, R.layout.activity_discovery, null, false, component);
    }
    public static ActivityDiscoveryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDiscoveryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only for a view inflated from activity_discovery.
        return (ActivityDiscoveryBinding)bind(component, view, R.layout.activity_discovery);
    }
}
