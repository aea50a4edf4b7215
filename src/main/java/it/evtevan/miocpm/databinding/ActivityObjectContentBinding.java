/*
 * Declares the typed handle for the activity_object_content layout. It holds a RelativeLayout
 * named main, six nested panel bindings, and two bindable variables: an info object and a Core.
 * The constructor stores the views a subclass hands in and registers each panel as a contained
 * binding, so this binding owns the panels. The static inflate and bind helpers create or attach
 * the concrete binding for this layout through ViewDataBinding. setInfo and setCore are left to
 * that subclass, while the getters read the protected fields the subclass fills.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ActivityObjectPanelContactsBinding panelContacts;

  @NonNull
  public final ActivityObjectPanelFuelBinding panelFuel;

  @NonNull
  public final PanelConditionGiftBinding panelGift;

  @NonNull
  public final ActivityObjectPanelInfoBinding panelInfo;

  @NonNull
  public final ActivityObjectPanelInitiativeBinding panelInitiative;

  @NonNull
  public final ActivityObjectPanelInteractionBinding panelInteraction;

  /**
   * Backing field for getInfo; only the subclass's setInfo writes it, so it stays null until a
   * value is set.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Backing field for getCore, written by the subclass's setCore alongside its change
   * registration.
   */
  @Bindable
  protected Core mCore;

  protected ActivityObjectContentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
      RelativeLayout main, ActivityObjectPanelContactsBinding panelContacts,
      ActivityObjectPanelFuelBinding panelFuel, PanelConditionGiftBinding panelGift,
      ActivityObjectPanelInfoBinding panelInfo, ActivityObjectPanelInitiativeBinding panelInitiative,
      ActivityObjectPanelInteractionBinding panelInteraction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.panelContacts = panelContacts;
    // Each panel is registered as contained right after it is stored, so a rebind requested by the
    // panel is routed through this binding rather than run on its own.
    setContainedBinding(this.panelContacts);
    this.panelFuel = panelFuel;
    setContainedBinding(this.panelFuel);
    this.panelGift = panelGift;
    setContainedBinding(this.panelGift);
    this.panelInfo = panelInfo;
    setContainedBinding(this.panelInfo);
    this.panelInitiative = panelInitiative;
    setContainedBinding(this.panelInitiative);
    this.panelInteraction = panelInteraction;
    setContainedBinding(this.panelInteraction);
  }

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

  @NonNull
  public static ActivityObjectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root supplies layout params and is the attach target
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_object_content and returns the binding registered for that layout id, cast
    // to this type.
    return ViewDataBinding.<ActivityObjectContentBinding>inflateInternal(inflater, R.layout.activity_object_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjectContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the tree is inflated without a parent's layout
    // params and is left detached.
    return ViewDataBinding.<ActivityObjectContentBinding>inflateInternal(inflater, R.layout.activity_object_content, null, false, component);
  }

  public static ActivityObjectContentBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectContentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_object_content instead of
    // inflating a new one; the cast relies on that layout id.
    return (ActivityObjectContentBinding)bind(component, view, R.layout.activity_object_content);
  }
}
