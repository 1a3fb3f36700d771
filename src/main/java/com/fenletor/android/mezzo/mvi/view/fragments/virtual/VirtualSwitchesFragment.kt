/*
 * Shows the virtual switches screen in a fragment. The fragment returns a ComposeView whose
 * content reads the view model's screen state, shows its error effects in a snackbar, and sends
 * refresh and toggle actions back to the same view model. The fragment also supplies a Koin
 * fragment scope and the toolbar's title and buttons. The composable below holds the snackbar
 * state and collects effects for as long as it stays in the composition.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.virtual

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
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesAction
import com.fenletor.android.mezzo.mvi.mvi.VirtualSwitchesEffect
import com.fenletor.android.mezzo.mvi.viewModel.VirtualSwitchesViewModel
import com.fenletor.android.mezzo.mvp.view.fragment.virtual.switches.compose.VirtualSwitchesScreen
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class VirtualSwitchesFragment : BaseToolbarFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes = R.string.settings_home_virtual_switches_title
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    /**
     * The view model is resolved lazily through Koin, so it is first created when onCreateView
     * builds the content.
     */
    private val viewModel: VirtualSwitchesViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed only when the view tree's lifecycle owner is destroyed,
            // not when the view is detached, so remembered state outlives a detach and reattach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    VirtualSwitchesContent(viewModel)
                }
            }
        }
    }
}

@Composable
private fun VirtualSwitchesContent(model: VirtualSwitchesViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each new state value triggers a
    // recomposition.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // With the Unit key the collector starts once when this composable enters the composition and
    // is cancelled when it leaves. It is not restarted on recomposition. showSnackbar suspends
    // until the snackbar is dismissed, so later effects wait their turn.
    LaunchedEffect(Unit) {
        model.effect.collect { effect ->
            when (effect) {
                is VirtualSwitchesEffect.ShowError -> snackbarHostState.showSnackbar(effect.message.asString(context))
            }
        }
    }

    // This is not remembered, so it is read again on every recomposition.
    val nessCentral = model.isNessCentral()

    VirtualSwitchesScreen(
        modifier = Modifier,
        state = state,
        snackbarHostState = snackbarHostState,
        isNessCentral = nessCentral,
        onAction = { model.processAction(VirtualSwitchesAction.Refresh) },
        onToggle = { switch -> model.processAction(VirtualSwitchesAction.ToggleSwitch(switch)) },
    )
}
