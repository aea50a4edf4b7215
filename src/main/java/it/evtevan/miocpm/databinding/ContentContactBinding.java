/*
 * Declares the four button fields and the Core and Images variable slots of the contact content
 * layout, plus static factories that inflate R.layout.content_contact or bind an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * twins, which do the work through inflateInternal or the ViewDataBinding bind call. Both setters
 * are abstract and are left to a concrete subclass.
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

import it.evtevan.miocpm.R;

public abstract class ContentContactBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonContacts;

  @NonNull
  public final Button facebook;

  @NonNull
  public final Button instagram;

  /**
   * Both variables are returned by their getters without a lock and change only through the
   * abstract setters.
   */
  @Bindable
  protected daltatro.inc.databinding.Core mCore;

  @Bindable
  protected daltatro.inc.databinding.Images mImages;

  /**
   * The buttons arrive once, in this fixed order, and stay final afterwards.
   */
  protected ContentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCall, Button buttonContacts, Button facebook, Button instagram) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCall = buttonCall;
    this.buttonContacts = buttonContacts;
    this.facebook = facebook;
    this.instagram = instagram;
  }

  public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);

  @Nullable
  public daltatro.inc.databinding.Core getCore() {
    return mCore;
  }

  public abstract void setImages(@Nullable daltatro.inc.databinding.Images Images);

  @Nullable
  public daltatro.inc.databinding.Images getImages() {
    return mImages;
  }

  @NonNull
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentContactBinding>inflateInternal(inflater, R.layout.content_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is created unattached, and the caller must add it.
    return ViewDataBinding.<ContentContactBinding>inflateInternal(inflater, R.layout.content_contact, null, false, component);
  }

  public static ContentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of content_contact.
    return (ContentContactBinding)bind(component, view, R.layout.content_contact);
  }
}
