/*
 * Gives typed access to the ten text views of the activity_object_panel_contacts layout. It also
 * holds two bindable variables, an info object of type View.Info and a Core, which a concrete
 * subclass binds through its own setInfo and setCore. Every static inflate and bind factory ends
 * in ViewDataBinding's inflateInternal or bind with this layout's id. The shorter overloads only
 * add DataBindingUtil's default component. Both getters return whatever the last setter stored, or
 * null before any setter runs.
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

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectPanelContactsBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cell;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView opening;

  @NonNull
  public final TextView openingTxt;

  @NonNull
  public final TextView openingTxtInfo;

  @NonNull
  public final TextView telephone;

  @NonNull
  public final TextView titleContacts;

  @NonNull
  public final TextView web;

  @NonNull
  public final TextView when;

  /**
   * Read by getInfo and written only through the subclass's setInfo, so how it reaches the views
   * depends entirely on that implementation.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Returned by getCore; nothing in this class reads it for a view.
   */
  @Bindable
  protected Core mCore;

  /**
   * Receives view references already resolved from the inflated layout in a fixed parameter order.
   * A subclass that passed them in another order would leave fields such as email pointing at the
   * wrong views.
   */
  protected ActivityObjectPanelContactsBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, TextView address, TextView cell, TextView email, TextView opening,
      TextView openingTxt, TextView openingTxtInfo, TextView telephone, TextView titleContacts,
      TextView web, TextView when) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cell = cell;
    this.email = email;
    this.opening = opening;
    this.openingTxt = openingTxt;
    this.openingTxtInfo = openingTxtInfo;
    this.telephone = telephone;
    this.titleContacts = titleContacts;
    this.web = web;
    this.when = when;
  }

  /**
   * Left to the subclass, which decides whether storing a value also marks the binding dirty and
   * schedules a rebind.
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
   * With attachToRoot true the new view tree is added to root; with false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityObjectPanelContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelContactsBinding>inflateInternal(inflater, R.layout.activity_object_panel_contacts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityObjectPanelContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelContactsBinding>inflateInternal(inflater, R.layout.activity_object_panel_contacts, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_object_panel_contacts, because that layout id
   * is what the two-argument form passes on.
   */
  public static ActivityObjectPanelContactsBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectPanelContactsBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelContactsBinding>bind(component, view, R.layout.activity_object_panel_contacts);
  }
}
