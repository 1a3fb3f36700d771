/*
 * Wraps each subclass screen in one shared layout: onCreate inflates baseBinding and installs it
 * through the superclass setContentView, and from then on this class's setContentView overrides
 * only swap views inside serviceBaseContentFrame. A subclass must therefore call super.onCreate
 * before its own setContentView, or baseBinding is not yet set. The ToolbarDelegate methods show
 * or hide parts of the tool bar. The status view and logo observe from onStart to onStop. Back and
 * settings clicks notify every registered listener first, then run their own action.
 */
package com.fenletor.android.mezzo.mvp.view.activity.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import com.fenletor.android.mezzo.databinding.ActionBarActivityBaseLayoutBinding
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate

/**
 * Activity with the app's tool bar (back, logo, title, settings), the side drawer and a progress
 * bar. The content set with setContentView goes below the tool bar.
 */
abstract class BaseActionBarActivity : BaseConnectionActivity(), ToolbarDelegate {

    /**
     * Lateinit and set in onCreate, so reading it before super.onCreate has run throws.
     */
    protected lateinit var baseBinding: ActionBarActivityBaseLayoutBinding

    /**
     * Told of every back or settings click before the button's own action; the list allows
     * duplicates, so a listener added twice is called twice.
     */
    private val actionBarButtonsClickListeners = mutableListOf<View.OnClickListener>()

    /**
     * When set, it replaces the default back handling; when null, the back dispatcher handles the
     * click.
     */
    override var backButtonListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = ActionBarActivityBaseLayoutBinding.inflate(layoutInflater)
        // The overrides below put views into serviceBaseContentFrame, which lives inside this
        // root, so the root itself must go through the superclass.
        super.setContentView(baseBinding.root)
        baseBinding.actionBarBack.setOnClickListener { view ->
            actionBarButtonsClickListeners.forEach { it.onClick(view) }
            // The dispatcher runs only when backButtonListener is null, because invoking a
            // Unit-returning lambda yields Unit, never null.
            backButtonListener?.invoke() ?: onBackPressedDispatcher.onBackPressed()
        }
        baseBinding.toolbarSettings.setOnClickListener { view ->
            actionBarButtonsClickListeners.forEach { it.onClick(view) }
            baseBinding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // All three start hidden, and subclasses turn on what they need.
        setBackButtonEnable(false)
        setSettingsButtonEnable(false)
        hideProgress()
    }

    /**
     * The frame is passed as parent only for layout params, with attachToRoot false, and the other
     * override then does the adding.
     */
    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, baseBinding.serviceBaseContentFrame, false))
    }

    override fun setContentView(view: View?) {
        // Clearing first leaves exactly one content view in the frame after each call.
        baseBinding.serviceBaseContentFrame.removeAllViews()
        baseBinding.serviceBaseContentFrame.addView(view)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopObserving in onStop, so observation runs only while the activity is
        // started.
        baseBinding.globalStatusView.startObserving()
        baseBinding.connectionStatusLogo.startObserving()
    }

    override fun onStop() {
        super.onStop()
        baseBinding.globalStatusView.stopObserving()
        baseBinding.connectionStatusLogo.stopObserving()
    }

    override fun setTitleText(title: String) {
        // A text title hides the logo, and setLogoEnabled(true) hides the title again.
        setLogoEnabled(false)
        baseBinding.toolbarTitle.text = title
    }

    override fun setTitleText(@StringRes titleId: Int) = setTitleText(getString(titleId))

    override fun setBackButtonEnable(isEnable: Boolean) {
        baseBinding.actionBarBack.isVisible = isEnable
    }

    override fun setSettingsButtonEnable(isEnable: Boolean) {
        baseBinding.toolbarSettings.isVisible = isEnable
    }

    override fun setGlobalStatusViewEnable(isEnable: Boolean) {
        baseBinding.globalStatusView.isVisible = isEnable
    }

    override fun setMenuButtonVisible(visible: Boolean) {
        // Group id 0 is the default group, so this covers every menu item added without a group.
        baseBinding.toolbar.menu.setGroupVisible(0, visible)
    }

    override fun setLogoEnabled(isEnable: Boolean) {
        // Logo and title are exclusive: exactly one of the two is visible after this call.
        baseBinding.connectionStatusLogo.isVisible = isEnable
        baseBinding.toolbarTitle.isVisible = !isEnable
    }

    override fun showProgress() {
        baseBinding.progressBar.isVisible = true
    }

    override fun hideProgress() {
        baseBinding.progressBar.isVisible = false
    }

    /**
     * Goes back to the main activity, closing the screens opened above it.
     */
    override fun returnToHomeScreen() {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands it this intent in onNewIntent instead of recreating it.
        startActivity(
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .setPackage(packageName)
        )
    }

    override fun addActionBarButtonsClickListener(listener: View.OnClickListener?) {
        // Null is ignored, so the list holds only non-null listeners.
        listener?.let { actionBarButtonsClickListeners.add(it) }
    }

    override fun removeActionBarButtonsClickListener(listener: View.OnClickListener?) {
        // Removes only the first matching entry; null or an absent listener changes nothing.
        actionBarButtonsClickListeners.remove(listener)
    }
}
