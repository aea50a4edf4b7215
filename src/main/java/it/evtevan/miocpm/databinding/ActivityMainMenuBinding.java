/*
 * Holds the menu tab's views and variables: the login and register buttons and the drawer's
 * NavigationView are fixed at construction, and core and images sit in protected fields behind
 * abstract setters. Each static inflate and bind method ends in inflateInternal or bind with
 * R.layout.activity_main_menu, so callers get the concrete binding for that layout.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import daltatro.inc.databinding.Core;
import daltatro.inc.databinding.Images;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.activity_main_menu: the login and register buttons, shown only while
 * nobody is logged in, and the drawer menu. Its variables are core and images.
 */
public abstract class ActivityMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final NavigationView navMenu;

  /**
   * The subclass observes this object; its logged property decides whether the login panel is
   * shown, and a null core counts as logged out.
   */
  @Bindable
  protected Core mCore;

  /**
   * Only stored by the subclass; getImages returns whatever was last set, or null.
   */
  @Bindable
  protected Images mImages;

  protected ActivityMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin, Button buttonRegister, NavigationView navMenu) {
    // Passes the count of observed variables; the subclass uses one, for core.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.navMenu = navMenu;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  public abstract void setImages(@Nullable Images images);

  @Nullable
  public Images getImages() {
    return mImages;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the menu is added to root at once; with false root is used only for
    // layout params.
    return ViewDataBinding.<ActivityMainMenuBinding>inflateInternal(inflater, R.layout.activity_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainMenuBinding>inflateInternal(inflater, R.layout.activity_main_menu, null, false, component);
  }

  public static ActivityMainMenuBinding bind(@NonNull View view) {
    // Same as the two-argument bind with the default component, which is null unless one was set
    // through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main_menu layout for the cast to hold.
    return (ActivityMainMenuBinding)bind(component, view, R.layout.activity_main_menu);
  }
}
