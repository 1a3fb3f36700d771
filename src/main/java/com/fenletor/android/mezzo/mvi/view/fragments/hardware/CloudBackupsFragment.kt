/*
 * Shows the backups in a list and passes the user's requests to the view model, which answers with
 * state and one-shot effects. Pull-to-refresh sends RunSync, the floating button sends
 * AddBackupPressed, and a row's restore button sends RestoreBackupPressed with that row's id. The
 * view model then asks for a warning dialog, and only its OK sends the matching Confirmed action.
 * Each state replaces the list and rebuilds the progress dialog from its optional IsLoading, so a
 * changing percentage shows as a fresh dialog for each state.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.hardware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.CloudBackupsFragmentLayoutBinding
import com.fenletor.android.mezzo.databinding.ItemBinaryBackupLayoutBinding
import com.fenletor.android.mezzo.model.BinaryBackupInfo
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsAction
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsEffect
import com.fenletor.android.mezzo.mvi.mvi.hardware.CloudBackupsUiState
import com.fenletor.android.mezzo.mvi.mvi.hardware.IsLoading
import com.fenletor.android.mezzo.mvi.viewModel.hardware.CloudBackupsViewModel
import com.fenletor.android.mezzo.utils.dialog.HubProgressDialogHelper
import com.fenletor.android.mezzo.utils.dialog.MaterialDialogHelper
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import java.text.DateFormat

/**
 * The hub's backups in the cloud: make a new one from the hub, or put one back onto the hub.
 */
class CloudBackupsFragment : BaseToolbarFragment(R.layout.cloud_backups_fragment_layout), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()
    override val titleRes: Int = R.string.backup_restore_backups
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    private val binding by viewBinding(CloudBackupsFragmentLayoutBinding::bind)
    private val viewModel: CloudBackupsViewModel by viewModel()
    /**
     * Held so that each state can close the previous dialog before showing the next one. It is
     * cleared in onDestroyView.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Created with the fragment and kept across views, and attached to the new recycler in
     * onViewCreated.
     */
    private val listAdapter = BackupsAdapter { viewModel.processAction(CloudBackupsAction.RestoreBackupPressed(it)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            backupsRecycler.layoutManager = LinearLayoutManager(requireContext())
            backupsRecycler.adapter = listAdapter
            refreshView.setOnRefreshListener { viewModel.processAction(CloudBackupsAction.RunSync) }
            floatingActionButton.setOnClickListener { viewModel.processAction(CloudBackupsAction.AddBackupPressed) }
        }
        launchWhenStartedRepeated { viewModel.state.collect(::processState) }
        launchWhenStartedRepeated { viewModel.effect.collect(::processEffect) }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    private fun processState(state: CloudBackupsUiState) {
        listAdapter.submitList(state.buckupsList)
        // The empty text depends only on the list, so it stays visible during a load while the
        // list is still empty.
        binding.noBackupsText.isVisible = state.buckupsList.isEmpty()
        // Every state stops the refresh spinner, whether or not that state came from a sync.
        binding.refreshView.isRefreshing = false
        showProgress(state.isLoading)
    }

    /**
     * Always closes the current dialog first, so a null IsLoading leaves no dialog open.
     */
    private fun showProgress(loading: IsLoading?) {
        progressDialog?.dismiss()
        progressDialog = null
        loading ?: return
        // ChangeBackupProgress with progress 40 gives the message followed by "40%".
        // ChangeRestoreProgress with step 2, size 5 and progress 60 gives the message followed by
        // "2/5 60%". Any other kind shows only the message.
        val message = when (loading) {
            is IsLoading.ChangeBackupProgress -> "${getString(loading.messageRes)} ${loading.progress}%"
            is IsLoading.ChangeRestoreProgress ->
                "${getString(loading.messageRes)} ${loading.step}/${loading.size} ${loading.progress}%"
            else -> getString(loading.messageRes)
        }
        progressDialog = HubProgressDialogHelper.getDialog(requireContext(), dialogMessage = message).also { it.show() }
    }

    private fun processEffect(effect: CloudBackupsEffect) {
        when (effect) {
            is CloudBackupsEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            // Creating a backup asks for confirmation first, and only OK sends
            // CreateBackupConfirmed.
            CloudBackupsEffect.ShowCreateBuckupWarningDialog -> MaterialDialogHelper.showTwoBtnDialog(
                ctx = requireContext(),
                title = R.string.titles_warning,
                btn1text = R.string.ok,
                btn2text = R.string.cancel,
                messageRes = R.string.cloud_backups_create_warning,
                onPositive = { viewModel.processAction(CloudBackupsAction.CreateBackupConfirmed) }
            )
            is CloudBackupsEffect.ShowRestoreBackupWarningDialog -> MaterialDialogHelper.showTwoBtnDialog(
                ctx = requireContext(),
                title = R.string.titles_warning,
                btn1text = R.string.ok,
                btn2text = R.string.cancel,
                messageRes = R.string.cloud_backups_restore_warning,
                onPositive = { viewModel.processAction(CloudBackupsAction.RestoreBackupConfirmed(effect.buckupId)) }
            )
            CloudBackupsEffect.ShowRestoreSuccessDialog -> MaterialDialogHelper.showOneBtnDialog(
                ctx = requireContext(),
                title = R.string.backup_restore_backups,
                messageRes = R.string.cloud_backups_restored
            )
        }
    }

    /**
     * Rows are matched by backupId and redrawn only when the whole item differs. A backup whose
     * fields change therefore keeps its row and is rebound in place.
     */
    private class BackupsAdapter(private val onRestore: (backupId: Int) -> Unit) :
        ListAdapter<BinaryBackupInfo, BackupsAdapter.ViewHolder>(object : DiffUtil.ItemCallback<BinaryBackupInfo>() {
            override fun areItemsTheSame(oldItem: BinaryBackupInfo, newItem: BinaryBackupInfo) =
                oldItem.backupId == newItem.backupId
            override fun areContentsTheSame(oldItem: BinaryBackupInfo, newItem: BinaryBackupInfo) = oldItem == newItem
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ItemBinaryBackupLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            with(holder.binding) {
                // A backup with a creation time shows it in the device's default date-time format,
                // and one without a creation time shows its numeric id.
                titleText.text = item.createdAt?.let { DateFormat.getDateTimeInstance().format(it) } ?: item.backupId.toString()
                // The listener is set again on every bind, so a recycled row restores the backup
                // it now shows.
                restoreButton.setOnClickListener { onRestore(item.backupId) }
            }
        }

        class ViewHolder(val binding: ItemBinaryBackupLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
