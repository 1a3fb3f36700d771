/*
 * Wraps the spinner item layout, whose single view is a TextView that serves as both the root and
 * textView. inflate creates that view and hands it to bind, which rejects null and casts the view
 * to TextView.
 */
package com.fenletor.croket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenletor.croket.R;

public final class ComFenletorCroketSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private ComFenletorCroketSpinnerItemBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComFenletorCroketSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComFenletorCroketSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_fenletor_croket_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComFenletorCroketSpinnerItemBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a TextView, or this cast throws ClassCastException. textView and getRoot()
    // then return the same object.
    TextView textView = (TextView) rootView;

    return new ComFenletorCroketSpinnerItemBinding((TextView) rootView, textView);
  }
}
