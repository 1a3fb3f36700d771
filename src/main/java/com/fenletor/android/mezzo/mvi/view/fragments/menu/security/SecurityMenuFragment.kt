/*
 * Shows the security settings menu as a Compose screen inside a drawer fragment and turns its taps
 * into navigation or a sync run. The fragment builds a ComposeView and hands SecurityMenuContent
 * one callback per destination, and each callback navigates through
 * SecurityMenuFragmentDirections. SecurityMenuContent reads state and one-off effects from the
 * Koin-provided SecurityMenuViewModel. The isNativeProgramOptionsEnabled flag chooses, on each
 * recomposition, whether a menu row opens a native program-options screen or a web page. Zone
 * count edits go back to the view model as actions.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.menu.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvi.viewModel.menu.SecurityMenuViewModel
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseConnectionActivity
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.programOptions.ProgramOptionsScreenType
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuAction
import com.fenletor.android.mezzo.mvi.mvi.menu.SecurityMenuEffect
import com.fenletor.android.mezzo.mvi.view.fragments.menu.security.compose.SecurityMenuScreen

class SecurityMenuFragment : BaseDrawerContentFragment(), AndroidScopeComponent {

    /**
     * The Koin scope is bound to this fragment's lifecycle, and the view model below is resolved
     * lazily, on first access from the composition.
     */
    override val scope: Scope by fragmentScope()
    private val viewModel: SecurityMenuViewModel by viewModel<SecurityMenuViewModel>()

    /**
     * These overrides tell the drawer base class to hide the back button and show the home button
     * for this top-level menu.
     */
    override fun isBackButtonAvailable() = false
    override fun getTitle(): String =
        getString(R.string.settings_home_security_rules_settings)
    override fun isHomeButtonAvailable() = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A new ComposeView is built on every onCreateView, so a fragment returning from the back
        // stack composes from scratch while the view model keeps its state.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not on
            // window detach, so it does not outlive the view while the fragment sits on the back
            // stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                MezzoTheme {
                    // Native actions pass a ProgramOptionsScreenType through the generated
                    // directions. Info actions use an argument-less web view action and put the
                    // page URL, a title string resource id and a back-button flag into a separate
                    // bundle.
                    SecurityMenuContent(
                        model = viewModel,
                        onSecurityRulesClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toNativeProgramOptionsFragment(
                                    ProgramOptionsScreenType.SECURITY_RULES
                                )
                            )
                        },
                        onSecurityRulesInfoClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toWebViewFragment(),
                                bundleOf(
                                    "PAGE_TO_OPEN_KEY" to UrlTypes.SECURITY_RULES.url,
                                    "PAGE_NAME_KEY" to R.string.new_titles_security_rules,
                                    "PAGE_BACK_BUTTON_KEY" to true
                                )
                            )
                        },
                        onTakeOnBoardSettingsClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toNativeProgramOptionsFragment(
                                    ProgramOptionsScreenType.TAKE_ON_BOARD_SETTINGS
                                )
                            )
                        },
                        onTakeOnBoardInfoClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toWebViewFragment(),
                                bundleOf(
                                    "PAGE_TO_OPEN_KEY" to UrlTypes.TAKE_ON_BOARD_SETTINGS.url,
                                    "PAGE_NAME_KEY" to R.string.new_titles_take_on_board_settings,
                                    "PAGE_BACK_BUTTON_KEY" to true
                                )
                            )
                        },
                        onAlarmReportingClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toNativeProgramOptionsFragment(ProgramOptionsScreenType.ALARM_REPORTING)
                            )
                        },
                        onArmorIpInfoClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toWebViewFragment(),
                                bundleOf(
                                    "PAGE_TO_OPEN_KEY" to UrlTypes.ARMOR_IP.url,
                                    "PAGE_NAME_KEY" to R.string.new_titles_alarm_reporting_settings,
                                    "PAGE_BACK_BUTTON_KEY" to true,
                                )
                            )
                        },
                        onZonesPanelClick = {
                            findNavController().safeNavigate(
                                SecurityMenuFragmentDirections.toZonesPanelFragment()
                            )
                        },
                        onSyncAllClick = { onTerminate ->
                            val activity = requireActivity() as? BaseConnectionActivity
                            activity?.runSyncAll(onTerminate = onTerminate)
                        },
                    )
                }
            }
        }
    }
}

/**
 * The fragment supplies every navigation lambda, and this composable only decides which one fires
 * and routes view model effects.
 */
@Composable
internal fun SecurityMenuContent(
    model: SecurityMenuViewModel,
    onSecurityRulesClick: () -> Unit,
    onSecurityRulesInfoClick: () -> Unit,
    onTakeOnBoardSettingsClick: () -> Unit,
    onTakeOnBoardInfoClick: () -> Unit,
    onAlarmReportingClick: () -> Unit,
    onArmorIpInfoClick: () -> Unit,
    onZonesPanelClick: () -> Unit,
    onSyncAllClick: (() -> Unit) -> Unit
) {
    // Collection runs only while the lifecycle is at least STARTED, so state updates made in the
    // background appear when the screen returns.
    val state by model.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // remember keeps one snackbar host across recompositions, which lets a snackbar that is
    // showing survive state changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on Unit, the effect starts once when this composable enters the composition and is
    // cancelled when it leaves, so effects emitted while it is off screen are not handled here.
    LaunchedEffect(Unit) {
        model.effect.collect {
            when (it) {
                is SecurityMenuEffect.ShowMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so the
                    // collector handles the next effect only after that; a TriggerSync queued
                    // behind a message waits for it.
                    snackbarHostState.showSnackbar(it.message.asString(context))
                }

                is SecurityMenuEffect.TriggerSync -> {
                    // The view model's onTerminate is passed through unchanged. If the host
                    // activity is not a BaseConnectionActivity, the safe cast yields null and
                    // neither the sync nor onTerminate runs.
                    onSyncAllClick(it.onTerminate)
                }
            }
        }
    }

    // Handlers are picked again on each recomposition, so a change to isNativeEnabled switches the
    // first three actions at once. The zones panel action is the same either way.
    SecurityMenuScreen(
        modifier = Modifier,
        state = state,
        snackbarHostState = snackbarHostState,
        onSecurityRulesClick = if (state.isNativeProgramOptionsEnabled) onSecurityRulesClick else onSecurityRulesInfoClick,
        onTakeOnBoardSettingsClick = if (state.isNativeProgramOptionsEnabled) onTakeOnBoardSettingsClick else onTakeOnBoardInfoClick,
        onAlarmSettingsClick = if (state.isNativeProgramOptionsEnabled) onAlarmReportingClick else onArmorIpInfoClick,
        onZonesPanelButtonClick = onZonesPanelClick,
        onZonesNumberChanged = { model.processAction(SecurityMenuAction.ZonesNumberChanged(it)) },
        onSaveZonesNumberClick = { model.processAction(SecurityMenuAction.SaveZonesNumberClicked) }
    )
}
