/*
 * Declares the typed binding for the activity_page_site layout, exposing its progressBar and
 * webview and the bindable Core that drives their visibility. setCore is abstract and implemented
 * in ActivityPageSiteBindingImpl, and getCore reads the field that implementation writes. The
 * static inflate and bind methods create or attach the layout through ViewDataBinding with the
 * default or a supplied component.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.R;

public abstract class ActivityPageSiteBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * Written by the subclass setter; getCore returns it as stored and is null until a core is set.
   */
  @Bindable
  protected Core mCore;

  protected ActivityPageSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityPageSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPageSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPageSiteBinding>inflateInternal(inflater, R.layout.activity_page_site, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPageSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the root view has no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityPageSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPageSiteBinding>inflateInternal(inflater, R.layout.activity_page_site, null, false, component);
  }

  public static ActivityPageSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_page_site layout; the binding returned for that
   * layout id is cast to this type.
   */
  @Deprecated
  public static ActivityPageSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPageSiteBinding)bind(component, view, R.layout.activity_page_site);
  }
}
