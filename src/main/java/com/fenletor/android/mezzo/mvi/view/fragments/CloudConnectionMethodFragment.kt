/*
 * Shows the cloud connection method screen inside a fragment by returning a ComposeView as its
 * view. The view model comes from Koin and is tied to this fragment's scope. The content is
 * wrapped in MezzoTheme, and its back-navigation callback pops the nav back stack.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.CloudConnectionMethodViewModel
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Fragment for cloud connection method management.
 *
 * Extends BaseToolbarFragment to get the toolbar buttons, and uses Compose for the UI.
 */
class CloudConnectionMethodFragment : BaseToolbarFragment(), AndroidScopeComponent {

    /**
     * The Koin scope lives as long as this fragment, so anything it provides is released when the
     * fragment is destroyed.
     */
    override val scope: Scope by fragmentScope()
    /**
     * This is created lazily on first access, which happens when the Compose content first reads
     * it.
     */
    private val viewModel: CloudConnectionMethodViewModel by viewModel()

    /**
     * The base toolbar fragment reads this string resource as the toolbar title.
     */
    override val titleRes: Int = R.string.new_titles_cloud_connection_method
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached. It therefore survives detach and reattach during fragment
        // transactions.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MezzoTheme {
                // The back lambda uses this fragment's nav controller, so it must only run while
                // the fragment is attached.
                CloudConnectionMethodContent(
                    model = viewModel,
                    onNavigateBack = { findNavController().popBackStack() }
                )
            }
        }
    }
}
