/*
 * Exposes the spinner, list and message text of the notifications layout and keeps the Core they
 * are bound to. Instances come from the inflate overloads, which inflate the layout through
 * inflateInternal, or from bind on an existing view. FragmentNotificationsBindingImpl fills the
 * three view fields through the constructor and implements setCore. That setCore also registers an
 * observer on the Core, so changes to busy, error and errorMsg reach the views. getCore returns
 * whatever setCore last stored.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.fragment_notifications: the notifications list, the spinner shown while
 * core is busy, and the text that shows core's error message.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar busy;

  /**
   * FragmentNotificationsBindingImpl binds no expression to the list, only to busy and
   * textNoResult.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textNoResult;

  @Bindable
  protected Core mCore;

  /**
   * FragmentNotificationsBindingImpl passes 1 as _localFieldCount, the one observed field being
   * core.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar busy, RecyclerView recycler, TextView textNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busy = busy;
    this.recycler = recycler;
    this.textNoResult = textNoResult;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the inflated layout is returned without a
    // parent.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_notifications layout for the cast to hold.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
