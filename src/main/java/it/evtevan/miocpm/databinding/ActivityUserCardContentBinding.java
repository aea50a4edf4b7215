/*
 * Gives typed access to the views of the user card layout and holds the Core it is bound to. A
 * caller gets an instance from one of the inflate overloads, all of which end in inflateInternal
 * with the card layout, or from bind on a view already inflated from it. A subclass passes the
 * mapped views to the constructor and implements setCore, which stores the Core that getCore
 * returns.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;
import daltatro.inc.library.SquareImageView;

import it.evtevan.miocpm.R;

/**
 * Base type for R.layout.activity_user_card_content: the card image, the QR code with its
 * spinner, and the formatted card number read from core.
 */
public abstract class ActivityUserCardContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout layotWhite;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final SquareImageView qrCode;

  @NonNull
  public final TextView textView3;

  /**
   * Read by getCore and written through the subclass's setCore.
   */
  @Bindable
  protected Core mCore;

  /**
   * Each view is stored once in a final field, so these references never change after
   * construction. _localFieldCount tells ViewDataBinding how many observable local fields the
   * subclass registers.
   */
  protected ActivityUserCardContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RelativeLayout layotWhite,
      ProgressBar progressBar4, SquareImageView qrCode, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.layotWhite = layotWhite;
    this.progressBar4 = progressBar4;
    this.qrCode = qrCode;
    this.textView3 = textView3;
  }

  public abstract void setCore(@Nullable Core core);

  @Nullable
  public Core getCore() {
    return mCore;
  }

  @NonNull
  public static ActivityUserCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and goes through the four-argument
    // overload. With attachToRoot true the inflated layout is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCardContentBinding>inflateInternal(inflater, R.layout.activity_user_card_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the returned layout has no parent and the
    // caller must add its root view somewhere.
    return ViewDataBinding.<ActivityUserCardContentBinding>inflateInternal(inflater, R.layout.activity_user_card_content, null, false, component);
  }

  public static ActivityUserCardContentBinding bind(@NonNull View view) {
    // Goes through the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCardContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_card_content layout for the cast to hold.
    return (ActivityUserCardContentBinding)bind(component, view, R.layout.activity_user_card_content);
  }
}
