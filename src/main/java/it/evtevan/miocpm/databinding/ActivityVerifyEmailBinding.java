/*
 * Declares the view fields and the Core variable slot for the verify-email layout, plus static
 * factories that inflate R.layout.activity_verify_email or bind an existing view. Each factory
 * without a component argument passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin does the work through inflateInternal or the ViewDataBinding bind call. Views
 * reach the final fields once, through the protected constructor, and the subclass supplies
 * setCore and the binding logic.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.R;

public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final ProgressBar busy;

  @NonNull
  public final RelativeLayout editEmail;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ImageView imageButton2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button logout;

  @NonNull
  public final Button reSend;

  @NonNull
  public final Button retry;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textNoResult;

  @NonNull
  public final TextView textNoResultInfo;

  @NonNull
  public final TextView textVerify1;

  @NonNull
  public final TextView textVerifyEmail;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView texteNoResult;

  @NonNull
  public final Button verify;

  @NonNull
  public final Button verify2;

  /**
   * Holds the Core passed to setCore; getCore returns it without taking any lock.
   */
  @Bindable
  protected daltatro.inc.databinding.Core mCore;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable objects it can track.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout a, ProgressBar busy, RelativeLayout editEmail, RelativeLayout header,
      ImageView imageButton, ImageView imageButton2, ImageView logo, Button logout, Button reSend,
      Button retry, ScrollView scroll, TextView textNoResult, TextView textNoResultInfo,
      TextView textVerify1, TextView textVerifyEmail, TextView textView4, TextView textView5,
      TextView texteNoResult, Button verify, Button verify2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.busy = busy;
    this.editEmail = editEmail;
    this.header = header;
    this.imageButton = imageButton;
    this.imageButton2 = imageButton2;
    this.logo = logo;
    this.logout = logout;
    this.reSend = reSend;
    this.retry = retry;
    this.scroll = scroll;
    this.textNoResult = textNoResult;
    this.textNoResultInfo = textNoResultInfo;
    this.textVerify1 = textVerify1;
    this.textVerifyEmail = textVerifyEmail;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.texteNoResult = texteNoResult;
    this.verify = verify;
    this.verify2 = verify2;
  }

  /**
   * In ActivityVerifyEmailBindingImpl this stores the value, registers it for change notices,
   * marks it dirty and requests a rebind.
   */
  public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);

  @Nullable
  public daltatro.inc.databinding.Core getCore() {
    return mCore;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both inflate paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached, and the caller must add it to the
    // hierarchy.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_verify_email.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
