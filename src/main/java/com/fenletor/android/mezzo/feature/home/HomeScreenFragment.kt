/*
 * Runs the home screen by sending user input and lifecycle events to a Moxy presenter, sending
 * tile taps to a tab navigator, and drawing two separate state streams. The presenter sets arm
 * state, arm progress, the last event and the unsealed-device flag through processState. It also
 * sends one-shot errors or permission checks through processSideEffect. Separately, the Koin view
 * model's screenState flow sets each tile's view state and title. onStart dispatches
 * UpdateSubscriptions and onStop dispatches RemoveSubscriptions, so the two always come in pairs
 * around the started period.
 */
package com.fenletor.android.mezzo.feature.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.programOptions.IPoSocketRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.databinding.HomeScreenLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.model.mezzo.GetArmStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.GetTWRDeviceStatusUseCase
import com.fenletor.android.mezzo.mvp.model.mezzo.interactor.IMezzoInteractor
import com.fenletor.android.mezzo.mvp.view.activity.UrlTypes
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.fragment.util.SelectorHelper
import com.fenletor.android.mezzo.mvp.view.view.arm.ArmButtonsFrame
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.android.mezzo.utils.navigation.Destination
import com.fenletor.android.mezzo.utils.navigation.TabNavigator
import com.fenletor.android.mezzo.utils.pushes.NotificationsPermissionDelegate
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.StringProvider
import com.fenletor.mezzo.sharedAndroidUI.toolBar.ToolbarDelegate
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class HomeScreenFragment :
    BaseActionBarFragment(R.layout.home_screen_layout),
    HomeScreenView,
    AndroidScopeComponent {

    /**
     * Fragment-lifetime Koin scope, exposed through AndroidScopeComponent.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(HomeScreenLayoutBinding::bind)

    /**
     * moxyPresenter calls this factory only when it creates the presenter, not each time the view
     * is recreated, so the seven dependencies are resolved from Koin at that moment.
     */
    private val presenter: HomeScreenPresenter by moxyPresenter {
        HomeScreenPresenter(
            get<IMezzoInteractor>(),
            get<GetTWRDeviceStatusUseCase>(),
            get<GetArmStatusUseCase>(),
            get<HubProvider>(),
            get<IPoSocketRequester>(),
            get<IUnitDeviceApiRequester>(),
            get<StringProvider>()
        )
    }
    private val viewModel: HomeScreenViewModel by viewModel()
    private val navigator: TabNavigator by inject()
    private val notificationsPermissionDelegate = NotificationsPermissionDelegate(this)
    override fun getTitle(): String? {
        return null
    }

    override fun isShowLogo(): Boolean = true

    override fun prepareActionBar(actionBarController: ToolbarDelegate) {
        super.prepareActionBar(actionBarController)
        with(actionBarController) {
            setSettingsButtonEnable(true)
            setBackButtonEnable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A toggle from the arm frame maps true to Action.Arm and false to Action.Disarm, and the
        // frame's shown state is then set again by processState.
        binding.armDisarmFrame.onArmStatusChanged = object : ArmButtonsFrame.OnArmStatusChangedListener {
            override fun onStatusChanged(isArmed: Boolean) {
                presenter.dispatchAction(
                    if (isArmed) HomeScreenPresenter.Action.Arm else HomeScreenPresenter.Action.Disarm
                )
            }
        }
        binding.energyButton.setOnClickListener { navigator.navigate(Destination.Energy) }
        binding.camerasButton.setOnClickListener { navigator.navigate(Destination.Camera) }
        binding.devicesButton.setOnClickListener { navigator.navigate(Destination.Devices) }
        binding.scenesButton.setOnClickListener { navigator.navigate(Destination.Scenes) }
        binding.securityButton.setOnClickListener { navigator.navigate(Destination.Security) }
        binding.healthButton.setOnClickListener { navigator.navigate(Destination.Health) }
        // Tapping the unsealed-status indicator opens the same Devices destination as the devices
        // tile.
        binding.eventBar.onSealedStatusCLickListener {
            navigator.navigate(Destination.Devices)
        }
        binding.eventBar.onEventCLickListener {
            // The events page gets the events URL, its title as a string resource id (an Int, not
            // text) and a flag to show the back button.
            val bundle = bundleOf(
                "PAGE_TO_OPEN_KEY" to UrlTypes.EVENTS.url,
                "PAGE_NAME_KEY" to R.string.my_events_title,
                "PAGE_BACK_BUTTON_KEY" to true
            )
            findNavController().safeNavigate(HomeScreenFragmentDirections.toEventsFragment(), bundle)
        }
        // Every value emitted by screenState goes to processRestrictionsState, which overwrites
        // all tile states and titles at once.
        launchWhenStartedRepeated {
            viewModel.screenState.collect {
                processRestrictionsState(it)
            }
        }
        binding.armDisarmFrame.setForeground(SelectorHelper.colorSelectorDrawable)
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are requested again on each start, including a return from the background,
        // not only on first creation.
        presenter.dispatchAction(HomeScreenPresenter.Action.UpdateSubscriptions)
    }

    override fun onStop() {
        // This is dispatched before super.onStop, so the presenter is told while the fragment is
        // still in the started state.
        presenter.dispatchAction(HomeScreenPresenter.Action.RemoveSubscriptions)
        super.onStop()
    }

    /**
     * Only the arm frame and event bar come from presenter state; the tiles are driven by the view
     * model.
     */
    override fun processState(state: HomeScreenView.HomeScreenState) {
        with(binding.armDisarmFrame) {
            armState = state.armState
            isProgress = state.isArmInProgress
        }
        with(binding.eventBar) {
            setEvent(state.lastStatusEvent)
            setSealedStatus(state.isHaveUnsealedDevices)
        }
    }

    override fun processSideEffect(effect: HomeScreenView.SideEffect) {
        when (effect) {
            is HomeScreenView.SideEffect.Error -> {
                // The message is turned into text with the current context only when it is shown.
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
            HomeScreenView.SideEffect.CheckNotificationsPermission -> {
                // The check is skipped once the child fragment manager has saved its state,
                // because fragment transactions fail at that point; the effect is then dropped,
                // not retried.
                if (!childFragmentManager.isStateSaved) {
                    notificationsPermissionDelegate.checkPermissions(this)
                }
            }
        }
    }

    /**
     * Each of the six tiles takes both view state and title from its own entry, while the arm
     * frame and event bar take only a view state.
     */
    private fun processRestrictionsState(state: HomeScreenUiState) {
        // The context is fetched once and reused for all six title lookups; requireContext throws
        // if the fragment is not attached.
        val ctx = requireContext()
        with(state.securityButton) {
            binding.securityButton.setViewState(this.state)
            binding.securityButton.setTitle(title.asString(ctx))
        }
        with(state.devicesButton) {
            binding.devicesButton.setViewState(this.state)
            binding.devicesButton.setTitle(title.asString(ctx))
        }
        with(state.scenesButton) {
            binding.scenesButton.setViewState(this.state)
            binding.scenesButton.setTitle(title.asString(ctx))
        }
        with(state.camerasButton) {
            binding.camerasButton.setViewState(this.state)
            binding.camerasButton.setTitle(title.asString(ctx))
        }
        with(state.energyButton) {
            binding.energyButton.setViewState(this.state)
            binding.energyButton.setTitle(title.asString(ctx))
        }
        with(state.healthButton) {
            binding.healthButton.setViewState(this.state)
            binding.healthButton.setTitle(title.asString(ctx))
        }
        // The arm frame also receives armState and progress from processState, so it shows data
        // from both streams.
        binding.armDisarmFrame.setViewState(state.armDisarmPanel)
        binding.eventBar.setViewState(state.eventsPanel)
    }
}
