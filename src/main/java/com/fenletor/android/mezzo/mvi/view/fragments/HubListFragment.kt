/*
 * Shows the hub list from the view model and turns taps into HubListAction values sent back
 * through dispatchAction. State drives the list, the pull-to-refresh spinner and an empty-list
 * hint. Side effects drive the switching progress dialog, snackbars, a full sync run by the
 * hosting activity and the jump into the setup wizard. Item taps open either a rename dialog or an
 * action menu that depends on the item type, and each chosen action is dispatched unchanged to the
 * view model.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentHubListBinding
import com.fenletor.android.mezzo.mvi.adapter.HubItemState
import com.fenletor.android.mezzo.mvi.adapter.HubListAdapter
import com.fenletor.android.mezzo.mvi.mvi.HubListAction
import com.fenletor.android.mezzo.mvi.mvi.HubListSideEffect
import com.fenletor.android.mezzo.mvi.mvi.HubListState
import com.fenletor.android.mezzo.mvi.viewModel.HubListViewModel
import com.fenletor.android.mezzo.mvp.view.activity.MainActivity
import com.fenletor.android.mezzo.mvp.view.activity.base.BaseConnectionActivity
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseDrawerContentFragment
import com.fenletor.android.mezzo.utils.dialog.HubProgressDialogHelper
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.wizard.repositories.WizardRepository
import com.fenletor.mezzo.wizard.ui.WizardActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * The user's hubs, access requests and unfinished setups: switch to another hub, rename one,
 * resend or delete a request, continue or drop a setup, or add a new hub.
 */
class HubListFragment : BaseDrawerContentFragment(R.layout.fragment_hub_list), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentHubListBinding::bind)
    private val viewModel: HubListViewModel by viewModel()
    private val wizardRepository: WizardRepository by inject()

    /**
     * Created lazily on first use and then reused, so ShowSwitchDialog(true) and
     * ShowSwitchDialog(false) show and dismiss the same dialog instance.
     */
    private val switchDialog: MaterialDialog by lazy {
        HubProgressDialogHelper.getDialog(requireContext(), dialogMessageRes = R.string.hub_list_switching)
    }

    /**
     * The adapter is built when the fragment is constructed, before any view exists; its callbacks
     * reach viewModel and findNavController only when an item is clicked.
     */
    private val listAdapter = HubListAdapter(
        onSwitchClick = { viewModel.dispatchAction(HubListAction.SwitchHub(it)) },
        onEditClick = ::showRenameDialog,
        onItemClick = ::showItemActions,
        onActivateClick = { findNavController().navigate(R.id.to_hubActivationFragment) }
    )

    override fun getTitle(): String = getString(R.string.settings_home_mezzo_list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            hubList.layoutManager = LinearLayoutManager(requireContext())
            hubList.adapter = listAdapter
            refreshLayout.setOnRefreshListener { viewModel.dispatchAction(HubListAction.Refresh) }
            // The add button works only inside MainActivity; under any other host the cast gives
            // null and the tap does nothing.
            plusButton.setOnClickListener { (activity as? MainActivity)?.showAddMezzoDialog() }
        }
        launchWhenStartedRepeated { viewModel.screenState.collect(::processState) }
        launchWhenStartedRepeated { viewModel.sideEffect.collect(::processSideEffect) }
    }

    /**
     * The empty hint needs both an empty list and no loading, so an empty list during a refresh
     * shows only the spinner; for example, itemsList empty with isLoading false shows both texts
     * and the icon.
     */
    private fun processState(state: HubListState) = with(binding) {
        listAdapter.submitList(state.itemsList)
        refreshLayout.isRefreshing = state.isLoading
        val isEmpty = state.itemsList.isEmpty() && !state.isLoading
        emptyListText1.isVisible = isEmpty
        emptyListText2.isVisible = isEmpty
        infoIcon.isVisible = isEmpty
    }

    private fun processSideEffect(effect: HubListSideEffect) {
        when (effect) {
            is HubListSideEffect.ShowSwitchDialog -> if (effect.show) switchDialog.show() else switchDialog.dismiss()
            is HubListSideEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            // The sync belongs to the hosting activity, and when it reports the data synced,
            // SyncCompleted goes back to the view model. Under a host that isn't a
            // BaseConnectionActivity, nothing runs and SyncCompleted is never sent.
            HubListSideEffect.StartFullSync -> (activity as? BaseConnectionActivity)?.runSyncAll(
                onDataSynced = { viewModel.dispatchAction(HubListAction.SyncCompleted) }
            )
            is HubListSideEffect.MoveToWizard -> {
                // The setup wizard goes on from the wizard kept in its repository.
                effect.featureWizard?.let { wizardRepository.currentWizard = it }
                // A null featureWizard leaves the repository's current wizard as it was before the
                // activity starts; setPackage limits the explicit intent to this app's own
                // package.
                startActivity(Intent(requireContext(), WizardActivity::class.java).setPackage(requireContext().packageName))
            }
        }
    }

    /**
     * The field starts with the current name. Blank or whitespace-only input is ignored after
     * trim; otherwise the trimmed name is sent together with the hub id.
     */
    private fun showRenameDialog(item: HubItemState.ActivatedHubItem) {
        val input = EditText(requireContext()).apply { setText(item.name) }
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(R.string.hub_list_rename)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ ->
                val newName = input.text.toString().trim()
                if (newName.isNotEmpty()) viewModel.dispatchAction(HubListAction.ChangeHubName(item.id, newName))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Only requests, declined requests and wizard items get a menu; any other item type returns
     * without a dialog. Each pair holds a label resource and the action it dispatches.
     */
    private fun showItemActions(item: HubItemState) {
        val actions: List<Pair<Int, HubListAction>> = when (item) {
            is HubItemState.RequestItem -> listOf(
                R.string.hub_list_resend_request to HubListAction.ResendRequest(item.id),
                R.string.buttons_new_delete to HubListAction.DeleteRequest(item.id)
            )
            is HubItemState.DeclinedRequestItem -> listOf(R.string.buttons_new_delete to HubListAction.DeleteRequest(item.id))
            is HubItemState.WizardItem -> listOf(
                R.string.hub_list_continue_setup to HubListAction.ContinueWizard(item.id),
                R.string.buttons_new_delete to HubListAction.DeleteWizard(item.id)
            )
            else -> return
        }
        // Labels and actions come from one list, so the tapped position indexes straight back into
        // it; for example, on a RequestItem, position 1 dispatches DeleteRequest(item.id).
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setTitle(item.name)
            .setItems(actions.map { getString(it.first) }.toTypedArray()) { _, position ->
                viewModel.dispatchAction(actions[position].second)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
