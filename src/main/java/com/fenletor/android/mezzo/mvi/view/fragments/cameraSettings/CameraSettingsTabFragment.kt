/*
 * Shows a two-column grid of camera apps with a save button, driven by a view model that takes
 * actions in and sends state and one-shot effects out. Item taps and the save button both go to
 * processAction; screenState feeds processUiState, which sets the progress bar, button, list and
 * placeholder on every emission. sideEffect feeds processSideEffect, which shows errors in a
 * snackbar. The shimmer placeholder is shown as soon as the view is built and stays up until a
 * state arrives with inProgress false.
 */
package com.fenletor.android.mezzo.mvi.view.fragments.cameraSettings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonConfig
import com.faltenreich.skeletonlayout.applySkeleton
import com.faltenreich.skeletonlayout.mask.SkeletonShimmerDirection
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentCameraSettingsBinding
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsAction
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsSideEffect
import com.fenletor.android.mezzo.mvi.mvi.CameraSettingsUiState
import com.fenletor.android.mezzo.mvi.view.adapter.CameraAppAdapter
import com.fenletor.android.mezzo.mvp.view.fragment.base.BaseTabFragment
import com.fenletor.android.mezzo.mvp.view.view.TabBar
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import com.fenletor.android.mezzo.mvi.viewModel.CameraSettingsViewModel

class CameraSettingsTabFragment : BaseTabFragment(R.layout.fragment_camera_settings), AndroidScopeComponent {
    /**
     * Koin scope tied to this fragment, which AndroidScopeComponent requires.
     */
    override val scope: Scope by fragmentScope()
    override fun getTab(): TabBar.HomeTab = TabBar.HomeTab.CAMERA
    override fun getTitle(): String =
        getString(R.string.settings_home_camera_settings)

    private val binding: FragmentCameraSettingsBinding by viewBinding(FragmentCameraSettingsBinding::bind)
    private val viewModel: CameraSettingsViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it for
     * that reason.
     */
    private val listAdapter = CameraAppAdapter(
        onClickListener = { cameraApp ->
            viewModel.processAction(CameraSettingsAction.AppSelected(cameraApp))
        }
    )

    /**
     * Number of placeholder cells drawn while the list is loading.
     */
    private val skeletonItemsNumber = 4
    /**
     * Null until onViewCreated builds it for the current view.
     */
    private var skeleton: Skeleton? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            cameraAppList.layoutManager = GridLayoutManager(requireContext(), 2)
            cameraAppList.adapter = listAdapter
            // Placeholder cells are inflated from the same item layout, so their shape follows the
            // real cells.
            skeleton = cameraAppList.applySkeleton(
                R.layout.item_camera_settings,
                skeletonItemsNumber,
                SkeletonConfig(
                    maskColor = requireContext().getColor(R.color.grey2),
                    maskCornerRadius = 10.dpToPx().toFloat(),
                    showShimmer = true,
                    shimmerColor = requireContext().getColor(R.color.grey3),
                    shimmerDurationInMillis = 1000L,
                    shimmerDirection = SkeletonShimmerDirection.RIGHT_TO_LEFT,
                    shimmerAngle = 0
                )
            )
            // Shown before any state arrives, so the grid never flashes empty on first load.
            skeleton?.showSkeleton()

            cameraSettingsSaveButton.setOnClickListener {
                viewModel.processAction(CameraSettingsAction.SaveClick)
            }

            // Tied to the view lifecycle owner rather than the fragment because processUiState
            // reads binding views.
            viewLifecycleOwner.launchWhenStartedRepeated {
                viewModel.screenState.collect { processUiState(it) }
            }

            // collect suspends while its flow stays active, so effects need their own coroutine
            // and cannot follow the state collection.
            viewLifecycleOwner.launchWhenStartedRepeated {
                viewModel.sideEffect.collect { processSideEffect(it) }
            }
        }
    }

    private fun processUiState(uiState: CameraSettingsUiState) = with(binding) {
        // isSaving drives the spinner, while inProgress below drives the placeholder.
        progress.visibility = if (uiState.isSaving) View.VISIBLE else View.GONE
        cameraSettingsSaveButton.isEnabled = uiState.btnEnabled
        listAdapter.submitList(uiState.appList)
        if (uiState.inProgress) {
            skeleton?.showSkeleton()
        } else {
            skeleton?.showOriginal()
        }
    }

    private fun processSideEffect(effect: CameraSettingsSideEffect) {
        when (effect) {
            is CameraSettingsSideEffect.ShowError -> {
                // The message is resolved against the current context before it is shown.
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView from the adapter the fragment keeps,
        // so the old view is not held after it is destroyed.
        binding.cameraAppList.adapter = null
        super.onDestroyView()
    }

    override fun isHomeButtonAvailable(): Boolean = true
}
