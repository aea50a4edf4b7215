/*
 * Exposes the two views of the activity_object_panel_initiative layout, the dateToInitiative text
 * view and the line1 container, along with bindable info and core variables.
 * ActivityObjectPanelInitiativeBindingImpl supplies the setters and uses info's type only to show
 * or hide the panel root. The static inflate and bind methods create bindings through
 * ViewDataBinding with this layout's id.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;
import it.evtevan.miocpm.object.View;

public abstract class ActivityObjectPanelInitiativeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateToInitiative;

  @NonNull
  public final LinearLayout line1;

  /**
   * Last value stored by setInfo and the only variable that affects what the subclass displays.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Stored by setCore; no view update reads it.
   */
  @Bindable
  protected Core mCore;

  /**
   * dateToInitiative comes from slot 2 and line1 from slot 1 of the subclass's bindings array. The
   * order of the parameters here is what keeps each field on the right view.
   */
  protected ActivityObjectPanelInitiativeBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, TextView dateToInitiative, LinearLayout line1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateToInitiative = dateToInitiative;
    this.line1 = line1;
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
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityObjectPanelInitiativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelInitiativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInitiativeBinding>inflateInternal(inflater, R.layout.activity_object_panel_initiative, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjectPanelInitiativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attachment, using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivityObjectPanelInitiativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInitiativeBinding>inflateInternal(inflater, R.layout.activity_object_panel_initiative, null, false, component);
  }

  /**
   * The view must come from activity_object_panel_initiative, whose layout id the two-argument
   * form passes on.
   */
  public static ActivityObjectPanelInitiativeBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectPanelInitiativeBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInitiativeBinding>bind(component, view, R.layout.activity_object_panel_initiative);
  }
}
