/*
 * Abstract binding for the activity_object layout that keeps final references to the app bar,
 * toolbar, filter panel and filter controls, the list, the refresh container and the current Core.
 * Static inflate and bind methods create or attach a binding through ViewDataBinding with
 * R.layout.activity_object and cast the result to this type. ActivityObjectBindingImpl passes its
 * mapped views to the protected constructor and implements setCore, whose value getCore returns.
 * That subclass reads Core to set the filter controls' clickability, the filter panel's alpha, and
 * the visibility of mLiked and mReset.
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

public abstract class ActivityObjectBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.RelativeLayout content;
    /**
     * The HorizontalScrollView whose alpha the subclass sets from core.data; it is a different
     * view from panelFilter.
     */
    @NonNull
    public final android.widget.HorizontalScrollView filterPanel;
    @NonNull
    public final android.widget.Button mBrands;
    @NonNull
    public final android.widget.Button mCategory;
    /**
     * A CheckBox, unlike the other filter controls; the subclass shows it only when core.logged is
     * true.
     */
    @NonNull
    public final android.widget.CheckBox mLiked;
    @NonNull
    public final android.widget.Button mOrder;
    @NonNull
    public final android.widget.Button mRepart;
    /**
     * An ImageView that the subclass makes visible and clickable together with the filter buttons.
     */
    @NonNull
    public final android.widget.ImageView mReset;
    /**
     * Located by id, but the subclass's executeBindings never updates it.
     */
    @NonNull
    public final android.widget.Button mView;
    @NonNull
    public final android.widget.Button mVolantino;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    /**
     * A RelativeLayout separate from filterPanel; it is found by id and not bound to Core.
     */
    @NonNull
    public final android.widget.RelativeLayout panelFilter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Written by the subclass's setCore and read by its executeBindings and by getCore.
     */
    @Bindable
    protected daltatro.inc.databinding.Core mCore;

    /**
     * Sixteen view parameters in field order; the subclass casts each one from a fixed slot of its
     * mapped array, so reordering here means reordering there.
     */
    protected ActivityObjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.RelativeLayout content
        , android.widget.HorizontalScrollView filterPanel
        , android.widget.Button mBrands
        , android.widget.Button mCategory
        , android.widget.CheckBox mLiked
        , android.widget.Button mOrder
        , android.widget.Button mRepart
        , android.widget.ImageView mReset
        , android.widget.Button mView
        , android.widget.Button mVolantino
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , android.widget.RelativeLayout panelFilter
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.content = content;
        this.filterPanel = filterPanel;
        this.mBrands = mBrands;
        this.mCategory = mCategory;
        this.mLiked = mLiked;
        this.mOrder = mOrder;
        this.mRepart = mRepart;
        this.mReset = mReset;
        this.mView = mView;
        this.mVolantino = mVolantino;
        this.mainContent = mainContent;
        this.panelFilter = panelFilter;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
        this.toolbar = toolbar;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);

    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (it.evtevan.miocpm.databinding.ActivityObjectBinding)inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_object, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent by passing a null root to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (it.evtevan.miocpm.databinding.ActivityObjectBinding)inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_object, null, false, bindingComponent);
    }
    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_object, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityObjectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (it.evtevan.miocpm.databinding.ActivityObjectBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_object);
    }
}
