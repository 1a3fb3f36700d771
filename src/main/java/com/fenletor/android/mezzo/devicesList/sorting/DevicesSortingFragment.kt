/*
 * Lets the user reorder devices by dragging and then save the order, as the view of
 * DevicesSortingViewModel. Each drag step is sent to the view model and mirrored in the adapter at
 * once. The back button and the save menu entry likewise only send actions. The view model answers
 * through a state flow drawn by render, and an effect flow that leaves the screen, shows an error
 * snackbar or shows the unsaved warning. Both flows are collected only while the view is started.
 */
package com.fenletor.android.mezzo.devicesList.sorting

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.DevicesSortingItemLayoutBinding
import com.fenletor.android.mezzo.databinding.FragmentDevicesSortingLayoutBinding
import com.fenletor.android.mezzo.devicesList.sorting.model.SortedDevice
import com.fenletor.android.mezzo.mvp.view.adapter.BaseBindingAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseActionBarFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Lets the user drag the devices into the order the devices list shows them in; the menu saves
 * the order, leaving with unsaved changes asks first.
 */
class DevicesSortingFragment : BaseActionBarFragment(R.layout.fragment_devices_sorting_layout),
    AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment.
     */
    override val scope: Scope by fragmentScope()

    private val viewModel: DevicesSortingViewModel by viewModel()

    private val binding by viewBinding(FragmentDevicesSortingLayoutBinding::bind)

    /**
     * Created with the fragment and reused when its view is recreated. layoutInflater is read only
     * when a row is inflated.
     */
    private val devicesAdapter = BaseBindingAdapter<SortedDevice, DevicesSortingItemLayoutBinding>(
        bindingProvider = { parent ->
            DevicesSortingItemLayoutBinding.inflate(layoutInflater, parent, false)
        },
        binder = { binding, device ->
            binding.nameText.text = device.name
            binding.iconImage.setImageResource(device.iconResId)
        }
    )

    /**
     * Dragging works up or down only. Swipe directions are 0, so onSwiped is never called.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Positions in this adapter of the dragged row and of the row it is over.
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // The view model moves the device in its own list. notifyItemMoved then moves only the
            // row on screen, without rebinding, so the drag goes on.
            viewModel.processAction(DevicesSortingAction.SetDeviceOrder(from, to))
            devicesAdapter.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
    })

    override fun getTitle(): String = getString(R.string.devices_list_sort)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.devicesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.devicesRecycler.adapter = devicesAdapter
        touchHelper.attachToRecyclerView(binding.devicesRecycler)
        // Back is always intercepted while the view exists. The view model decides between leaving
        // and warning.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.processAction(DevicesSortingAction.OnBackPressedClicked)
            }
        })
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.add(Menu.NONE, MENU_SAVE_ID, Menu.NONE, R.string.buttons_done)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the save entry is handled here.
                if (menuItem.itemId != MENU_SAVE_ID) return false
                viewModel.processAction(DevicesSortingAction.SaveDevicesOrder)
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start. Each flow runs in its
            // own child coroutine, so neither blocks the other.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
                launch { viewModel.effect.collect(::handleEffect) }
            }
        }
    }

    private fun render(state: DevicesSortingState) {
        showActivityProgress(state.isProgress)
        binding.noDevicesText.visibility = if (state.devices.isEmpty()) View.VISIBLE else View.GONE
        // A reference check: the adapter is reset only when the view model emits a new list
        // instance. A state that only changes the progress flag leaves the rows alone.
        if (devicesAdapter.items !== state.devices) {
            devicesAdapter.items = state.devices
            devicesAdapter.notifyDataSetChanged()
        }
    }

    private fun handleEffect(effect: DevicesSortingOneTimeEffect) {
        when (effect) {
            DevicesSortingOneTimeEffect.LeaveTheScreen -> findNavController().popBackStack()
            DevicesSortingOneTimeEffect.ShowErrorMessage ->
                Snackbar.make(binding.root, R.string.default_error, Snackbar.LENGTH_LONG).show()
            // OK leaves without saving. Cancel keeps the user on the screen.
            DevicesSortingOneTimeEffect.ShowWarningDialog ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.devices_sorting_unsaved_warning)
                    .setPositiveButton(R.string.ok) { _, _ -> findNavController().popBackStack() }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
        }
    }

    companion object {
        private const val MENU_SAVE_ID = 1
    }
}
