package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZonesPanelViewModel
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseConnectionActivity
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class ZonesPanelFragment : BaseToolbarFragment(), AndroidScopeComponent {
    /**
     * Koin scope ends with the fragment, so scoped dependencies are not shared between instances.
     */
    override val scope: Scope by fragmentScope()

    override val titleRes = R.string.titles_zones_panel

    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    private val viewModel: ZonesPanelViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not on detach, so it
            // survives transitions and is rebuilt with each new view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    ZonesPanelContent(
                        model = viewModel,
                        onTriggerSync = { terminate ->
                            val activity = requireActivity()
                            if (activity is BaseConnectionActivity) {
                                // Sync only runs in a BaseConnectionActivity. In any other host,
                                // terminate is never called.
                                activity.runSyncAll(
                                    onTerminate = terminate
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
