/*
 * Gives typed entry points for activity_user_card and holds what its views share: the toolbar
 * reference and the Core variable. The inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or the base bind with this layout id, filling in the default
 * component when none is given. ActivityUserCardBindingImpl implements setCore, which stores the
 * value in mCore and forwards it to the included card content on the next binding pass.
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

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.activity_user_card: the toolbar plus the included card content, to
 * which the subclass forwards core.
 */
public abstract class ActivityUserCardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Core mCore;

  /**
   * The subclass passes the toolbar found by its id in slot 2 of the binding array, and a local
   * field count of 1 for observing Core.
   */
  protected ActivityUserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setCore(@Nullable Core core);

  /**
   * Returns the last value given to setCore, or null before any call.
   */
  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCardBinding>inflateInternal(inflater, R.layout.activity_user_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCardBinding>inflateInternal(inflater, R.layout.activity_user_card, null, false, component);
  }

  public static ActivityUserCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_card layout for the cast to hold.
    return (ActivityUserCardBinding)bind(component, view, R.layout.activity_user_card);
  }
}
