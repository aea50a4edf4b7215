/*
 * Exposes the no-result panel and its message text for the coupon layout and holds the Core bound
 * to it. The inflate overloads build the layout through inflateInternal, and bind attaches to a
 * view already inflated from it. A subclass passes both views to the constructor, which keeps them
 * in final fields. It also implements setCore to store the Core that getCore returns.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Base type for R.layout.no_result_coupon: the panel and the text that shows core's error
 * message.
 */
public abstract class NoResultCouponBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout noResult;

  @NonNull
  public final TextView textNoResult;

  @Bindable
  protected Core mCore;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass
   * registers. The two views are stored in the order noResult, then textNoResult.
   */
  protected NoResultCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout noResult, TextView textNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResult = noResult;
    this.textNoResult = textNoResult;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static NoResultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil. When attachToRoot is false, root, if
    // given, only supplies layout parameters. When it is true, the layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NoResultCouponBinding>inflateInternal(inflater, R.layout.no_result_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static NoResultCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoResultCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NoResultCouponBinding>inflateInternal(inflater, R.layout.no_result_coupon, null, false, component);
  }

  public static NoResultCouponBinding bind(@NonNull View view) {
    // Goes through the two-argument bind with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoResultCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated no_result_coupon layout for the cast to hold.
    return (NoResultCouponBinding)bind(component, view, R.layout.no_result_coupon);
  }
}
