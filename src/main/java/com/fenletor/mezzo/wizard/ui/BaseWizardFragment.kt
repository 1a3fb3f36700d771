/*
 * Abstract base for wizard screens that sets up the host activity's toolbar from the subclass's
 * ActionBarData before the view is inflated. The toolbar becomes the support action bar and gets
 * its title and optional navigation icon. Its navigation click and the system back press both call
 * the same optional callback. An optional menu provider is also added. The menu provider and the
 * back callback are registered against viewLifecycleOwner, so both are removed when this
 * fragment's view is destroyed.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment

abstract class BaseWizardFragment : BaseFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract val actionBarData: ActionBarData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation, so actionBarData must already be usable here; it is read again
        // each time the view is created.
        setupToolbarAndOnBackPressed(actionBarData.titleRes, actionBarData.navigationIconRes, actionBarData.onBackPressed, actionBarData.menuProvider)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupToolbarAndOnBackPressed(
        titleRes: Int,
        navigationIconRes: Int? = null,
        onBackPressed: (() -> Unit)? = null,
        menuProvider: MenuProvider? = null
    ) {
        // Precondition: the toolbar comes from WizardActivity's binding, so any other host
        // activity fails as soon as the view is created.
        if (requireActivity() !is WizardActivity) throw IllegalStateException("Wizard fragment is using not into Wizard activity")
        (requireActivity() as WizardActivity).let { wizardActivity ->
            wizardActivity.setSupportActionBar(wizardActivity.binding.toolbar)
            wizardActivity.binding.toolbar.apply {
                setTitle(titleRes)
                // A null resource id sets the icon to null, which removes any icon left by the
                // previous wizard screen.
                navigationIcon = navigationIconRes?.let { ContextCompat.getDrawable(requireContext(), it) }
                setNavigationOnClickListener {
                    onBackPressed?.invoke()
                }

            }
            menuProvider?.also {
                wizardActivity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
            }
            // The callback is enabled from the start, so while the view exists it takes every back
            // press. When onBackPressed is null, pressing back does nothing at all.
            wizardActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed?.invoke()
                }
            })
        }

    }

    class ActionBarData(
        @StringRes val titleRes: Int,
        @DrawableRes val navigationIconRes: Int? = null,
        val onBackPressed: (() -> Unit)? = null,
        val menuProvider: MenuProvider? = null
    )
}
