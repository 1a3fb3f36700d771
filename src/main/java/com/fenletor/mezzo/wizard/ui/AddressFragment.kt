/*
 * Runs a wizard step that asks for location permissions once the map image is laid out, then has
 * AddressViewModel load a location sized to that image. User input (map tap, next button, dialog
 * retry) goes to the view model through processAction. The fragment renders what comes back:
 * screenState redraws the texts, map, button and skeleton, and sideEffect drives snackbars,
 * dialogs and navigation. The permission request waits for layout because LoadLocation reads the
 * map's measured size, which is zero before measuring.
 */
package com.fenletor.mezzo.wizard.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentAddressLayoutBinding
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.AddressAction
import com.fenletor.mezzo.wizard.viewModels.AddressEffect
import com.fenletor.mezzo.wizard.viewModels.AddressState
import com.fenletor.mezzo.wizard.viewModels.AddressViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

internal class AddressFragment : BaseWizardFragment(R.layout.fragment_address_layout),
	AndroidScopeComponent {

	override val scope: Scope by fragmentScope()

	private val binding by viewBinding(FragmentAddressLayoutBinding::bind)
	private val viewModel by viewModel<AddressViewModel>()


	/**
	 * Back pops to devices_search_fragment and keeps it on the stack, so any wizard screens
	 * between it and this one are dropped.
	 */
	override val actionBarData: ActionBarData = ActionBarData(
			titleRes = R.string.new_wizard_title_device_location,
			navigationIconRes = R.drawable.ic_back_button,
			onBackPressed = {findNavController().popBackStack(R.id.devices_search_fragment, inclusive = false)},
		)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			//request permissions after UI preparing: wait until layout is calculated
			mapImage.viewTreeObserver.addOnPreDrawListener(object :
				ViewTreeObserver.OnPreDrawListener {
				override fun onPreDraw(): Boolean {
					// The listener removes itself first, so the permission request fires only on
					// the first pre-draw of this view; returning true lets that frame draw
					// normally.
					mapImage.viewTreeObserver.removeOnPreDrawListener(this)

					locationPermissionsLauncher.launch(
						arrayOf(
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.ACCESS_COARSE_LOCATION)
					)

					return true
				}
			})

			mapImage.setOnClickListener {
				viewModel.processAction(AddressAction.NavigateToSelectLocationScreen)
			}
	
			nextButton.enableEdgeToEdgeSupport(
				additionalLeftMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
				additionalRightMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
				additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big)
			)

			nextButton.setOnClickListener {
				viewModel.processAction(AddressAction.UpdateLocationOnSphere)
			}
		}

		// Each flow gets its own repeated launch, so a slow state collector does not hold up
		// effects; collection stops when the fragment stops and resumes when it starts again.
		launchWhenStartedRepeated {
			viewModel.screenState
				.collect(::processState)
		}
		
		launchWhenStartedRepeated {
			viewModel.sideEffect
				.collect(::processEffect)
		}
	}

	/**
	 * The launcher is registered as a property initializer because registerForActivityResult must
	 * be called before the fragment is started. If any permission comes back denied, a snackbar is
	 * shown and the lambda returns without loading. For example, fine denied and coarse granted
	 * gives only the snackbar. LoadLocation is sent only when every requested permission is
	 * granted.
	 */
	private val locationPermissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) { permissionsResult ->
		permissionsResult.values.forEach { isGranted ->
			if(!isGranted) {
				binding.root.showLongSnackbar(getString(R.string.new_wizard_error_location_permission_required))
				return@registerForActivityResult
			}
		}
		viewModel.processAction(
			AddressAction.LoadLocation(
				imageHeight = binding.mapImage.measuredHeight,
				imageWidth = binding.mapImage.measuredWidth,
			)
		)
	}

	private fun processState(state: AddressState) {
		with(binding) {
			timeAndDateText.text = state.timeDate
			addressText.text = state.address
			binding.mapImage.setImageDrawable(state.mapImage)
			nextButton.isEnabled = state.isNextButtonEnabled

			// The skeleton placeholder covers the content until the state reports that its
			// necessary data has arrived.
			if(state.isNecessaryDataReceived()) {
				skeletonLayout.showOriginal()
			} else {
				skeletonLayout.showSkeleton()
			}
		}
	}

	private fun processEffect(effect: AddressEffect) {
		// Each emitted effect is handled once here; navigation targets come from the generated
		// directions for this fragment.
		when(effect) {
			is AddressEffect.ShowMessage -> binding.root.showLongSnackbar(effect.message.asString(requireContext()))
			AddressEffect.ShowDefaultLocationDialog -> showDefaultLocationDialog()
			is AddressEffect.NavigateToSelectLocationScreen -> {
				findNavController().navigate(
					AddressFragmentDirections.toSelectLocationFragment(
						location = effect.location
					)
				)
			}
			AddressEffect.NavigateToAdminCongratulationsScreen -> {
				findNavController().navigate(
					AddressFragmentDirections.toAdminCongratulationsFragment()
				)
			}
			AddressEffect.ShowLoadLocationErrorDialog -> showErrorDialog()
		}
	}

	private fun showDefaultLocationDialog() {
		// The dialog cannot be dismissed by tapping outside or pressing back, and OK only closes
		// it, so nothing else is triggered.
		MaterialAlertDialogBuilder(requireContext(), R.style.Wizard_MaterialAlertDialog)
			.setCancelable(false)
			.setTitle(R.string.new_wizard_warning)
			.setMessage(R.string.new_wizard_error_address_is_not_determined)
			.setPositiveButton(android.R.string.ok) { dialogInterface, _ ->
				dialogInterface.dismiss()
			}
			.show()
	}

	private fun showErrorDialog() {
		MaterialAlertDialogBuilder(requireContext(), R.style.Wizard_MaterialAlertDialog)
			.setCancelable(false)
			.setTitle(R.string.new_wizard_error)
			.setMessage(R.string.new_wizard_error_failed_to_get_device_location)
			.setPositiveButton(R.string.new_wizard_retry) { dialogInterface, _ ->
				dialogInterface.dismiss()
				// Retry sends LoadLocation again with the map's current measured size, the same
				// way the first load after permissions does.
				viewModel.processAction(
					AddressAction.LoadLocation(
						imageHeight = binding.mapImage.measuredHeight,
						imageWidth = binding.mapImage.measuredWidth,
					)
				)
			}
			.setNegativeButton(R.string.new_wizard_cancel) { dialogInterface, _ ->
				dialogInterface.dismiss()
				// Cancel finishes the whole host activity, leaving the wizard rather than just
				// this step.
				requireActivity().finish()
			}
			.show()
	}
}
