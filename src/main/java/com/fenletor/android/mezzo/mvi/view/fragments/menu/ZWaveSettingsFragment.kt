/*
 * Shows the Z-Wave settings screen as Compose content inside a drawer fragment. The composable
 * gets the Koin-provided view model and two callbacks: the first opens network health and the
 * second opens adding a Z-Wave device, each through this fragment's NavController. The toolbar
 * shows the home button, not back.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.menu.ZWaveSettingsViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class ZWaveSettingsFragment : BaseDrawerContentFragment(), AndroidScopeComponent {

    override fun getTitle(): String =
        getString(R.string.settings_home_zwave_settings)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    ZWaveSettingsContent(
                        viewModel, {
                            findNavController().safeNavigate(R.id.to_zwNetworkHealthFragment)
                        }, {
                            findNavController().safeNavigate(R.id.to_addZWaveFragment)
                        }
                    )
                }
            }
        }
    }

    /**
     * Koin scope tied to this fragment's lifecycle.
     */
    override val scope: Scope by fragmentScope()
    /**
     * The delegate resolves lazily on first access, which happens when the composition reads it,
     * so declaring it below onCreateView is harmless.
     */
    private val viewModel: ZWaveSettingsViewModel by viewModel()

    override fun isBackButtonAvailable(): Boolean =
        false
    override fun isHomeButtonAvailable(): Boolean =
        true
}
