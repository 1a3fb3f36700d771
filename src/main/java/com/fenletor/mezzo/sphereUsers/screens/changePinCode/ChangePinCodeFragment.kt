/*
 * Lets the user set a new PIN for the sphere user whose id arrives in the navigation arguments and
 * is passed to the view model. Text listeners on the two PIN fields decide when the confirmation
 * field and the save button are enabled. Save runs the current validators and, if they pass, sends
 * the new PIN to the view model. Each screen state updates the progress indicator and the device
 * flag, re-checks the enabled states and rebuilds the validators for that device type. Side
 * effects either show an error snackbar or pop back to the previous screen.
 */
package com.fenletor.mezzo.sphereUsers.screens.changePinCode

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.sharedAndroidUI.context.hideKeyboard
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.isNotNullOrBlank
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.validators.BaseValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.NCentralPinCodeValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PinCodeConfirmationValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.PinCodeValidator
import com.fenletor.mezzo.sharedAndroidUI.validators.validateFields
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.databinding.FragmentChangePinCodeBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangePinCodeFragment : BaseToolbarFragment(R.layout.fragment_change_pin_code) {

  private val args: ChangePinCodeFragmentArgs by navArgs()
  override val titleRes = R.string.new_titles_change_pin_code
  override val isBackButtonAvailable = true
  override val isHomeButtonAvailable = true

  /**
   * The view model is keyed by the sphere user id from the arguments, so the arguments must be
   * present before the first access.
   */
  private val viewModel: ChangePinCodeViewModel by viewModel {
    parametersOf(args.sphereUserId)
  }
  private val binding by viewBinding(FragmentChangePinCodeBinding::bind)

  /**
   * Starts empty and is replaced on every screen state, so save uses whichever rule set the latest
   * state selected.
   */
  private var validators = arrayOf<BaseValidator>()

  /**
   * Assumed true until the first screen state arrives, so early typing follows the shorter length
   * rule.
   */
  private var isDeviceNCentral: Boolean = true

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    subscribeToScreenState()
    subscribeToSideEffect()
    // Save is enabled only when both fields are non-blank, equal and the new PIN is all digits;
    // for example, "1234" and "1234" pass, but "12a4" twice does not.
    binding.etNewPin.addTextChangedListener(afterTextChanged = {
      val newPin = it.toString()
      val confirmPin = binding.etRepNewPin.text.toString()
      binding.btnSave.isEnabled =
        newPin.isNotNullOrBlank().and(confirmPin.isNotNullOrBlank())
          .and(confirmPin == newPin).and(
            newPin.all(Char::isDigit)
          )
      // Confirmation field is enabled only once the new PIN is long enough
      val isConfirmEnabled = if (isDeviceNCentral) {
        // More than two characters, so "123" enables confirmation and "12" does not.
        newPin.length > 2
      } else {
        // take(8) has length 8 only when the PIN has at least eight characters, so "12345678"
        // enables confirmation and "1234567" does not.
        newPin.take(8).length == 8 && newPin.all(Char::isDigit)
      }
      binding.repNewPin.isEnabled =
        isConfirmEnabled
      if (!isConfirmEnabled) binding.repNewPin.error = null
      binding.etRepNewPin.isEnabled =
        isConfirmEnabled
    })
    // Repeats the save check from the other side, so editing either field keeps the button in
    // step.
    binding.etRepNewPin.addTextChangedListener(afterTextChanged = {
      val confirmPin = it.toString()
      val newPin = binding.etNewPin.text.toString()
      binding.btnSave.isEnabled =
        newPin.isNotNullOrBlank().and(confirmPin.isNotNullOrBlank())
          .and(confirmPin == newPin).and(
            newPin.all(Char::isDigit)
          )
    })

    binding.btnSave.setOnClickListener {
      // Validators can still block a PIN that passed the button checks, such as one that is too
      // short.
      if (validateFields(*validators)) viewModel.dispatchAction(
        Action.ClickOnSave(
          newPin = binding.etNewPin.text.toString()
        )
      )
    }
    binding.root.setOnClickListener {
      hideKeyboard()
    }
  }

  private fun subscribeToScreenState() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.screenState.collect {
        processState(screenState = it)
      }
    }
  }

  private fun processState(screenState: ScreenState) {
    // Saved before the enabled checks below so that they and the text listeners use the new device
    // type.
    this.isDeviceNCentral = screenState.isNCentral
    with(binding) {
      loadingProgress.visibility = if (screenState.isInProgress) View.VISIBLE else View.GONE
      val newPin = etNewPin.text.toString()
      val repPin = etRepNewPin.text.toString()
      binding.newPin.isEnabled = !screenState.isInProgress
      // Unlike the listener, the non-NCentral branch here checks only length, not digits, and
      // everything is disabled while a request is in progress.
      repNewPin.isEnabled =
        (!screenState.isInProgress).and((isDeviceNCentral && newPin.length > 2).or(
          !isDeviceNCentral && newPin.take(8).length == 8
        ))
      btnSave.isEnabled =
        (!screenState.isInProgress).and(newPin.isNotNullOrBlank().and(repPin.isNotNullOrBlank()))
          .and(
            repPin == newPin
          )
          .and(newPin.all(Char::isDigit))
      // Both sets check confirmation against the new PIN field and differ only in the rule used
      // for the PIN itself.
      validators = if (isDeviceNCentral) arrayOf<BaseValidator>(
        NCentralPinCodeValidator(
          field = binding.newPin
        ),
        PinCodeConfirmationValidator(
          field = binding.repNewPin,
          pinField = binding.newPin
        )

      ) else arrayOf<BaseValidator>(
        PinCodeValidator(
          field = binding.newPin
        ),
        PinCodeConfirmationValidator(
          field = binding.repNewPin,
          pinField = binding.newPin
        )

      )
    }
  }

  private fun subscribeToSideEffect() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
      viewModel.sideEffect.collect {
        processSideEffect(sideEffect = it)
      }
    }
  }

  private fun processSideEffect(sideEffect: SideEffect) {
    when (sideEffect) {
      is SideEffect.Error -> {
        binding.root.showLongSnackbar(
          text = stringOf(sideEffect.message)
        )
      }
      is SideEffect.NavigateToEditUser -> {
        // Success returns to the previous screen instead of opening a new one.
        findNavController().popBackStack()
      }
    }
  }
}
