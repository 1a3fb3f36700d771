/*
 * Hosts the application settings screen as Compose UI inside a drawer-content fragment. The
 * fragment builds a ComposeView that renders ApplicationSettingsContent and passes it the
 * Koin-provided view model plus one lambda per settings row. Each lambda does one of four things:
 * it navigates through ApplicationSettingsFragmentDirections, asks the host activity to sync,
 * sends reminders through the notification permission check, or sends a cache-clean action to the
 * view model. ApplicationSettingsContent renders the view model's screen state and, separately,
 * consumes its one-off effects as local progress-dialog and snackbar state.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsAction
import com.fenletor.android.mezzo.mvi.viewModel.ApplicationSettingsViewModel
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseConnectionActivity
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.utils.pushes.NotificationsPermissionDelegate
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.ApplicationSettingsEffect
import com.fenletor.android.mezzo.mvi.view.fragments.compose.ApplicationSettingsScreen

class ApplicationSettingsFragment : BaseDrawerContentFragment() {

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment, so the Compose
     * content and the cache-clean click share the same instance.
     */
    private val viewModel by viewModel<ApplicationSettingsViewModel>()

    // Reminders are opened whether or not the notification permission is granted.
    private val notificationsPermissionDelegate = NotificationsPermissionDelegate(
        disposableManager = this,
        onGrantedCallback = { openReminders() },
        onDeniedCallback = { openReminders() }
    )

    override fun getTitle(): String = getString(R.string.settings_home_app)

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the effect
            // collector below is cancelled when the view is destroyed even if the fragment itself
            // survives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    // The view model is passed whole rather than as a state snapshot, because the
                    // content needs both its screen state and its effect stream.
                    ApplicationSettingsContent(
                        state = viewModel,
                        onSyncButtonClicked = {
                            (activity as? BaseConnectionActivity)?.runSyncAll()
                        },
                        onNotificationSettingsItemClicked = {
                            findNavController().safeNavigate(ApplicationSettingsFragmentDirections.toNotificationSettingsFragment()
                            )
                        },
                        onContactsItemClicked = {
                            findNavController().safeNavigate(ApplicationSettingsFragmentDirections.toContactListFragment()
                            )
                        },
                        onRemindersItemClicked = {
                            notificationsPermissionDelegate.checkPermissions(this@ApplicationSettingsFragment)
                        },
                        onTrustedWiFisItemClicked = {
                            findNavController().safeNavigate(ApplicationSettingsFragmentDirections.toTrustedWifiSettings()
                            )
                        },
                        onCameraSettingsItemClicked = {
                            findNavController().safeNavigate(ApplicationSettingsFragmentDirections.toCameraSettings(
                                    keyBackButtonEnabled = true
                                )
                            )
                        },
                        onCleanAppCacheItemClicked = {
                            viewModel.processAction(ApplicationSettingsAction.CleanAppCache)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shared by both permission callbacks, so reminders open after either outcome of the check.
     */
    private fun openReminders() {
        // The page name goes into the bundle as a string resource id (an Int), not as text, so the
        // receiving screen must resolve it.
        findNavController().safeNavigate(ApplicationSettingsFragmentDirections.toReminders(), bundleOf(
                "PAGE_TO_OPEN_KEY" to UrlTypes.REMINDERS.url,
                "PAGE_NAME_KEY" to R.string.titles_reminders,
                "PAGE_BACK_BUTTON_KEY" to true
            )
        )
    }
}

/**
 * Keeps view-model wiring here so that ApplicationSettingsScreen receives only plain state and
 * callbacks.
 */
@Composable
internal fun ApplicationSettingsContent(
    state: ApplicationSettingsViewModel,
    onSyncButtonClicked: () -> Unit,
    onNotificationSettingsItemClicked: () -> Unit,
    onContactsItemClicked: () -> Unit,
    onRemindersItemClicked: () -> Unit,
    onTrustedWiFisItemClicked: () -> Unit,
    onCameraSettingsItemClicked: () -> Unit,
    onCleanAppCacheItemClicked: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen shows the latest state
    // again when it becomes visible.
    val uiState by state.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Kept only in composition memory, so if the fragment view is recreated the dialog flag resets
    // to false until a new effect arrives.
    var showProgressDialog by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    //Handle effects
    LaunchedEffect(Unit) {
        // Runs once when this content enters composition and is cancelled when it leaves.
        state.effect.collect {
            when (it) {
                is ApplicationSettingsEffect.ShowProgressDialog -> {
                    showProgressDialog = true
                }

                is ApplicationSettingsEffect.DismissProgressDialog -> {
                    showProgressDialog = false
                }

                is ApplicationSettingsEffect.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed, and any later effect
                    // such as DismissProgressDialog is not handled until then.
                    snackbarHostState.showSnackbar(it.message.asString(context))
                }
            }
        }
    }

    ApplicationSettingsScreen(
        modifier = Modifier,
        state = uiState,
        showProgressDialog = showProgressDialog,
        snackbarHostState = snackbarHostState,
        onSyncClick = onSyncButtonClicked,
        onNotificationsClick = onNotificationSettingsItemClicked,
        onContactsClick = onContactsItemClicked,
        onRemindersClick = onRemindersItemClicked,
        onTrustedSsidClick = onTrustedWiFisItemClicked,
        onCameraClick = onCameraSettingsItemClicked,
        onDataCleaningClick = onCleanAppCacheItemClicked,
    )
}
