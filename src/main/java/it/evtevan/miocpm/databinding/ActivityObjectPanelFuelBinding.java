/*
 * Holds the two views of the activity_object_panel_fuel layout, a RecyclerView named priceFuels
 * and a titleContacts text view, plus bindable info and core variables whose setters a subclass
 * implements. The static inflate and bind methods pass this layout's id to ViewDataBinding; the
 * short overloads add DataBindingUtil's default component first.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectPanelFuelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView priceFuels;

  @NonNull
  public final TextView titleContacts;

  /**
   * Returned by getInfo; it stays null until the subclass's setInfo stores a value.
   */
  @Bindable
  protected View.Info mInfo;

  @Bindable
  protected Core mCore;

  /**
   * Only keeps the RecyclerView reference; its adapter and layout manager are not set here, so the
   * list shows nothing until something else supplies them.
   */
  protected ActivityObjectPanelFuelBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, RecyclerView priceFuels, TextView titleContacts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceFuels = priceFuels;
    this.titleContacts = titleContacts;
  }

  /**
   * Left to the subclass, which decides whether a new value triggers a rebind.
   */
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

  /**
   * When attachToRoot is false, root still supplies layout parameters for the inflated tree.
   */
  @NonNull
  public static ActivityObjectPanelFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelFuelBinding>inflateInternal(inflater, R.layout.activity_object_panel_fuel, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityObjectPanelFuelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelFuelBinding>inflateInternal(inflater, R.layout.activity_object_panel_fuel, null, false, component);
  }

  /**
   * Uses the default component, as the one-argument inflate does, and needs a view from
   * activity_object_panel_fuel.
   */
  public static ActivityObjectPanelFuelBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectPanelFuelBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelFuelBinding>bind(component, view, R.layout.activity_object_panel_fuel);
  }
}
