/*
 * Defines the public face of the client panel binding. It exposes four views as final fields and
 * holds Info and Core as bindable variables that a subclass sets. The view fields are assigned
 * once in the constructor from views the subclass has already found. The setters are abstract, so
 * the subclass decides how a new value reaches the views. The inflate and bind factories all use
 * the activity_main_home_panel_client layout, either with the library's default binding component
 * or with one passed in.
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

public abstract class ActivityMainHomePanelClientBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView buttonCoupon;
  @NonNull
  public final daltatro.inc.library.WideLayout buttonReceipts;
  @NonNull
  public final daltatro.inc.library.WideLayout buttonYourCard;
  @NonNull
  public final android.widget.LinearLayout row1;
  // variables
  @Bindable
  protected it.evtevan.miocpm.fragment.Home.Info mInfo;
  /**
   * Core last handed to this panel. getCore returns it, or null before any set.
   */
  @Bindable
  protected daltatro.inc.databinding.Core mCore;

  /**
   * _localFieldCount sets how many observable slots the base class allocates for the subclass.
   */
  protected ActivityMainHomePanelClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView buttonCoupon,
      daltatro.inc.library.WideLayout buttonReceipts, daltatro.inc.library.WideLayout buttonYourCard,
      android.widget.LinearLayout row1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCoupon = buttonCoupon;
    this.buttonReceipts = buttonReceipts;
    this.buttonYourCard = buttonYourCard;
    this.row1 = row1;
  }
  public abstract void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info);
  @Nullable
  public it.evtevan.miocpm.fragment.Home.Info getInfo() {
    return mInfo;
  }
  /**
   * The subclass decides which observer registration and dirty bits a new Core causes.
   */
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
  public static ActivityMainHomePanelClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMainHomePanelClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates the client panel layout and lets the library create and cast the matching binding.
   */
  @NonNull
  @Deprecated
  public static ActivityMainHomePanelClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainHomePanelClientBinding>inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_client, root, attachToRoot, bindingComponent);
  }
  @NonNull
  @Deprecated
  public static ActivityMainHomePanelClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainHomePanelClientBinding>inflateInternal(inflater, it.evtevan.miocpm.R.layout.activity_main_home_panel_client, null, false, bindingComponent);
  }
  /**
   * Binds a view already inflated from the client panel layout, using the default component.
   */
  public static ActivityMainHomePanelClientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainHomePanelClientBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMainHomePanelClientBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.activity_main_home_panel_client);
  }
}
