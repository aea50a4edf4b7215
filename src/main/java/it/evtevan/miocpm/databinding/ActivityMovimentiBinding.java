/*
 * Holds the movements screen's views, passed once to the constructor and kept in final fields,
 * plus core as its single variable behind an abstract setter and a getter on the protected field.
 * The static inflate and bind methods go through the data binding library with
 * R.layout.activity_movimenti to return the concrete binding for that layout.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.activity_movimenti: the card movements list with its pull to refresh,
 * and the no-results panel that the subclass feeds with core.
 */
public abstract class ActivityMovimentiBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final HorizontalScrollView filterPanel;

  @NonNull
  public final Button mCampaign;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Core mCore;

  /**
   * The views come in the sorted order of their field names, and a subclass must pass them in
   * exactly this order; each is stored once and never replaced.
   */
  protected ActivityMovimentiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout content, HorizontalScrollView filterPanel,
      Button mCampaign, CoordinatorLayout mainContent, RecyclerView recycler,
      SwipeRefreshLayout swipeContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.filterPanel = filterPanel;
    this.mCampaign = mCampaign;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  /**
   * Abstract: the subclass decides whether storing a new core also schedules a rebind of the
   * layout.
   */
  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    // Returns the last core stored by the subclass setter, or null before any was set.
    return mCore;
  }

  @NonNull
  public static ActivityMovimentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovimentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the screen is added to root right away; with false root only provides
    // layout params.
    return ViewDataBinding.<ActivityMovimentiBinding>inflateInternal(inflater, R.layout.activity_movimenti, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMovimentiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMovimentiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params until it is placed in a container.
    return ViewDataBinding.<ActivityMovimentiBinding>inflateInternal(inflater, R.layout.activity_movimenti, null, false, component);
  }

  public static ActivityMovimentiBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMovimentiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_movimenti layout for the cast to hold.
    return (ActivityMovimentiBinding)bind(component, view, R.layout.activity_movimenti);
  }
}
