/*
 * Shows one row per resettable item and sends each tap to FactoryDefaultPresenter, which drives
 * the rest of the screen through the view callbacks. The presenter pushes FactoryDefaultUiState to
 * set each row's title and state. It asks for confirmation or error dialogs with callbacks into
 * its own flow, and for a progress dialog with a seconds countdown. After a full reset it calls
 * finishResetAll to leave the screen. progressMessageResId is shared between showProgress and
 * updateRemainSeconds, so a countdown shows the right text only after showProgress has set it.
 */
package com.fenletor.android.mezzo.mvp.view.fragment.hardware

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FactoryDefaultFragmentLayoutBinding
import com.fenletor.android.mezzo.feature.appConfig.ItemState
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvp.presenter.FactoryDefaultPresenter
import com.fenletor.android.mezzo.mvp.presenter.FactoryDefaultPresenter.ResetItem
import com.fenletor.android.mezzo.mvp.presenter.FactoryDefaultUiState
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.IFactoryDefaultView
import com.fenletor.android.mezzo.mvp.view.view.items.SimplePropertyItem
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.dialog.NewMezzoProgressDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope

/**
 * Lists the parts of the hub and the cloud account that can be reset to factory defaults.
 */
class FactoryDefaultFragment : BaseActionBarFragment(R.layout.factory_default_fragment_layout),
    IFactoryDefaultView, AndroidScopeComponent {

    /**
     * Koin fragment scope; the presenter's third dependency is resolved from it, while the other
     * three come from the global container.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FactoryDefaultFragmentLayoutBinding::bind)

    /**
     * The lambda only builds the presenter when moxyPresenter asks for one, and the scope above
     * must be available at that point.
     */
    private val presenter by moxyPresenter {
        FactoryDefaultPresenter(get(), get(), scope.get(), get())
    }

    /**
     * One dialog instance is reused for every progress phase and lives with the fragment, not with
     * its view.
     */
    private val progressDialog = NewMezzoProgressDialog()

    /**
     * Holds the last message passed to showProgress so countdown updates keep the same text; until
     * then it is the default progress string.
     */
    private var progressMessageResId: Int = R.string.factory_default_progress

    override fun getTitle(): String = getString(R.string.settings_mezzo_reset)

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click sends the ResetItem paired with that row in items(), so rows and reset
        // actions are linked only by that list.
        items().forEach { (item, resetItem) ->
            item.setOnClickListener { presenter.onItemClicked(resetItem) }
        }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so the dialog does not outlive the screen that
        // showed it.
        progressDialog.cancel()
        super.onDestroyView()
    }

    override fun setUiState(uiState: FactoryDefaultUiState) {
        with(binding) {
            itemGeneral.show(uiState.generalOptionsButton)
            itemUsers.show(uiState.usersKeysButton)
            itemWireless.show(uiState.wirelessDevicesButton)
            itemZw.show(uiState.zWaveDevicesButton)
            itemScenes.show(uiState.scenesButton)
            itemEnergy.show(uiState.energyButton)
            itemAll.show(uiState.resetAllButton)
        }
    }

    override fun showProgress(messageResId: Int) {
        progressMessageResId = messageResId
        progressDialog.message = getString(messageResId)
        progressDialog.show(requireContext())
    }

    override fun hideProgress() {
        progressDialog.cancel()
    }

    override fun updateRemainSeconds(seconds: Int) {
        // For seconds = 42 the message becomes the current progress text, a space, then 42.
        progressDialog.message = "${getString(progressMessageResId)} $seconds"
    }

    /**
     * Only OK runs onOkClicked; closing the dialog any other way skips the callback.
     */
    override fun showError(message: Int, onOkClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOkClicked() }
            .show()
    }

    override fun finishResetAll() {
        // Pops this screen off the back stack.
        findNavController().popBackStack()
    }

    /**
     * Cancel has a null listener, so it only closes the dialog and the presenter hears nothing.
     */
    override fun showConfirmationDialog(messageResId: Int, onOkClicked: () -> Unit) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.titles_warning)
            .setMessage(messageResId)
            .setPositiveButton(R.string.ok) { _, _ -> onOkClicked() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showLongMessage(messageResId: Int) {
        showLongSnackbar(binding.root, messageResId)
    }

    override fun showLongMessage(message: String) {
        showLongSnackbar(binding.root, message)
    }

    /**
     * A new reset row needs an entry here, or its clicks never reach the presenter.
     */
    private fun items(): List<Pair<SimplePropertyItem, ResetItem>> = with(binding) {
        listOf(
            itemGeneral to ResetItem.GENERAL_OPTIONS,
            itemUsers to ResetItem.USERS_KEYS,
            itemWireless to ResetItem.WIRELESS_DEVICES,
            itemZw to ResetItem.ZWAVE_DEVICES,
            itemScenes to ResetItem.SCENES,
            itemEnergy to ResetItem.ENERGY,
            itemAll to ResetItem.RESET_ALL
        )
    }

    /**
     * Applies the view state, then resolves the title text with the current context.
     */
    private fun SimplePropertyItem.show(state: ItemState) {
        setViewState(state.state)
        setTitle(state.title.asString(requireContext()))
    }
}
