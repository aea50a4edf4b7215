/*
 * Offers the inflate and bind forms for the activity_ricette layout, each ending in
 * ViewDataBinding.inflateInternal or the base bind with that layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The subclass
 * ActivityRicetteBindingImpl maps just the root view, and its binding pass clears its flags
 * without touching any view.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.activity_ricette. It binds only the root and has no variables.
 */
public abstract class ActivityRicetteBinding extends ViewDataBinding {
  /**
   * ActivityRicetteBindingImpl gives 0 here, so the base watches no observable fields for this
   * layout.
   */
  protected ActivityRicetteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parent supplies layout params for the inflated root, which LayoutInflater adds to that
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityRicetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRicetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRicetteBinding>inflateInternal(inflater, R.layout.activity_ricette, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRicetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRicetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRicetteBinding>inflateInternal(inflater, R.layout.activity_ricette, null, false, component);
  }

  /**
   * Looks up the binding for an already inflated activity_ricette root, using the default
   * component.
   */
  public static ActivityRicetteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRicetteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_ricette layout for the cast to hold.
    return (ActivityRicetteBinding)bind(component, view, R.layout.activity_ricette);
  }
}
