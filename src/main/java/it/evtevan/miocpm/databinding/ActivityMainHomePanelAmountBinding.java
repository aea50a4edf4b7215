/*
 * Defines the public face of the amount panel binding: its views as final fields, the Info and
 * Core variables, and factory methods. The view fields are set once in the constructor from
 * whatever the subclass maps. setInfo and setCore are abstract, so the subclass decides which
 * changes trigger a rebind. The inflate and bind methods all go through the library with the
 * activity_main_home_panel_amount layout, either with the default binding component or with one
 * passed in.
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

public abstract class ActivityMainHomePanelAmountBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView amount;
  @NonNull
  public final android.widget.TextView amountText;
  @NonNull
  public final android.widget.TextView amountTextRegister;
  @NonNull
  public final android.widget.RelativeLayout amounts;
  @NonNull
  public final android.widget.RelativeLayout homeRegister;
  // variables
  @Bindable
  protected it.evtevan.miocpm.fragment.Home.Info mInfo;
  /**
   * The Core the panel shows. getCore returns it as last set, or null before any call.
   */
  @Bindable
  protected daltatro.inc.databinding.Core mCore;

  /**
   * Receives views the subclass has already looked up and stores them. _localFieldCount tells the
   * base class how many observable slots the subclass uses.
   */
  protected ActivityMainHomePanelAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView amount, android.widget.TextView amountText,
      android.widget.TextView amountTextRegister, android.widget.RelativeLayout amounts,
      android.widget.RelativeLayout homeRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountText = amountText;
    this.amountTextRegister = amountTextRegister;
    this.amounts = amounts;
    this.homeRegister = homeRegister;
  }
  /**
   * The subclass decides whether assigning Info schedules a rebind.
   */
  public abstract void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info);
  @Nullable
  public it.evtevan.miocpm.fragment.Home.Info getInfo() {
    return mInfo;
  }
  public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
  @Nullable
  public daltatro.inc.databinding.Core getCore() {
    return mCore;
  }
  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityMainHomePanelAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainHomePanelAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the amount panel layout and returns its binding, cast to this type by the library.
   */
  @NonNull
  @Deprecated
  public static ActivityMainHomePanelAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainHomePanelAmountBinding>inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_amount, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static ActivityMainHomePanelAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainHomePanelAmountBinding>inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_amount, null, false, bindingComponent);
  }
  /**
   * Binds a view that was inflated from the amount panel layout without data binding, using the
   * default component.
   */
  public static ActivityMainHomePanelAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainHomePanelAmountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMainHomePanelAmountBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_main_home_panel_amount);
  }
}
