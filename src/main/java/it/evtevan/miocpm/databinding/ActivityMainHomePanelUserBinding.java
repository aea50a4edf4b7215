/*
 * Holds the views and variables of the home buttons panel. The four button views arrive through
 * the constructor from a subclass, and the static inflate and bind methods obtain that subclass
 * for R.layout.activity_main_home_panel_user through the data binding library. Info and core live
 * in protected fields that the getters read back, while the setters stay abstract so the subclass
 * decides whether a change leads to a rebind.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.fragment.Home;

/**
 * Base type for R.layout.activity_main_home_panel_user: the gifts, initiatives, stores and
 * partner buttons of the home screen. Info and core are passed down from the client panel.
 */
public abstract class ActivityMainHomePanelUserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonGift;

  @NonNull
  public final RelativeLayout buttonIniziative;

  @NonNull
  public final RelativeLayout buttonPartner;

  @NonNull
  public final RelativeLayout buttonStores;

  /**
   * Protected so the subclass setter can write it; stays null until setInfo or setVariable stores
   * a value.
   */
  @Bindable
  protected Home.Info mInfo;

  @Bindable
  protected Core mCore;

  protected ActivityMainHomePanelUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonGift, RelativeLayout buttonIniziative,
      RelativeLayout buttonPartner, RelativeLayout buttonStores) {
    // The count tells the base class how many observable variables the subclass will register for
    // change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGift = buttonGift;
    this.buttonIniziative = buttonIniziative;
    this.buttonPartner = buttonPartner;
    this.buttonStores = buttonStores;
  }

  public abstract void setInfo(@Nullable Home.Info info);

  @Nullable
  public Home.Info getInfo() {
    return mInfo;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static ActivityMainHomePanelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainHomePanelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the panel is not added to it.
    return ViewDataBinding.<ActivityMainHomePanelUserBinding>inflateInternal(inflater, R.layout.activity_main_home_panel_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainHomePanelUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainHomePanelUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the panel gets no layout params until the caller adds it to a
    // container.
    return ViewDataBinding.<ActivityMainHomePanelUserBinding>inflateInternal(inflater, R.layout.activity_main_home_panel_user, null, false, component);
  }

  public static ActivityMainHomePanelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainHomePanelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main_home_panel_user layout for the cast to hold.
    return (ActivityMainHomePanelUserBinding)bind(component, view, R.layout.activity_main_home_panel_user);
  }
}
