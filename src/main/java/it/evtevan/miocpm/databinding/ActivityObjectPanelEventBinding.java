/*
 * Exposes the views of the activity_object_panel_event layout: text views for an event's name,
 * category, artist, duration, location, price, reservation, typology and extra info, plus four
 * grouping RelativeLayouts. It also holds the bindable info and core variables.
 * ActivityObjectPanelEventBindingImpl fills these fields from the inflated view tree and
 * implements both setters, so setting info leads to a rebind that copies the name, the category
 * text and a visibility choice onto the views. The static factories create the binding through
 * ViewDataBinding using the layout id activity_object_panel_event.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectPanelEventBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentInfo;

  @NonNull
  public final TextView eventArtist;

  @NonNull
  public final TextView eventCategory;

  @NonNull
  public final RelativeLayout eventCreditsInfo;

  @NonNull
  public final TextView eventDuration;

  @NonNull
  public final RelativeLayout eventInfo;

  @NonNull
  public final TextView eventLocation;

  @NonNull
  public final TextView eventMoreInfo;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView eventPrice;

  @NonNull
  public final TextView eventReservation;

  @NonNull
  public final TextView eventTypology;

  @NonNull
  public final RelativeLayout typologyContent;

  /**
   * Holds the last value given to setInfo, which the subclass reads in executeBindings. Assigning
   * this field directly, without setInfo, marks nothing dirty, so no rebind follows.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Stored by setCore and returned by getCore; no view update shown reads it.
   */
  @Bindable
  protected Core mCore;

  /**
   * The thirteen view arguments arrive in the order the subclass reads them from its bindings
   * array, for example eventName from slot 1 and contentInfo from slot 4. Reordering either side
   * would swap the fields silently, since every view is cast only to TextView or RelativeLayout.
   */
  protected ActivityObjectPanelEventBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, RelativeLayout contentInfo, TextView eventArtist, TextView eventCategory,
      RelativeLayout eventCreditsInfo, TextView eventDuration, RelativeLayout eventInfo,
      TextView eventLocation, TextView eventMoreInfo, TextView eventName, TextView eventPrice,
      TextView eventReservation, TextView eventTypology, RelativeLayout typologyContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInfo = contentInfo;
    this.eventArtist = eventArtist;
    this.eventCategory = eventCategory;
    this.eventCreditsInfo = eventCreditsInfo;
    this.eventDuration = eventDuration;
    this.eventInfo = eventInfo;
    this.eventLocation = eventLocation;
    this.eventMoreInfo = eventMoreInfo;
    this.eventName = eventName;
    this.eventPrice = eventPrice;
    this.eventReservation = eventReservation;
    this.eventTypology = eventTypology;
    this.typologyContent = typologyContent;
  }

  /**
   * The subclass stores the value, sets its info dirty bit and requests a rebind; the views change
   * on the next executeBindings, not during this call.
   */
  public abstract void setInfo(@Nullable View.Info info);

  @Nullable
  public View.Info getInfo() {
    return mInfo;
  }

  /**
   * The subclass only stores the value, so calling this alone leaves the views as they are.
   */
  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component; attachToRoot
   * works as in LayoutInflater.
   */
  @NonNull
  public static ActivityObjectPanelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelEventBinding>inflateInternal(inflater, R.layout.activity_object_panel_event, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree with no parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityObjectPanelEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelEventBinding>inflateInternal(inflater, R.layout.activity_object_panel_event, null, false, component);
  }

  /**
   * Passes the activity_object_panel_event layout id along with the view, so the view must come
   * from that layout.
   */
  public static ActivityObjectPanelEventBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectPanelEventBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelEventBinding>bind(component, view, R.layout.activity_object_panel_event);
  }
}
