/*
 * Declares the views of the home layout, including bindings for two included panels, and two
 * bindable values, Home.Info and Core. The getters are defined here and the setters are left to a
 * subclass. The protected constructor stores each reference and links both panel bindings as
 * contained bindings, so they take part in this binding's update passes. Static inflate overloads
 * build the tree from activity_main_home with or without a parent, and bind attaches to a tree
 * already inflated from it. Each overload without a component argument supplies the default one.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.fragment.Home;

public abstract class ActivityMainHomeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout contentMain;
    @NonNull
    public final android.widget.TextView helloApp;
    @NonNull
    public final android.widget.ImageView logoapp;
    /**
     * This is the binding of an included panel layout rather than a plain view, and it exposes
     * that panel's own fields.
     */
    @NonNull
    public final ActivityMainHomePanelClientBinding panelClient;
    @NonNull
    public final ActivityMainHomePanelMessagesBinding panelMessages;
    @NonNull
    public final android.widget.RelativeLayout panelUser;
    @NonNull
    public final android.widget.ProgressBar progressBar2;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout rowAmounts;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager sliderBanner;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRecycler;

    /**
     * Both bindable values stay null until the subclass setters store them.
     */
    @Bindable
    protected Home.Info mInfo;
    @Bindable
    protected daltatro.inc.databinding.Core mCore;

    protected ActivityMainHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.RelativeLayout contentMain, android.widget.TextView helloApp,
        android.widget.ImageView logoapp, ActivityMainHomePanelClientBinding panelClient,
        ActivityMainHomePanelMessagesBinding panelMessages,
        android.widget.RelativeLayout panelUser, android.widget.ProgressBar progressBar2,
        android.widget.RelativeLayout relativeLayout, android.widget.RelativeLayout rowAmounts,
        android.widget.ScrollView scrollView, androidx.viewpager.widget.ViewPager sliderBanner,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRecycler) {
        // _localFieldCount sizes the parent's table of observed values before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentMain = contentMain;
        this.helloApp = helloApp;
        this.logoapp = logoapp;
        this.panelClient = panelClient;
        // Linking each panel right after assigning it ties the child's rebind requests to this
        // binding, so both panels update together with it.
        setContainedBinding(this.panelClient);
        this.panelMessages = panelMessages;
        setContainedBinding(this.panelMessages);
        this.panelUser = panelUser;
        this.progressBar2 = progressBar2;
        this.relativeLayout = relativeLayout;
        this.rowAmounts = rowAmounts;
        this.scrollView = scrollView;
        this.sliderBanner = sliderBanner;
        this.swipeRecycler = swipeRecycler;
    }
    public abstract void setInfo(@Nullable Home.Info Info);
    @Nullable
    public Home.Info getInfo() {
        return mInfo;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot reach the inflater unchanged, so with attachToRoot true the new
        // tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainHomeBinding>inflateInternal(inflater, R.layout.activity_main_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ActivityMainHomeBinding>inflateInternal(inflater, R.layout.activity_main_home, null, false, component);
    }
    public static ActivityMainHomeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_main_home.
        return (ActivityMainHomeBinding)bind(component, view, R.layout.activity_main_home);
    }
}
