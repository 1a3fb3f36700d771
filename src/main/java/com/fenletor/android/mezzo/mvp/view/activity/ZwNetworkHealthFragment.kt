/*
 * Shows the Z-Wave devices that a network health check reports as failed, and lets the user remove
 * them or run the check again. The Moxy presenter drives the screen through the view callbacks: a
 * confirmation dialog, a progress dialog, the result list, an empty state and errors. Confirming
 * the dialog or tapping the sync menu item calls presenter.checkDevices, and cancelling pops the
 * back stack. Each row's delete button sends its adapter position to presenter.removeDevice.
 */
package com.fenletor.android.mezzo.mvp.view.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.databinding.FragmentZwNetworkHealthLayoutBinding
import com.fenletor.android.mezzo.databinding.LayoutZwHealthListItemBinding
import com.fenletor.android.mezzo.model.devices.Device
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.mvp.presenter.ZwNetworkHealthSettingsPresenter
import com.fenletor.android.mezzo.mvp.view.adapter.BaseRecyclerViewAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.mvp.view.iView.ZwNetworkHealthSettingsView
import com.fenletor.android.mezzo.utils.dialog.DialogsHelper
import com.fenletor.android.mezzo.utils.dialog.MezzoProgressDialog
import com.fenletor.android.mezzo.utils.dialog.custom.MezzoDialog
import com.fenletor.android.mezzo.utils.getAdapter
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ZwNetworkHealthFragment : BaseActionBarFragment(R.layout.fragment_zw_network_health_layout), ZwNetworkHealthSettingsView {

    /**
     * Built on the first showProgress call and then reused, so its title stays as set by that
     * first call.
     */
    private var mezzoProgressDialog: MezzoProgressDialog? = null

    /**
     * moxyPresenter ties the presenter to Moxy's lifecycle, and the socket requester is resolved
     * from Koin.
     */
    private val presenter: ZwNetworkHealthSettingsPresenter by moxyPresenter {
        ZwNetworkHealthSettingsPresenter(get<IZwaveSocketRequester>())
    }

    private val binding: FragmentZwNetworkHealthLayoutBinding by viewBinding(FragmentZwNetworkHealthLayoutBinding::bind)

    /**
     * Built when the fragment is constructed, before any view exists. The first lambda binds each
     * row; the second runs once per created view holder and attaches the delete listener.
     */
    private val adapter: BaseRecyclerViewAdapter<ZWaveDevice, LayoutZwHealthListItemBinding> =
            getAdapter<ZWaveDevice, LayoutZwHealthListItemBinding>(
                R.layout.layout_zw_health_list_item, { _, entity, holder ->
                    holder.binding.device = entity as Device<*>
                    // The device from the bind callback supplies its own icon resource.
                    holder.binding.imageIcon.setImageResource(entity.getIcon().icon)
                },
                {
                    // bindingAdapterPosition is read at click time, so the position matches the
                    // list after earlier removals.
                    it.binding.deleteBtn.setOnClickListener { _ -> presenter.removeDevice(it.bindingAdapterPosition) }
                }
            )

    override fun getTitle(): String = getString(R.string.network_health_settings_bad_device_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()

        // The view is recreated on each onViewCreated, so the layout manager and adapter are
        // attached again each time.
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
    }

    override fun showProgress(title: Int) {
        if (mezzoProgressDialog == null) {
            mezzoProgressDialog = MezzoProgressDialog(requireContext(), MezzoDialog.Style.MAIN).apply {
                setCancelable(false)
                setTitle(title)
                setSubtitle(R.string.network_health_settings_progress_subtitle)
            }
        }
        mezzoProgressDialog?.show()
    }

    override fun hideProgress() {
        mezzoProgressDialog?.dismiss()
    }

    override fun showError(msg: String) {
        // The progress dialog is dismissed first so the snackbar is not hidden behind it.
        hideProgress()
        binding.root.showLongSnackbar(msg)
    }

    override fun showFailedDevices(devices: List<ZWaveDevice>) {
        // The whole list is replaced, so every row is redrawn.
        adapter.items = devices
        adapter.notifyDataSetChanged()
        with(binding.emptyStateText) {
            // The empty text shows only for an empty result, and it always becomes the
            // no-bad-devices message, replacing any text from showNoDevices.
            isVisible = devices.isEmpty()
            setText(R.string.network_health_settings_no_bad_devices)
        }
    }

    override fun showConfirmationDialog() {
        DialogsHelper.showOKCancelDialog(
            requireContext(),
            R.string.network_health_settings_confirmation_dialog_msg,
            getString(R.string.network_health_settings_confirmation_dialog_title),
            { _, _ -> presenter.checkDevices() },
            { _, _ -> findNavController().popBackStack() }
        )
    }

    override fun showNoDevices() {
        // Only the text changes, so it appears only if emptyStateText is already visible.
        binding.emptyStateText.setText(R.string.network_health_settings_no_devices)
    }

    private fun setupMenu() {
        // Bound to viewLifecycleOwner at RESUMED, so the menu is added while the view is resumed
        // and removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.fragment_zw_health_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning true marks the sync item as handled. Other items return false so other
                // handlers can take them.
                if (menuItem.itemId == R.id.action_sync) {
                    presenter.checkDevices()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun isBackButtonAvailable(): Boolean = true

    override fun isHomeButtonAvailable(): Boolean = true
}
