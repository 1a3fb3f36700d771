/*
 * Hosts a Compose screen inside a fragment for editing a zones number. The fragment builds a
 * ComposeView whose content reads the view model's screen state for rendering and its effect
 * stream for snackbars and sync requests. Text edits and save clicks go back to the view model as
 * actions. A sync request reaches the hosting activity only when that activity is a
 * BaseConnectionActivity, which receives the effect's termination callback.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelAction
import com.fenletor.android.mezzo.mvi.mvi.menu.ZonesPanelEffect
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose.ZonesNumberPanel

class ZonesPanelFragment : BaseToolbarFragment(), AndroidScopeComponent {
    /**
     * Koin scope tied to this fragment's lifecycle, as AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    override val titleRes = R.string.titles_zones_panel

    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: ZonesPanelViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed rather
            // than when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    ZonesPanelContent(
                        viewModel = viewModel,
                        onTriggerSync = { terminate ->
                            val activity = requireActivity()
                            if (activity is BaseConnectionActivity) {
                                // If the host activity is any other type, the request is dropped
                                // and terminate is never invoked.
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

/**
 * Renders the state and dispatches effects; onTriggerSync receives the effect's termination
 * callback and decides how to run the sync.
 */
@Composable
internal fun ZonesPanelContent(
    viewModel: ZonesPanelViewModel,
    onTriggerSync: ((() -> Unit) -> Unit)
) {
    // Collection pauses while the lifecycle is below STARTED, so state emitted meanwhile is seen
    // only as its latest value on resume.
    val state by viewModel.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, so the collector starts once when this enters composition, survives
    // recompositions and is cancelled when it leaves.
    LaunchedEffect(Unit) {
        // Effects are handled one at a time: showSnackbar suspends until the snackbar is
        // dismissed, so a TriggerSync emitted after a message runs only once that snackbar is
        // gone.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ZonesPanelEffect.ShowMessage ->
                    snackbarHostState.showSnackbar(effect.message.asString(context))
                is ZonesPanelEffect.TriggerSync ->
                    onTriggerSync.invoke(effect.onTerminate)
            }
        }
    }

    // The error flag is set only for non-empty invalid input, so an empty field shows no error.
    // Both callbacks are remembered per view model, so ZonesNumberPanel receives the same lambda
    // instances across recompositions.
    Scaffold(
            snackbarHost = {
                SnackbarHost(
                        snackbarHostState,
                        snackbar = { data -> Snackbar(data) }
                )
            }
    ) { innerPadding ->
        ZonesNumberPanel(
                modifier = Modifier
                        .fillMaxSize()
                        .background(colorResource(R.color.main_background))
                        .padding(innerPadding),
                zonesNumber = state.zonesNumber,
                isSave = state.isSaveEnabled,
                isProgress = state.isProgress,
                inputError = state.zonesNumber.isNotEmpty() && !state.isZonesInputValid,
                onTextChanged = remember(viewModel) { { v -> viewModel.processAction(ZonesPanelAction.ZonesNumberChanged(v)) } },
                onSaveClick = remember(viewModel) { { viewModel.processAction(ZonesPanelAction.SaveZonesNumberClicked) } }
        )
    }
}
