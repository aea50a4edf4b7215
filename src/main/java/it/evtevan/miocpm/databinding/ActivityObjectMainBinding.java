/*
 * Declares the typed handle for the activity_object_main screen layout. It covers the app bar,
 * collapsing toolbar, coordinator, map button, busy overlay, progress bar and several containers,
 * plus the bindable info and Core variables. The constructor only stores the views a subclass
 * pulls from the inflated tree and registers no contained binding itself. The static inflate and
 * bind helpers create or attach the concrete binding for R.layout.activity_object_main, and
 * setInfo and setCore are left to that subclass.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Overlay whose visibility the subclass ties to Core's busy flag.
   */
  @NonNull
  public final RelativeLayout busyLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Map button; the subclass shows it only when info's type is "attivita" and Core is not busy.
   */
  @NonNull
  public final FloatingActionButton fabMap;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Container into which the subclass includes activity_object_content.
   */
  @NonNull
  public final LinearLayout lin;

  /**
   * Root view of the layout, taken from binding slot 0.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setInfo and forwarded to the included content binding.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Written by the subclass's setCore, which also registers it for change notifications.
   */
  @Bindable
  protected Core mCore;

  protected ActivityObjectMainBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout busyLayout,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, FloatingActionButton fabMap,
      RelativeLayout imageLayout, LinearLayout lin, RelativeLayout mainLayout,
      ProgressBar progressBar7, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.busyLayout = busyLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.fabMap = fabMap;
    this.imageLayout = imageLayout;
    this.lin = lin;
    this.mainLayout = mainLayout;
    this.progressBar7 = progressBar7;
    this.toolbar = toolbar;
  }

  public abstract void setInfo(@Nullable View.Info info);

  @Nullable
  public View.Info getInfo() {
    return mInfo;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static ActivityObjectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root is the attach target only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_object_main and returns the binding registered for that layout id, cast to
    // this type.
    return ViewDataBinding.<ActivityObjectMainBinding>inflateInternal(inflater, R.layout.activity_object_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated tree detached, without a parent's
    // layout params.
    return ViewDataBinding.<ActivityObjectMainBinding>inflateInternal(inflater, R.layout.activity_object_main, null, false, component);
  }

  public static ActivityObjectMainBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a view tree already inflated from activity_object_main instead of inflating a new one.
    return (ActivityObjectMainBinding)bind(component, view, R.layout.activity_object_main);
  }
}
