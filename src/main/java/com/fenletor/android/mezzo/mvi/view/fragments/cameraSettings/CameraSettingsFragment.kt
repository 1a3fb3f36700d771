/*
 * Shows the camera apps in a two-column grid with a save button. Taps become actions sent to the
 * view model, and the screen renders whatever state and one-off effects the view model emits.
 * onViewCreated sets up the list, a shimmer placeholder over it and the button. It then starts two
 * collectors on the view lifecycle owner, one feeding processUiState and one feeding
 * processSideEffect. The skeleton reference is stored during that setup and read by processUiState
 * to switch between placeholder and real items.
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
import com.fenletor.android.mezzo.mvi.viewModel.CameraSettingsViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.mesure.dpToPx
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class CameraSettingsFragment :
    BaseToolbarFragment(R.layout.fragment_camera_settings),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val viewModel: CameraSettingsViewModel by viewModel()

    private val binding by viewBinding(FragmentCameraSettingsBinding::bind)

    /**
     * Built with the fragment, before any view exists. The click callback only sends the tapped
     * item as an AppSelected action, so the selection shows up only when the view model emits a
     * new list.
     */
    private val listAdapter = CameraAppAdapter {
        viewModel.processAction(CameraSettingsAction.AppSelected(it))
    }

    /**
     * Nullable because it is assigned only in onViewCreated; the safe calls in processUiState do
     * nothing while it is unset.
     */
    private var skeleton: Skeleton? = null

    /**
     * In the two-column grid, 4 placeholder items fill two rows.
     */
    private val skeletonItemsNumber = 4

    override val titleRes = R.string.settings_home_camera_settings
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            /** Список доступных в системе приложений */
            cameraAppList.layoutManager =
                GridLayoutManager(requireContext(), 2)
            cameraAppList.adapter = listAdapter
            // Placeholder rows use the real item layout, so the mask matches the shape of the
            // loaded cards.
            cameraAppList.applySkeleton(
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
            ).apply {
                // Shown at once, so the list looks like it is loading before the first state
                // arrives. The reference is kept so later states can toggle it.
                showSkeleton()
                skeleton = this
            }

            /** Кнопка сохранения */
            cameraSettingsSaveButton.setOnClickListener {
                viewModel.processAction(CameraSettingsAction.SaveClick)
            }
        }

        // Both flows are collected on the view lifecycle owner, not the fragment, so the binding
        // is touched only while the view exists.
        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.screenState.collect { state ->
                processUiState(state)
            }
        }

        viewLifecycleOwner.launchWhenStartedRepeated {
            viewModel.sideEffect.collect { effect ->
                processSideEffect(effect)
            }
        }
    }

    /**
     * Every emission redraws the whole screen from the state: the saving spinner, the button's
     * enabled flag, the list contents and the placeholder.
     */
    private fun processUiState(uiState: CameraSettingsUiState) {
        with(binding) {
            progress.visibility = if (uiState.isSaving) View.VISIBLE else View.GONE
            cameraSettingsSaveButton.isEnabled = uiState.btnEnabled
            listAdapter.submitList(uiState.appList)

            // inProgress drives the placeholder, while isSaving drives only the progress view, so
            // loading and saving are shown separately.
            if(uiState.inProgress){
                skeleton?.showSkeleton()
            } else {
                skeleton?.showOriginal()
            }
        }
    }

    /**
     * Written as a when expression, so every side-effect type must have a branch here. The error
     * text is resolved against the context only when it is shown.
     */
    private fun processSideEffect(effect: CameraSettingsSideEffect) = when (effect) {
        is CameraSettingsSideEffect.ShowError -> binding.root.showLongSnackbar(
            effect.message.asString(requireContext())
        )
    }
}
