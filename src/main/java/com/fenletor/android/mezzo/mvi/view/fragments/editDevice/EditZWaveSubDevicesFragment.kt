/*
 * Lists the sub-devices the view model was started with, lets each one be renamed or hidden in a
 * dialog, and returns the edited set to the screen that opened it. The starting changes come from
 * the navigation arguments. Each dialog save sends ChangeSubDevice with an edited copy, and each
 * new state redraws the list and sets whether Done is enabled. Pressing Done sends Save; the view
 * model replies with a SaveSubDevices effect, which is published as a fragment result under
 * REQUEST_KEY_SUB_DEVICES before the screen is popped, and EditZWaveDeviceFragment reads it from
 * there.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.editDevice

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DialogEditZwaveSubdeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.FragmentEditZwaveSubdeviceLayoutBinding
import com.fenletor.android.mezzo.databinding.MultichannelSubdeviceItemLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveSubDevicesAction
import com.fenletor.android.mezzo.mvi.mvi.editDevice.EditZWaveSubDevicesEffect
import com.fenletor.android.mezzo.mvi.viewModel.editDevice.EditZWaveSubDevicesViewModel
import com.fenletor.android.mezzo.mvp.model.subdevices.entities.SubDeviceDto
import com.fenletor.android.mezzo.mvp.view.adapter.BaseBindingAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The sub-devices (endpoints) of a multichannel Z-Wave device: rename them or hide them; saving
 * hands the changes back to the device's edit screen, which stores them with the device.
 */
class EditZWaveSubDevicesFragment : BaseActionBarFragment(R.layout.fragment_edit_zwave_subdevice_layout),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val args: EditZWaveSubDevicesFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentEditZwaveSubdeviceLayoutBinding::bind)
    private val viewModel: EditZWaveSubDevicesViewModel by viewModel { parametersOf(args.changesBundle.changes) }

    /**
     * A row shows defaultName whenever name is blank, so an empty name or one made only of spaces
     * falls back to it. Tapping a row opens the edit dialog for the item that row was last bound
     * to.
     */
    private val subDevicesAdapter = BaseBindingAdapter<SubDeviceDto, MultichannelSubdeviceItemLayoutBinding>(
        bindingProvider = { parent -> MultichannelSubdeviceItemLayoutBinding.inflate(layoutInflater, parent, false) },
        binder = { binding, subDevice ->
            binding.nameText.text = subDevice.name.ifBlank { subDevice.defaultName }
            binding.idText.text = subDevice.subDeviceId.toString()
            binding.typeText.text = subDevice.type
            binding.iconImage.setImageResource(subDevice.icon)
            binding.isHiddenText.isVisible = subDevice.isHidden
            binding.root.setOnClickListener { showEditDialog(subDevice) }
        }
    )

    /**
     * Copied from each state and read by onPrepareMenu, which runs whenever the menu is
     * invalidated.
     */
    private var isSaveEnabled = false

    override fun getTitle(): String = getString(R.string.edit_sub_devices_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsRecycler.adapter = subDevicesAdapter
        // Registered with the view's lifecycle and RESUMED, so the Done item is present only while
        // the screen is resumed and is removed together with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, MENU_SAVE_ID, Menu.NONE, R.string.buttons_done)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onPrepareMenu(menu: Menu) {
                menu.findItem(MENU_SAVE_ID)?.isEnabled = isSaveEnabled
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Other items return false so that the activity or other providers can handle
                // them.
                if (menuItem.itemId != MENU_SAVE_ID) return false
                viewModel.processAction(EditZWaveSubDevicesAction.Save)
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        launchWhenStartedRepeated {
            viewModel.state.collect { state ->
                subDevicesAdapter.items = state.subDevices
                // The whole list is replaced and every row is redrawn on each state.
                // invalidateMenu then makes onPrepareMenu pick up the new isSaveEnabled value.
                subDevicesAdapter.notifyDataSetChanged()
                binding.emptySubDevicesText.isVisible = state.subDevices.isEmpty()
                isSaveEnabled = state.isSaveButtonEnabled
                requireActivity().invalidateMenu()
            }
        }
        launchWhenStartedRepeated {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is EditZWaveSubDevicesEffect.SaveSubDevices -> {
                        // The result is set before popping, so it is already waiting when the
                        // previous screen comes back and its listener runs.
                        setFragmentResult(REQUEST_KEY_SUB_DEVICES, bundleOf(KEY_SUB_DEVICES to effect.subDevicesBundle))
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    private fun showEditDialog(subDevice: SubDeviceDto) {
        // The dialog starts from the raw name, not the defaultName fallback. Its Save and Cancel
        // buttons live inside the custom view rather than being dialog buttons.
        val dialogBinding = DialogEditZwaveSubdeviceLayoutBinding.inflate(layoutInflater)
        dialogBinding.nameEditText.setText(subDevice.name)
        dialogBinding.isHiddenSwitch.isChecked = subDevice.isHidden
        val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setView(dialogBinding.root)
            .show()
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialogBinding.saveButton.setOnClickListener {
            // The entered name is trimmed, so " Lamp " is stored as "Lamp". An entry of only
            // spaces becomes empty, and the list then shows defaultName for it.
            val name = dialogBinding.nameEditText.text?.toString().orEmpty().trim()
            viewModel.processAction(
                EditZWaveSubDevicesAction.ChangeSubDevice(
                    subDevice.copy(name = name, isHidden = dialogBinding.isHiddenSwitch.isChecked)
                )
            )
            dialog.dismiss()
        }
    }

    companion object {
        private const val MENU_SAVE_ID = 1
        /**
         * Public so that EditZWaveDeviceFragment can register for this result and read it.
         */
        const val REQUEST_KEY_SUB_DEVICES = "REQUEST_KEY_SUB_DEVICES"
        const val KEY_SUB_DEVICES = "KEY_SUB_DEVICES"
    }
}
