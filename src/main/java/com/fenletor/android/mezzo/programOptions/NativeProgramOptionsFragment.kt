/*
 * Hosts a Compose screen inside a toolbar fragment, using the navigation argument screenType to
 * pick both the title and the view model's configuration. The view model is built with that screen
 * type and receives a Foregrounded action on every resume. Its state flow drives
 * NativeProgramOptionsScreen, and its effects appear as snackbars. User actions from the screen go
 * straight back to processAction.
 */
package com.fenletor.android.mezzo.programOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class NativeProgramOptionsFragment : BaseToolbarFragment(), AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    /**
     * The when has no else branch, so adding a ProgramOptionsScreenType value stops compilation
     * until a title is chosen for it here.
     */
    override val titleRes: Int get() = when (args.screenType) {
        ProgramOptionsScreenType.SECURITY_RULES -> R.string.titles_security_rules
        ProgramOptionsScreenType.TAKE_ON_BOARD_SETTINGS -> R.string.titles_take_on_board_settings
        ProgramOptionsScreenType.ALARM_REPORTING -> R.string.titles_alarm_reporting_settings
    }
    override val isHomeButtonAvailable: Boolean = true
    override val isBackButtonAvailable: Boolean = true

    private val args: NativeProgramOptionsFragmentArgs by navArgs()
    /**
     * Koin passes args.screenType into the view model's parameters, so the screen type is fixed
     * when the view model is first created.
     */
    private val viewModel: ProgramOptionsViewModel by viewModel {
        parametersOf(args.screenType)
    }

    override fun onResume() {
        super.onResume()
        // Sent on each resume, including a return from another screen, not only on first creation.
        viewModel.processAction(ProgramOptionsAction.Foregrounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    val state = viewModel.state.collectAsStateWithLifecycle()

                    val snackbarHostState = remember { SnackbarHostState() }
                    val context = requireContext()
                    // Keyed on viewModel, so the collector starts once per composition and is
                    // cancelled when the composition leaves.
                    LaunchedEffect(viewModel) {
                        viewModel.effects.collect {
                            when (it) {
                                is ProgramOptionsEffect.ShowMessage -> {
                                    // showSnackbar suspends until the snackbar is dismissed, so
                                    // later effects are handled one after another.
                                    snackbarHostState.showSnackbar(
                                        it.message.asString(context)
                                    )
                                }
                            }
                        }
                    }

                    NativeProgramOptionsScreen(
                        state.value,
                        snackbarHostState,
                        onAction = viewModel::processAction
                    )
                }
            }
        }
    }
}
