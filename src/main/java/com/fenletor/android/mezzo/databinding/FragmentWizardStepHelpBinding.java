/*
 * Supplies the inflate and bind entry points for the wizard-step help layout through an abstract
 * binding that a concrete subclass completes. The overloads meet in two library calls.
 * inflateInternal inflates the layout and builds the binding, and ViewDataBinding.bind builds one
 * for a view already inflated from it. Where no component is passed,
 * DataBindingUtil.getDefaultComponent() is used.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

/**
 * Data-binding class for fragment_wizard_step_help, the layout of the help page of a wizard step; it has no views with ids,
 * so only the root is bound.
 */
public abstract class FragmentWizardStepHelpBinding extends ViewDataBinding {
  /**
   * Reserved for the subclass. _localFieldCount is how many observable fields that subclass
   * registers.
   */
  protected FragmentWizardStepHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWizardStepHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardStepHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overload with parent and attach flag forwards here, adding the default
    // component.
    return ViewDataBinding.<FragmentWizardStepHelpBinding>inflateInternal(inflater, R.layout.fragment_wizard_step_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWizardStepHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWizardStepHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, without layout params from a parent.
    return ViewDataBinding.<FragmentWizardStepHelpBinding>inflateInternal(inflater, R.layout.fragment_wizard_step_help, null, false, component);
  }

  public static FragmentWizardStepHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWizardStepHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from fragment_wizard_step_help.
    return (FragmentWizardStepHelpBinding)bind(component, view, R.layout.fragment_wizard_step_help);
  }
}
