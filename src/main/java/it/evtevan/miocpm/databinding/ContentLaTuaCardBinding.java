/*
 * Holds the Core bound to the card screen content and offers the usual ways to get an instance.
 * The inflate overloads build the layout through inflateInternal, and bind wraps a view already
 * inflated from it. The layout has no view fields here, so the constructor only passes the
 * component, root and local field count to ViewDataBinding. ContentLaTuaCardBindingImpl passes 0
 * because it observes nothing.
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

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.content_la_tua_card, the content of the card screen. Core is its only
 * variable.
 */
public abstract class ContentLaTuaCardBinding extends ViewDataBinding {
  @Bindable
  protected Core mCore;

  protected ContentLaTuaCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * ContentLaTuaCardBindingImpl only stores the value, so changing the Core changes no view on
   * this screen.
   */
  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static ContentLaTuaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLaTuaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentLaTuaCardBinding>inflateInternal(inflater, R.layout.content_la_tua_card, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLaTuaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLaTuaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<ContentLaTuaCardBinding>inflateInternal(inflater, R.layout.content_la_tua_card, null, false, component);
  }

  public static ContentLaTuaCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLaTuaCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated content_la_tua_card layout for the cast to hold.
    return (ContentLaTuaCardBinding)bind(component, view, R.layout.content_la_tua_card);
  }
}
