/*
 * Hosts the external antenna mode screen inside a fragment by rendering Compose content into a
 * ComposeView. The fragment gets its view model from Koin and passes it to a private composable,
 * along with a callback that navigates back. That composable collects the view model's screen
 * state with lifecycle awareness. It turns one-off effects into navigation or snackbar messages
 * and sends refresh and mode selection to the view model as actions.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeAction
import com.fenletor.android.mezzo.mvi.mvi.ExternalAntennaModeEffect
import com.fenletor.android.mezzo.mvi.view.compose.ExternalAntennaModeScreen
import com.fenletor.android.mezzo.mvi.viewModel.ExternalAntennaModeViewModel
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class ExternalAntennaModeFragment : BaseToolbarFragment(), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle, as required by AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()
    override val titleRes = R.string.new_titles_external_antenna_mode
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    private val viewModel: ExternalAntennaModeViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so the
            // composition does not outlive a view dropped while the fragment sits on the back
            // stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    ExternalAntennaModeContent(
                        model = viewModel,
                        onNavigateBack = { findNavController().popBackStack() },
                    )
                }
            }
        }
    }
}

@Composable
private fun ExternalAntennaModeContent(
    model: ExternalAntennaModeViewModel,
    onNavigateBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Remembered so that snackbars raised from effects use the same host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // Collects one-off effects for the whole lifetime of the composition
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the message is dismissed, so later effects wait in order
        // behind it.
        model.effect.collect {
            when (it) {
                is ExternalAntennaModeEffect.NavigateBack -> onNavigateBack()
                is ExternalAntennaModeEffect.ShowError -> snackbarHostState.showSnackbar(context.getString(it.messageResId))
            }
        }
    }

    // The remember(model) lambdas keep the same instances across recompositions; selecting an item
    // sends only its code.
    ExternalAntennaModeScreen(
        modifier = Modifier,
        state = state,
        snackbarHostState = snackbarHostState,
        onRefresh = remember(model) { { model.processAction(ExternalAntennaModeAction.Refresh) } },
        onSelectMode = remember(model) { { item -> model.processAction(ExternalAntennaModeAction.SelectMode(item.code)) } },
    )
}
