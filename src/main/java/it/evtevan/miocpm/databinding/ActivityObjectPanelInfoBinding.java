/*
 * Exposes the views of the activity_object_panel_info layout: the description,
 * descriptionCategory, descriptionRepart, descriptionTitle, price and productNote text views, and
 * the panelInfoProduct and priceLayout containers. It also holds the bindable info and core
 * variables. Their setters are abstract, so a concrete subclass decides which views change when
 * info is set. The static inflate and bind factories end in ViewDataBinding with this layout's id,
 * and the overloads without a component add DataBindingUtil's default one.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class ActivityObjectPanelInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionCategory;

  @NonNull
  public final TextView descriptionRepart;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final RelativeLayout panelInfoProduct;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView productNote;

  /**
   * Holds whatever the subclass's setInfo last stored; getInfo returns it unchanged, null before
   * any call.
   */
  @Bindable
  protected View.Info mInfo;

  /**
   * Returned by getCore; this class never reads it for a view.
   */
  @Bindable
  protected Core mCore;

  /**
   * The eight view arguments map one-to-one onto the final fields in the listed order. Since six
   * of them are TextViews, passing them in the wrong order would swap text between fields such as
   * price and productNote without any error.
   */
  protected ActivityObjectPanelInfoBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, TextView description, TextView descriptionCategory,
      TextView descriptionRepart, TextView descriptionTitle, RelativeLayout panelInfoProduct,
      TextView price, LinearLayout priceLayout, TextView productNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.descriptionCategory = descriptionCategory;
    this.descriptionRepart = descriptionRepart;
    this.descriptionTitle = descriptionTitle;
    this.panelInfoProduct = panelInfoProduct;
    this.price = price;
    this.priceLayout = priceLayout;
    this.productNote = productNote;
  }

  /**
   * Left to the subclass, which decides whether storing info also schedules a rebind.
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
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityObjectPanelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityObjectPanelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInfoBinding>inflateInternal(inflater, R.layout.activity_object_panel_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityObjectPanelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached, passing a null root and false to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityObjectPanelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInfoBinding>inflateInternal(inflater, R.layout.activity_object_panel_info, null, false, component);
  }

  /**
   * Delegates with the default component; the view must come from activity_object_panel_info.
   */
  public static ActivityObjectPanelInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityObjectPanelInfoBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityObjectPanelInfoBinding>bind(component, view, R.layout.activity_object_panel_info);
  }
}
