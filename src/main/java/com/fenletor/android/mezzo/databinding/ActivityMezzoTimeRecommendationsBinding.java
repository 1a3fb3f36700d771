/*
 * Declares the typed views of activity_mezzo_time_recommendations, a ScrollView and three
 * LinearLayout sections, along with the static ways to obtain a binding for that layout. inflate
 * overloads without a component supply DataBindingUtil's default one and forward to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal with the layout id, and bind works the
 * same way on an already inflated view. The concrete class the library returns fills the final
 * fields through the protected constructor.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenletor.android.mezzo.R;

public abstract class ActivityMezzoTimeRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dateTimeActivityMainContent;

  @NonNull
  public final LinearLayout fourthTip;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout thirdTip;

  /**
   * Argument order matters: subclasses pass views positionally, and the three LinearLayout
   * parameters would accept each other's views without a compile error.
   */
  protected ActivityMezzoTimeRecommendationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dateTimeActivityMainContent, LinearLayout fourthTip,
      ScrollView scroll, LinearLayout thirdTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeActivityMainContent = dateTimeActivityMainContent;
    this.fourthTip = fourthTip;
    this.scroll = scroll;
    this.thirdTip = thirdTip;
  }

  @NonNull
  public static ActivityMezzoTimeRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMezzoTimeRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMezzoTimeRecommendationsBinding>inflateInternal(inflater, R.layout.activity_mezzo_time_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMezzoTimeRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMezzoTimeRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the root is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<ActivityMezzoTimeRecommendationsBinding>inflateInternal(inflater, R.layout.activity_mezzo_time_recommendations, null, false, component);
  }

  public static ActivityMezzoTimeRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMezzoTimeRecommendationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds as long as the view came from this layout id.
    return (ActivityMezzoTimeRecommendationsBinding)bind(component, view, R.layout.activity_mezzo_time_recommendations);
  }
}
