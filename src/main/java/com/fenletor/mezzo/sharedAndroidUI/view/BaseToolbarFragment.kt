/*
 * Base fragment that drives a toolbar owned by the host activity through ToolbarDelegate. When the
 * view is created, it hides the logo, sets the title from titleRes, applies the back-button flag
 * and, if isHomeButtonAvailable is set, adds a home menu entry. Subclasses change back-button
 * behaviour by storing a lambda in the delegate's backButtonListener. The listener is cleared when
 * the view is destroyed and again when the fragment is destroyed, so a handler that captures this
 * fragment is not left on the activity.
 */
package com.fenletor.mezzo.sharedAndroidUI.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import co.touchlab.kermit.Logger
import com.fenletor.mezzo.sharedAndroidUI.R
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate

abstract class BaseToolbarFragment : BaseFragment {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    abstract val isBackButtonAvailable: Boolean

    abstract val titleRes: Int

    abstract val isHomeButtonAvailable: Boolean

    /**
     * Resolved on first use, so it needs the fragment to be attached to an activity. It throws
     * IllegalStateException if that activity does not implement ToolbarDelegate, and the result is
     * cached for the fragment's lifetime.
     */
    private val toolbarDelegate: ToolbarDelegate by lazy {
        requireActivity().let {
            if (it is ToolbarDelegate) {
                it
            } else {
                throw IllegalStateException("Your activity must implement ToolbarDelegate")
            }
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarDelegate.setLogoEnabled(false)
        // titleRes must be a valid string resource id, because getString throws for an unknown id.
        val title = getString(titleRes)
        toolbarDelegate.setTitleText(title)
        toolbarDelegate.setBackButtonEnable(isBackButtonAvailable)

        // Set up the menu
        if (isHomeButtonAvailable) {
            setupMenu()
        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()

        // The provider is bound to viewLifecycleOwner at RESUMED, so the home item appears only
        // while the view is resumed. It is removed when the view is destroyed, which stops entries
        // from piling up when the view is recreated.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.base_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Handle the menu selection
                return when (menuItem.itemId) {
                    R.id.action_home -> {
                        toolbarDelegate.returnToHomeScreen()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCustomOnBackPressedCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeCustomOnBackPressedCallback()
    }

    fun setToolbarTitle(title: String) {
        toolbarDelegate.setTitleText(title)
    }

    fun setCustomOnBackPressedCallback(callback: () -> Unit) {
        toolbarDelegate.backButtonListener = callback
    }

    fun removeCustomOnBackPressedCallback() {
        toolbarDelegate.backButtonListener = null
    }

    /**
     * This replaces any custom handler with one that only logs an info line.
     */
    fun disableOnBackPressedButton() {
        toolbarDelegate.backButtonListener = {
            Logger.i("Back button is disabled")
        }
    }
}
