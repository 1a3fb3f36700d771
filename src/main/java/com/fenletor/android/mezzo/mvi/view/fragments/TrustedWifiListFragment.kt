/*
 * Hosts a Compose screen inside a toolbar fragment and links it to TrustedWifiListViewModel in
 * both directions. The view model's screenState flows into TrustedWifiListScreen, which draws the
 * list, the empty text, the spinner, the add button and the add dialog from that state. Taps flow
 * back as AddWifi and DeleteWifi actions through processAction. One-off effects travel on a
 * separate flow and are shown as snackbars on a host the content remembers. The screen itself
 * keeps only the dialog's open flag and the typed name; everything else comes from state.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListAction
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListEffect
import com.fenletor.android.mezzo.mvi.mvi.TrustedWifiListState
import com.fenletor.android.mezzo.mvi.viewModel.TrustedWifiListViewModel
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.compose.colorPrimary
import com.fenletor.mezzo.sharedAndroidUI.compose.lineDividerColor
import com.fenletor.mezzo.sharedAndroidUI.compose.mainBackgroundColor
import com.fenletor.mezzo.sharedAndroidUI.compose.textColor
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The hub's trusted Wi-Fi networks: listed, added by name and deleted, as the user's role allows.
 */
class TrustedWifiListFragment : BaseToolbarFragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.my_network_trusted_wifi
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val viewModel: TrustedWifiListViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle ends, not when the
        // fragment itself goes, so a view rebuilt after a return from the back stack gets a fresh
        // composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MezzoTheme {
                TrustedWifiListContent(viewModel)
            }
        }
    }
}

/**
 * Links the view model to the stateless screen: state becomes Compose state, effects become
 * snackbars, and each user intent is wrapped in an action.
 */
@Composable
private fun TrustedWifiListContent(model: TrustedWifiListViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so the list does not update off
    // screen; the last value is kept and shown again on return.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, the collector starts once when this content enters composition and runs until
    // it leaves, so recompositions do not restart it.
    LaunchedEffect(Unit) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so collection pauses
        // meanwhile and messages are shown one after another.
        model.effect.collect { effect ->
            when (effect) {
                is TrustedWifiListEffect.ShowMessage ->
                    snackbarHostState.showSnackbar(effect.message.asString(context))
            }
        }
    }

    TrustedWifiListScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onAdd = { model.processAction(TrustedWifiListAction.AddWifi(it)) },
        onDelete = { model.processAction(TrustedWifiListAction.DeleteWifi(it)) }
    )
}

@Composable
private fun TrustedWifiListScreen(
    state: TrustedWifiListState,
    snackbarHostState: SnackbarHostState,
    onAdd: (String) -> Unit,
    onDelete: (String) -> Unit
) {
    var isAddDialogShown by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize().background(mainBackgroundColor)) {
        // The empty text appears only once loading is done; while loading with no items, only the
        // spinner is shown.
        if (state.wifis.isEmpty() && !state.isLoading) {
            Text(
                text = stringResource(R.string.trusted_wifi_empty),
                color = textColor,
                modifier = Modifier.align(Alignment.Center)
            )
        }
        // Box children drawn later sit on top, so the spinner, the add button and the snackbar all
        // draw over the list.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by name, so names must be unique within the list; the key keeps each
            // row tied to its network when entries are added or removed.
            items(state.wifis, key = { it.name }) { wifi ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = wifi.name, color = textColor, modifier = Modifier.weight(1f))
                    // Delete needs both the screen-wide edit right and the entry's own flag, so a
                    // user who can edit still cannot delete an entry whose canDelete is false.
                    if (state.canEdit && wifi.canDelete) {
                        IconButton(onClick = { onDelete(wifi.name) }) {
                            Icon(
                                Icons.Filled.Delete,
                                contentDescription = stringResource(R.string.trusted_wifi_delete),
                                tint = colorPrimary
                            )
                        }
                    }
                }
                Divider(color = lineDividerColor)
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colorPrimary)
        }
        // Without edit rights the add dialog cannot be opened, since this button is its only
        // trigger.
        if (state.canEdit) {
            FloatingActionButton(
                onClick = { isAddDialogShown = true },
                backgroundColor = colorPrimary,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)
            ) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.trusted_wifi_add))
            }
        }
        SnackbarHost(hostState = snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }

    if (isAddDialogShown) {
        // Remembered inside the if block, so the typed name leaves composition with the dialog and
        // each opening starts empty.
        var name by remember { mutableStateOf("") }
        // OK is enabled only when the name has a non-space character, and the name is trimmed
        // before it goes out: typing "  Home " sends "Home". The dialog closes before onAdd runs,
        // whatever the add then does.
        AlertDialog(
            onDismissRequest = { isAddDialogShown = false },
            title = { Text(stringResource(R.string.trusted_wifi_add)) },
            text = {
                TextField(
                    value = name,
                    onValueChange = { name = it },
                    placeholder = { Text(stringResource(R.string.trusted_wifi_name_hint)) },
                    singleLine = true
                )
            },
            confirmButton = {
                TextButton(
                    enabled = name.isNotBlank(),
                    onClick = {
                        isAddDialogShown = false
                        onAdd(name.trim())
                    }
                ) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { isAddDialogShown = false }) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}
