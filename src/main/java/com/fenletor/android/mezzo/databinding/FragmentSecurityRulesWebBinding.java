/*
 * Declares the data-binding type for fragment_security_rules_web and exposes its ProgressBar and
 * WebView as final fields. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id. Both bind overloads go through ViewDataBinding's static bind and cast the result
 * to this type. The overloads that take no component fill it in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public abstract class FragmentSecurityRulesWebBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar securityRulesProgressBar;

  @NonNull
  public final WebView securityRulesWebView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass in this package passes 0.
   */
  protected FragmentSecurityRulesWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar securityRulesProgressBar, WebView securityRulesWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.securityRulesProgressBar = securityRulesProgressBar;
    this.securityRulesWebView = securityRulesWebView;
  }

  @NonNull
  public static FragmentSecurityRulesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityRulesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is forwarded unchanged along with the layout id.
    return ViewDataBinding.<FragmentSecurityRulesWebBinding>inflateInternal(inflater, R.layout.fragment_security_rules_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSecurityRulesWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecurityRulesWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<FragmentSecurityRulesWebBinding>inflateInternal(inflater, R.layout.fragment_security_rules_web, null, false, component);
  }

  public static FragmentSecurityRulesWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSecurityRulesWebBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to have come from. The
    // result is cast down to this type.
    return (FragmentSecurityRulesWebBinding)bind(component, view, R.layout.fragment_security_rules_web);
  }
}
