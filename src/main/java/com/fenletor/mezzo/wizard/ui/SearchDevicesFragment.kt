/*
 * Device search screen of the wizard, built on a unidirectional flow. User input (the back button,
 * the refresh menu item, taps on list rows, view creation and destruction) goes to
 * SearchDevicesViewModel as actions. The view model's screen state is rendered into the progress
 * group, the results group and the empty-list text. Its one-shot effects become navigation,
 * snackbars, finishing the activity, or handing a wizard to WizardActivity's view model to
 * restore. State and effects are collected in separate coroutines started through
 * launchWhenStartedRepeated.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showHighAndLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.databinding.FragmentSearchDevicesLayoutBinding
import com.fenletor.mezzo.wizard.dtos.Device
import com.fenletor.mezzo.wizard.ui.adapters.SimpleListAdapter
import com.fenletor.mezzo.wizard.viewModels.MainWizardAction
import com.fenletor.mezzo.wizard.viewModels.SearchDevicesAction
import com.fenletor.mezzo.wizard.viewModels.SearchDevicesEffect
import com.fenletor.mezzo.wizard.viewModels.SearchDevicesState
import com.fenletor.mezzo.wizard.viewModels.SearchDevicesViewModel

import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

internal class SearchDevicesFragment : BaseWizardFragment(R.layout.fragment_search_devices_layout), AndroidScopeComponent {

    /**
     * Koin fragment scope, which AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentSearchDevicesLayoutBinding::bind)

    /**
     * These lambdas read viewModel only when they are invoked, not while this property is built,
     * so they can refer to the delegate declared further down.
     */
    override val actionBarData: ActionBarData = ActionBarData(
        titleRes = R.string.new_wizard_title_add_device,
        navigationIconRes = R.drawable.ic_back_button,
        onBackPressed = {
            viewModel.processAction(SearchDevicesAction.LeaveWizard)
        },
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.search_devices_menu, menu)
            }

            // Returning false for other ids tells the menu host that this provider did not handle
            // the item.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.refresh_devices_list -> {
                        viewModel.processAction(SearchDevicesAction.SearchDevices)
                        true
                    }

                    else -> false
                }
            }
        }
    )

    private val viewModel: SearchDevicesViewModel by viewModel()
    /**
     * The adapter belongs to the fragment instance, not the view, and is reattached in
     * onViewCreated each time the view is created; tapping a row sends DeviceSelected with that
     * row's device.
     */
    private val listAdapter = SimpleListAdapter<Device>(SimpleListAdapter.DeviceItemDiffUtil()) { device ->
        viewModel.processAction(SearchDevicesAction.DeviceSelected(device))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sent every time the view is created, including when it is recreated after returning from
        // the back stack.
        viewModel.processAction(SearchDevicesAction.MarkWizardAsWired)

        binding.apply {
            devicesRecycler.layoutManager = LinearLayoutManager(requireContext())
            devicesRecycler.adapter = listAdapter
            // The dimensions are added on top of the system-bar insets that
            // enableEdgeToEdgeSupport applies.
            scanQrCodeButton.enableEdgeToEdgeSupport(
                additionalLeftMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
                additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
                additionalTopMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big))
            scanQrCodeButton.setOnClickListener {
                findNavController().navigate(SearchDevicesFragmentDirections.toQrScanFragment())
            }
        }

        // State and effects are collected in separate coroutines, so a running state render does
        // not hold back effect handling.
        launchWhenStartedRepeated { viewModel.screenState.collect(::processState) }
        launchWhenStartedRepeated { viewModel.sideEffect.collect(::processEffect) }
    }

    override fun onDestroyView() {
        // Sent before super so the view model stops searching whenever the view is torn down, for
        // example when navigating to another screen.
        viewModel.processAction(SearchDevicesAction.CancelSearch)
        super.onDestroyView()
    }

    private fun processEffect(effect: SearchDevicesEffect) {
        when (effect) {
            SearchDevicesEffect.NavigateToFirstConnectionScreen -> {
                findNavController().safeNavigate(SearchDevicesFragmentDirections.toFirstConnectionFragment())
            }

            SearchDevicesEffect.NavigateToQrScanScreen -> {
                findNavController().safeNavigate(SearchDevicesFragmentDirections.toQrScanFragment())
            }

            is SearchDevicesEffect.ShowMessage -> {
                // The message is resolved against the current context, so it can hold a string
                // resource or literal text.
                showHighAndLongSnackbar(binding.root, effect.message.asString(requireContext()))
            }

            SearchDevicesEffect.LeaveWizard -> {
                requireActivity().finish()
            }

            is SearchDevicesEffect.RestoreWizard -> {
                // check throws IllegalStateException if the host activity is not WizardActivity;
                // otherwise the wizard from the effect is passed to the activity-level view model.
                requireActivity().let {
                    check(it is WizardActivity) { "Require WizardActivity to restore the Wizard" }
                    it.viewModel.processAction(MainWizardAction.RestoreWizard(effect.wizard))
                }
            }
        }
    }

    /**
     * With isInProgress true, only the searching group shows. With false and an empty list, the
     * found group and noDevicesText both show. With false and two devices, the found group shows
     * and the empty text is hidden.
     */
    private fun processState(state: SearchDevicesState) {
        binding.apply {
            groupSearchingDevices.visibility = if(state.isInProgress) View.VISIBLE else View.GONE
            groupFoundedDevices.visibility = if(!state.isInProgress) View.VISIBLE else View.GONE
            // The list is submitted on every state; the adapter's diff callback decides which rows
            // change.
            listAdapter.submitList(state.devices)
            noDevicesText.visibility = if(state.devices.isEmpty() && !state.isInProgress) View.VISIBLE else View.GONE
        }
    }
}
