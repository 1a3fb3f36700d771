/*
 * Binds the timers layout. inflate builds the view tree from R.layout.fragment_timers and hands
 * its root to bind. bind finds the progress bar, the refresh layout and the timer rows by id and
 * passes them to the private constructor. Callers then read the fields instead of searching the
 * tree again. A missing view stops binding with an exception naming its id, so a layout that has
 * lost a view fails when it is bound rather than later.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.timers.TimerListElement;

/**
 * The eight timer rows of the timers screen, in a swipe-to-refresh list, with the progress bar
 * shown over it while the timers load.
 */
public final class FragmentTimersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar centralProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TimerListElement timer1;

  @NonNull
  public final TimerListElement timer2;

  @NonNull
  public final TimerListElement timer3;

  @NonNull
  public final TimerListElement timer4;

  @NonNull
  public final TimerListElement timer5;

  @NonNull
  public final TimerListElement timer6;

  @NonNull
  public final TimerListElement timer7;

  @NonNull
  public final TimerListElement timer8;

  private FragmentTimersBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar centralProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TimerListElement timer1,
      @NonNull TimerListElement timer2,
      @NonNull TimerListElement timer3,
      @NonNull TimerListElement timer4,
      @NonNull TimerListElement timer5,
      @NonNull TimerListElement timer6,
      @NonNull TimerListElement timer7,
      @NonNull TimerListElement timer8) {
    this.rootView = rootView;
    this.centralProgressBar = centralProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timer1 = timer1;
    this.timer2 = timer2;
    this.timer3 = timer3;
    this.timer4 = timer4;
    this.timer5 = timer5;
    this.timer6 = timer6;
    this.timer7 = timer7;
    this.timer8 = timer8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added by hand afterwards. Inflating with
    // attachment would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_timers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimersBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails, it still holds the id of the missing view
    // for the message below.
    int id;
    // Leaving this labelled block with break skips the constructor and goes straight to the error.
    // The block reaches its return only when all ten views are found.
    missingId: {
      id = R.id.centralProgressBar;
      // findChildViewById searches below rootView, so the root's own id is not matched.
      ProgressBar centralProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centralProgressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.timer1;
      TimerListElement timer1 = ViewBindings.findChildViewById(rootView, id);
      if (timer1 == null) {
        break missingId;
      }

      id = R.id.timer2;
      TimerListElement timer2 = ViewBindings.findChildViewById(rootView, id);
      if (timer2 == null) {
        break missingId;
      }

      id = R.id.timer3;
      TimerListElement timer3 = ViewBindings.findChildViewById(rootView, id);
      if (timer3 == null) {
        break missingId;
      }

      id = R.id.timer4;
      TimerListElement timer4 = ViewBindings.findChildViewById(rootView, id);
      if (timer4 == null) {
        break missingId;
      }

      id = R.id.timer5;
      TimerListElement timer5 = ViewBindings.findChildViewById(rootView, id);
      if (timer5 == null) {
        break missingId;
      }

      id = R.id.timer6;
      TimerListElement timer6 = ViewBindings.findChildViewById(rootView, id);
      if (timer6 == null) {
        break missingId;
      }

      id = R.id.timer7;
      TimerListElement timer7 = ViewBindings.findChildViewById(rootView, id);
      if (timer7 == null) {
        break missingId;
      }

      id = R.id.timer8;
      TimerListElement timer8 = ViewBindings.findChildViewById(rootView, id);
      if (timer8 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentTimersBinding((FrameLayout) rootView, centralProgressBar, swipeRefreshLayout, timer1, timer2, timer3, timer4, timer5, timer6, timer7, timer8);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message,
    // e.g. com.fenletor.android.mezzo:id/timer3 when timer3 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
