/*
 * Declares the typed binding for the activity_object_panel_interaction layout. It exposes three
 * views other code reaches by name, plus the two bindable variables info and core. Static
 * factories inflate the layout or attach it to an existing view through ViewDataBinding. The
 * setters are abstract and are implemented in ActivityObjectPanelInteractionBindingImpl, while
 * getInfo and getCore read the protected fields that implementation writes.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectPanelInteractionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox liked;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final Button nFoto;

  /**
   * View here is it.evtevan.miocpm.object.View, not the Android class, which is why the
   * constructor and bind parameters spell out android.view.View in full.
   */
  @Bindable
  protected View.Info mInfo;

  @Bindable
  protected Core mCore;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks;
   * ActivityObjectPanelInteractionBindingImpl passes 1.
   */
  protected ActivityObjectPanelInteractionBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, CheckBox liked, LinearLayout line1, Button nFoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liked = liked;
    this.line1 = line1;
    this.nFoto = nFoto;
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

  /**
   * Delegates with the default binding component; when attachToRoot is false the inflated view is
   * not added to root, which then only supplies layout parameters.
   */
  @NonNull
  public static ActivityObjectPanelInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelInteractionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInteractionBinding>inflateInternal(inflater, R.layout.activity_object_panel_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjectPanelInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view carries no layout
   * parameters from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityObjectPanelInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInteractionBinding>inflateInternal(inflater, R.layout.activity_object_panel_interaction, null, false, component);
  }

  public static ActivityObjectPanelInteractionBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding returns for this layout id, so the view passed in must
   * be the root of an inflated activity_object_panel_interaction layout.
   */
  @Deprecated
  public static ActivityObjectPanelInteractionBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (ActivityObjectPanelInteractionBinding)bind(component, view, R.layout.activity_object_panel_interaction);
  }
}
