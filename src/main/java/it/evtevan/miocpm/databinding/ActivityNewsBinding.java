/*
 * Abstract binding for the activity_news layout that holds final references to seven of its views
 * and the current Core. Its static factories either inflate the layout or bind a view that is
 * already inflated. They go through ViewDataBinding.inflateInternal or bind with the layout id and
 * cast the result to this type. ActivityNewsBindingImpl supplies the views through the protected
 * constructor and implements setCore, which stores the value that getCore returns.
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

public abstract class ActivityNewsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    @NonNull
    public final android.widget.RelativeLayout content;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Starts null and is written only by the subclass's setCore; getCore reads it with no lock.
     */
    @Bindable
    protected daltatro.inc.databinding.Core mCore;

    /**
     * Arguments arrive in field order, and the subclass casts each one from a fixed slot of its
     * mapped array; _localFieldCount is the number of objects the binding observes.
     */
    protected ActivityNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appbar
        , android.widget.RelativeLayout content
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.content = content;
        this.mainContent = mainContent;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);

    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (it.evtevan.miocpm.databinding.ActivityNewsBinding)inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (it.evtevan.miocpm.databinding.ActivityNewsBinding)inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_news, null, false, bindingComponent);
    }
    @NonNull
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static it.evtevan.miocpm.databinding.ActivityNewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The deprecated overloads take an explicit component, and the non-deprecated ones pass
        // DataBindingUtil.getDefaultComponent() into them.
        return (it.evtevan.miocpm.databinding.ActivityNewsBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_news);
    }
}
