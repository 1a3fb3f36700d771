/*
 * Shows a list of rooms or of groups, chosen by the isGroup navigation argument, which also
 * reaches the view model as its Koin parameter. onViewCreated wires the list, the FAB,
 * pull-to-refresh and the loading skeleton, then collects screen state and side effects while the
 * fragment is started. Each state drives the adapter, the refresh spinner, the empty message, the
 * FAB and the skeleton. A long click goes to the view model, which answers with ShowActionDialog.
 * From that dialog, edit opens the edit screen, and delete asks for confirmation before sending
 * OnDeleteClick.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.roomGroup

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentRoomGroupListBinding
import com.fenletor.android.mezzo.feature.appConfig.setViewState
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupAction
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupListUiState
import com.fenletor.android.mezzo.mvi.mvi.RoomGroupSideEffect
import com.fenletor.android.mezzo.mvi.view.adapter.roomGroup.RoomGroupListAdapter
import com.fenletor.android.mezzo.mvi.viewModel.roomGroup.RoomGroupListViewModel
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.navigation.safeNavigate
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class RoomGroupListFragment :
    BaseToolbarFragment(R.layout.fragment_room_group_list),
    AndroidScopeComponent,
    ILoggable {

    /**
     * AndroidScopeComponent requires this scope, and fragmentScope ties it to this fragment.
     */
    override val scope: Scope by fragmentScope()

    private val args:RoomGroupListFragmentArgs by navArgs()
    private val binding: FragmentRoomGroupListBinding by viewBinding(FragmentRoomGroupListBinding::bind)
    /**
     * The lambda first runs when viewModel is first read, so args.isGroup is resolved then and
     * becomes the view model's constructor parameter.
     */
    private val viewModel: RoomGroupListViewModel by viewModel { parametersOf(args.isGroup) }

    /**
     * The adapter is built with the fragment, before any view exists. Its lambdas read args and
     * the nav controller only when an item is clicked. The list lets go of it in onDestroyView,
     * so it does not keep a destroyed list registered while the fragment is on the back stack.
     */
    private val listAdapter: RoomGroupListAdapter = RoomGroupListAdapter(
            onClick = { id, name ->
                findNavController().safeNavigate(
                    RoomGroupListFragmentDirections.fromRoomGroupListToRoomGroupContent(
                        RoomGroupContentArgs(
                            id,
                            args.isGroup,
                            name
                        )
                    )
                )
            },
            onLongClick = { id, name -> viewModel.processAction(RoomGroupAction.OnItemLongClick(id, name)) },
            isGroup = { args.isGroup }
        )

    /**
     * Only initViews assigns this, and processScreenState reads it, so state collection must start
     * after initViews.
     */
    private lateinit var skeleton: Skeleton

    /**
     * A getter, because args can only be read once the fragment has its arguments.
     */
    override val titleRes: Int
        get() = if (args.isGroup) R.string.new_titles_groups else R.string.new_titles_rooms

    override val isBackButtonAvailable = true
    override val isHomeButtonAvailable = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the collectors start, so the adapter is attached and the skeleton exists
        // before the first state arrives.
        initViews()

        // Each flow gets its own block because collect keeps suspending while its flow emits, so a
        // second collect in the same block would wait for the first to end.
        launchWhenStartedRepeated {
            viewModel.screenState.collect(::processScreenState)
        }
        launchWhenStartedRepeated {
            viewModel.sideEffect.collect(::processSideEffect)
        }
    }

    override fun onDestroyView() {
        binding.rvRoomGroupList.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        with(binding) {
            //list
            rvRoomGroupList.layoutManager = LinearLayoutManager(requireContext())
            rvRoomGroupList.adapter = listAdapter

            //fab
            fab.setOnClickListener {
                // A new item uses isEdit false; -1 and an empty name only fill the id and name
                // fields.
                findNavController().safeNavigate(
                    R.id.roomGroupListToEditRoomGroup,
                    bundleOf(
                        "editRoomGroupArgs" to EditRoomGroupArgs(
                            isGroup = args.isGroup,
                            isEdit = false,
                            id = -1L,
                            name = ""
                        )
                    )
                )
            }

            //refresh
            refreshLayout.setOnRefreshListener {
                // The spinner stays on until a later state reports isSyncing as false.
                viewModel.processAction(RoomGroupAction.SyncData)
            }

            //skeleton
            skeleton = rvRoomGroupList.applySkeleton(R.layout.room_group_list_item_skeleton_mask).apply {
                maskColor = ContextCompat.getColor(requireContext(), R.color.grey2)
                // Corner radius of 10 dp, converted to pixels for the mask.
                maskCornerRadius = 10.dpToPx().toFloat()
                shimmerColor = ContextCompat.getColor(requireContext(), R.color.grey3)
            }
        }
    }

    private fun processSideEffect(effect: RoomGroupSideEffect) {
        when (effect) {
            is RoomGroupSideEffect.ShowActionDialog -> {
                showActionDialog(effect.id, effect.name, effect.canEdit, effect.canDelete)
            }

            is RoomGroupSideEffect.ShowSnackbar -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
        }
    }

    private fun processScreenState(state: RoomGroupListUiState) {
        with(binding) {
            //data to display
            refreshLayout.isRefreshing = state.isSyncing
            listAdapter.submitList(state.itemList)
            // The text is chosen only when the list is empty; an old text left over from a
            // non-empty list stays hidden by the rule below.
            if (state.itemList.isEmpty()) {
                tvEmptyList.text = if (args.isGroup)
                    requireContext().getString(R.string.automation_fragment_msg_no_groups)
                else
                    requireContext().getString(R.string.automation_fragment_msg_no_rooms)
            }
            // Shown only when the list is empty and no sync is running, for example empty and
            // syncing gives hidden, because the skeleton covers that case.
            tvEmptyList.isVisible = state.itemList.isEmpty() && !state.isSyncing

            //fab
            fab.setViewState(state.fabState)

            //skeleton
            if (state.isSyncing) skeleton.showSkeleton() else skeleton.showOriginal()
        }

    }

    /**
     * Items are added edit first, then delete. The dialog's index therefore depends on which flags
     * are set.
     */
    private fun showActionDialog(id: Long, name: String, canEdit: Boolean, canDelete: Boolean) {
        val items = mutableListOf<String>()
        if (canEdit) {
            items.add(requireContext().getString(R.string.buttons_new_edit))
        }
        if (canDelete) {
            items.add(requireContext().getString(R.string.buttons_new_delete))
        }
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setItems(items.toTypedArray<CharSequence>()) { _, which: Int ->
                when {
                    // With one item the index is always 0, so the flag decides the action. With
                    // two items, 0 is edit and 1 is delete. With neither flag the list is empty,
                    // and only the cancel button shows.
                    items.size == 1 && canEdit -> moveToEdit(id, name)

                    items.size == 1 && canDelete -> showDeleteDialog(id)

                    items.size == 2 && which == 0 -> moveToEdit(id, name)

                    items.size == 2 && which == 1 -> showDeleteDialog(id)
                }
            }
            .setPositiveButton(R.string.cancel, null)
            .show()
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so it closes only through OK or
     * Cancel. Only OK sends OnDeleteClick to the view model.
     */
    private fun showDeleteDialog(id: Long) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Mezzo_MaterialAlertDialog)
            .setMessage(if (args.isGroup) R.string.delete_group_popup_msg else R.string.delete_room_popup_msg)
            .setPositiveButton(
                R.string.ok
            ) { dialog: DialogInterface, _: Int ->
                viewModel.processAction(RoomGroupAction.OnDeleteClick(id))
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.cancel
            ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setCancelable(false)
            .show()
    }

    /**
     * A null id becomes -1 and a null name becomes empty, the same values the FAB uses for a new
     * item, but here isEdit is true.
     */
    private fun moveToEdit(id: Long?, name: String?) {
        findNavController().safeNavigate(
            R.id.roomGroupListToEditRoomGroup,
            bundleOf(
                "editRoomGroupArgs" to EditRoomGroupArgs(
                    isGroup = args.isGroup,
                    isEdit = true,
                    id = id ?: -1L,
                    name = name ?: ""
                )
            )
        )
    }
}
