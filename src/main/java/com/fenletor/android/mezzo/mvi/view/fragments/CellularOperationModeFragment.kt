/*
 * Hosts the cellular operation mode screen in a fragment. It builds a ComposeView whose content
 * wraps CellularOperationModeContent in MezzoTheme. That content gets the Koin-provided view model
 * and a back-navigation callback that pops the navigation back stack. BaseToolbarFragment
 * overrides supply the toolbar title and button flags.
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
import com.fenletor.android.mezzo.mvi.viewModel.CellularOperationModeViewModel
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class CellularOperationModeFragment : BaseToolbarFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.new_titles_cellular_operation_mode
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    /**
     * Koin resolves this lazily on first access, which first happens while the composition runs
     * inside setContent.
     */
    private val viewModel: CellularOperationModeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed rather than
        // when the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MezzoTheme {
                CellularOperationModeContent(
                    model = viewModel,
                    onNavigateBack = { findNavController().popBackStack() }
                )
            }
        }
    }
}
