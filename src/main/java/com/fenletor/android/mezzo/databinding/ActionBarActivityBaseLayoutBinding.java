/*
 * View binding for the base activity layout, which joins a toolbar, a drawer, a fragment
 * container, a floating action menu and progress and status views under a CoordinatorLayout root.
 * inflate builds the tree detached, optionally adds it to a parent, then calls bind. bind finds
 * fourteen child views by id in a fixed order and stops at the first missing one. The root is
 * exposed twice, through getRoot and through the coordinator field, and every field is final once
 * the binding exists.
 */
package com.fenletor.android.mezzo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.textview.MaterialTextView;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.mvp.view.view.status.ConnectionStatusLogoView;
import com.fenletor.android.mezzo.mvp.view.view.status.GlobalStatusView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * The type Data bindings for {@link R.layout#action_bar_activity_base_layout Action Bar Activity Base Layout } layout resource file.
 *
 */
public final class ActionBarActivityBaseLayoutBinding implements ViewBinding {
  /**
   * Same object as coordinator, since both come from the one root view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The action bar back image button.
   */
  @NonNull
  public final ImageButton actionBarBack;

  /**
   * The connection status logo from connection status logo view.
   */
  @NonNull
  public final ConnectionStatusLogoView connectionStatusLogo;

  /**
   * The coordinator from coordinator layout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * The drawer content frame layout.
   */
  @NonNull
  public final FrameLayout drawerContent;

  /**
   * The drawer layout from drawer layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The fab button from floating action button.
   */
  @NonNull
  public final FloatingActionButton fabBtn;

  /**
   * The fab menu from floating action menu.
   */
  @NonNull
  public final FloatingActionMenu fabMenu;

  /**
   * The fragment container from fragment container view.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The global status from global status view.
   */
  @NonNull
  public final GlobalStatusView globalStatusView;

  /**
   * The progress bar from material progress bar.
   */
  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * The service base content frame layout.
   */
  @NonNull
  public final FrameLayout serviceBaseContentFrame;

  /**
   * The toolbar from support toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The toolbar frame layout.
   */
  @NonNull
  public final RelativeLayout toolbarFrame;

  /**
   * The toolbar settings image view.
   */
  @NonNull
  public final ImageView toolbarSettings;

  /**
   * The toolbar title material text view.
   */
  @NonNull
  public final MaterialTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActionBarActivityBaseLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton actionBarBack,
      @NonNull ConnectionStatusLogoView connectionStatusLogo,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout drawerContent,
      @NonNull DrawerLayout drawerLayout, @NonNull FloatingActionButton fabBtn,
      @NonNull FloatingActionMenu fabMenu, @NonNull FragmentContainerView fragmentContainer,
      @NonNull GlobalStatusView globalStatusView, @NonNull MaterialProgressBar progressBar,
      @NonNull FrameLayout serviceBaseContentFrame, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarFrame, @NonNull ImageView toolbarSettings,
      @NonNull MaterialTextView toolbarTitle) {
    this.rootView = rootView;
    this.actionBarBack = actionBarBack;
    this.connectionStatusLogo = connectionStatusLogo;
    this.coordinator = coordinator;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.fabBtn = fabBtn;
    this.fabMenu = fabMenu;
    this.fragmentContainer = fragmentContainer;
    this.globalStatusView = globalStatusView;
    this.progressBar = progressBar;
    this.serviceBaseContentFrame = serviceBaseContentFrame;
    this.toolbar = toolbar;
    this.toolbarFrame = toolbarFrame;
    this.toolbarSettings = toolbarSettings;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the outermost view of the layout, the one that inflate produced.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root's layout parameters from XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root and not the parent, because
    // bind needs the root as its argument.
    View root = inflater.inflate(R.layout.action_bar_activity_base_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarActivityBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first one in this sequence.
      id = R.id.actionBarBack;
      ImageButton actionBarBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBack == null) {
        break missingId;
      }

      // findChildViewById searches every depth below the root but not the root view itself, and
      // returns null when no view has the id.
      id = R.id.connectionStatusLogo;
      ConnectionStatusLogoView connectionStatusLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatusLogo == null) {
        break missingId;
      }

      // coordinator needs no lookup because it is the root cast, so it cannot be missing. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before any later id is
      // checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.drawerContent;
      FrameLayout drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }

      // Every lookup starts from the root, so nesting these views inside the drawer or toolbar
      // does not change the search.
      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      // The resource id is fragment_container while the field is fragmentContainer, and the lookup
      // uses the id as the layout declares it.
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.globalStatusView;
      GlobalStatusView globalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (globalStatusView == null) {
        break missingId;
      }

      // The generic lookup casts to the assigned type, so the layout's view with this id must be a
      // MaterialProgressBar or a ClassCastException follows.
      id = R.id.progressBar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.serviceBaseContentFrame;
      FrameLayout serviceBaseContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (serviceBaseContentFrame == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar, so the layout must declare that class and not the
      // platform android.widget.Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarFrame;
      RelativeLayout toolbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrame == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      ImageView toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot() and coordinator return the
      // same object.
      return new ActionBarActivityBaseLayoutBinding((CoordinatorLayout) rootView, actionBarBack,
          connectionStatusLogo, coordinator, drawerContent, drawerLayout, fabBtn, fabMenu,
          fragmentContainer, globalStatusView, progressBar, serviceBaseContentFrame, toolbar,
          toolbarFrame, toolbarSettings, toolbarTitle);
    }
    // Reached only through a break, when id holds the id that failed. For example, with fabMenu
    // absent, id is R.id.fabMenu and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate methods to their
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
