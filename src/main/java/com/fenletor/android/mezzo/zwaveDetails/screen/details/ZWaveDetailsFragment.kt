/*
 * Hosts a two-tab Compose screen for one Z-Wave device: an info tab and a configuration-parameters
 * tab. Three view models come from Koin, and the info and params ones are built with the device id
 * from the navigation args. The composable collects all three states and renders
 * ZWaveDetailsScreen, sending each user action back to the matching view model. Params effects
 * either navigate to the edit screen or show a snackbar. The selected tab in the main state also
 * controls a toolbar settings item: it is added for the parameters tab and removed for the info
 * tab.
 */
package com.fenletor.android.mezzo.zwaveDetails.screen.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.zwaveDetails.screen.details.compose.ZWaveDetailsScreen
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsPagerAction
import com.fenletor.android.mezzo.zwaveDetails.screen.details.mvi.ZWaveDetailsTab
import com.fenletor.android.mezzo.zwaveDetails.screen.info.ZWaveDetailsInfoViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.info.compose.ZWaveInfoScreen
import com.fenletor.android.mezzo.zwaveDetails.screen.info.mvi.ZWaveInfoAction
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.ZWaveDetailsParamsListViewModel
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.compose.ZWaveConfigParamsListScreen
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsAction
import com.fenletor.android.mezzo.zwaveDetails.screen.paramsList.mvi.ZWaveConfigParamsEffect
import com.fenletor.mezzo.sharedAndroidUI.compose.MezzoTheme
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import kotlinx.coroutines.launch

class ZWaveDetailsFragment : BaseToolbarFragment(), AndroidScopeComponent {
    /**
     * Koin scope bound to this fragment's lifecycle; the view models below are resolved through
     * Koin.
     */
    override val scope: Scope by fragmentScope()

    override val titleRes = R.string.zwave_devices_default_device_name
    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    private val args: ZWaveDetailsFragmentArgs by navArgs()
    internal val mainViewModel: ZWaveDetailsMainViewModel by viewModel()
    /**
     * The device id is passed as a Koin parameter, so both the info and params view models work on
     * the same device as the args.
     */
    private val infoViewModel: ZWaveDetailsInfoViewModel by viewModel { parametersOf(args.deviceId) }
    private val paramsViewModel: ZWaveDetailsParamsListViewModel by viewModel { parametersOf(args.deviceId) }

    /**
     * Holds the registered settings-menu provider so it can be removed later; it is null while no
     * settings item is shown.
     */
    private var paramsMenuProvider: MenuProvider? = null

    override fun onCloseScope() {
        // Uses the AndroidScopeComponent implementation, named through the qualified super call.
        super<AndroidScopeComponent>.onCloseScope()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is disposed
            // when the view is destroyed, not merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MezzoTheme {
                    ZWaveDetailsContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the default title from titleRes with the device name passed in the args.
        setToolbarTitle(args.deviceName)
        observeSelectedTab()
    }

    @Composable
    internal fun ZWaveDetailsContent() {
        val mainState by mainViewModel.state.collectAsStateWithLifecycle()
        val infoState by infoViewModel.screenState.collectAsStateWithLifecycle()
        val paramsState by paramsViewModel.screenState.collectAsStateWithLifecycle()
        val context = LocalContext.current

        val snackbarHostState = remember { SnackbarHostState() }

        // Keyed on Unit, so one collector runs for as long as this composition lives and is not
        // restarted on recomposition.
        LaunchedEffect(Unit) {
            paramsViewModel.effect.collect { effect ->
                when (effect) {
                    is ZWaveConfigParamsEffect.OpenEdit -> {
                        // Opens editing for the chosen parameter, identified by the device id plus
                        // the parameter's number.
                        findNavController().safeNavigate(
                            ZWaveDetailsFragmentDirections.toEdit(
                                args.deviceId,
                                effect.parameter.number
                            )
                        )
                    }
                    ZWaveConfigParamsEffect.RandomError -> {
                        // showSnackbar suspends until the snackbar is dismissed, so later effects
                        // wait in this collector until then.
                        snackbarHostState.showSnackbar(
                            context.getString(R.string.error_failed_device_parameters)
                        )
                    }
                }
            }
        }

        // Runs on first composition and on every tab change, so CheckFirstLoad is sent each time
        // parameters becomes selected. For example, INFO, PARAMETERS, INFO, PARAMETERS sends it
        // twice.
        LaunchedEffect(mainState.selectedTab) {
            if (mainState.selectedTab == ZWaveDetailsTab.PARAMETERS) {
                paramsViewModel.processAction(ZWaveConfigParamsAction.CheckFirstLoad)
            }
        }

        // Params dialogs may show only while the parameters tab is selected, so switching to info
        // keeps them hidden.
        ZWaveDetailsScreen(
            modifier = Modifier,
            snackbarHostState = snackbarHostState,
            state = mainState,
            onTabSelected = { tab ->
                mainViewModel.processAction(ZWaveDetailsPagerAction.SelectTab(tab))
            },
            paramsContent = {
                ZWaveConfigParamsListScreen(
                    state = paramsState,
                    showDialogs = mainState.selectedTab == ZWaveDetailsTab.PARAMETERS,
                    onAction = { action -> paramsViewModel.processAction(action) }
                )
            },
            infoContent = {
                ZWaveInfoScreen(
                    state = infoState,
                    onRefresh = {
                        infoViewModel.processAction(ZWaveInfoAction.Refresh)
                    }
                )
            }
        )
    }

    // Shows the settings menu only while the parameters tab is selected.
    private fun observeSelectedTab() {
        // repeatOnLifecycle stops collecting when the view stops and collects again from the
        // current state when it starts.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reacts to every state emission, not only tab changes. Repeated PARAMETERS
                // emissions are harmless because addParamsMenu first removes the old provider.
                mainViewModel.state.collect { state ->
                    when (state.selectedTab) {
                        ZWaveDetailsTab.INFO -> removeParamsMenu()
                        ZWaveDetailsTab.PARAMETERS -> addParamsMenu()
                    }
                }
            }
        }
    }

    internal fun addParamsMenu() {
        // Removing first keeps at most one settings provider registered, so the item never appears
        // twice.
        removeParamsMenu()
        val provider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(
                    Menu.NONE,
                    MENU_SETTINGS_ID,
                    Menu.NONE,
                    R.string.buttons_settings
                )
                    .setIcon(R.drawable.ic_app_white)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    MENU_SETTINGS_ID -> {
                        // Opens manual parameter entry for the same device.
                        findNavController().navigate(
                            ZWaveDetailsFragmentDirections.toManualParams(args.deviceId)
                        )
                        // Returning true marks the click as handled; any other item id returns
                        // false and is left to other menu providers.
                        true
                    }
                    else -> false
                }
            }
        }
        paramsMenuProvider = provider
        // Because it is bound to viewLifecycleOwner with RESUMED, the item appears only while the
        // view is resumed and the provider is dropped when the view is destroyed.
        requireActivity().addMenuProvider(
            provider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    internal fun removeParamsMenu() {
        // Does nothing when no provider is stored. Clearing the field afterwards stops a later
        // call from removing the same provider again.
        paramsMenuProvider?.let {
            requireActivity().removeMenuProvider(it)
            paramsMenuProvider = null
        }
    }

    companion object {
        /**
         * Item id shared by onCreateMenu and onMenuItemSelected; group and order use Menu.NONE.
         */
        private const val MENU_SETTINGS_ID = 1
    }
}
