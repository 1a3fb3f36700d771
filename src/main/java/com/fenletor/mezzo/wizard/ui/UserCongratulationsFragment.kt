/*
 * Renders a title, an image and a message supplied by a view model, plus a finish button. A click
 * on that button is forwarded to the view model as a Finish action. Two flows are collected while
 * the fragment is started: state updates fill the three views, and side effects either show a long
 * snackbar or finish the hosting activity. The view model is resolved from a Koin scope tied to
 * this fragment.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.enableEdgeToEdgeSupport
import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.FragmentUserCongratulationsLayoutBinding
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.UserCongratulationsAction
import com.fenletor.mezzo.wizard.viewModels.UserCongratulationsEffect
import com.fenletor.mezzo.wizard.viewModels.UserCongratulationsState
import com.fenletor.mezzo.wizard.viewModels.UserCongratulationsViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

class UserCongratulationsFragment :
  BaseWizardFragment(R.layout.fragment_user_congratulations_layout), AndroidScopeComponent {

  /**
   * Required by AndroidScopeComponent; this scope follows the fragment's lifetime.
   */
  override val scope: Scope by fragmentScope()
  private val viewModel: UserCongratulationsViewModel by viewModel()
  override val actionBarData =
    BaseWizardFragment.ActionBarData(R.string.new_wizard_title_congratulations)
  /**
   * The binding is only usable while the fragment's view exists.
   */
  private val binding: FragmentUserCongratulationsLayoutBinding by viewBinding(FragmentUserCongratulationsLayoutBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Keeps the finish button clear of the system bars, with extra bottom and side margins added
    // on top of the insets.
    binding.finishButton.enableEdgeToEdgeSupport(
      additionalBottomMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
      additionalLeftMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_extra_large),
      additionalRightMargin = resources.getDimensionPixelSize(R.dimen.wizard_margin_big)
    )
    binding.finishButton.setOnClickListener { viewModel.processAction(UserCongratulationsAction.Finish) }
    // The two flows are collected in separate launches because collect suspends for as long as its
    // flow runs, so a single launch would never reach the effects.
    launchWhenStartedRepeated { viewModel.screenState.collect { processState(it) } }
    launchWhenStartedRepeated { viewModel.sideEffect.collect { processEffect(it) } }
  }

  private fun processState(state: UserCongratulationsState) {
    with(binding) {
      // The text is resolved against the current context, and requireContext throws if the
      // fragment is not attached.
      welcomeText.text = state.title.asString(requireContext())
      image.setImageResource(state.imageResId)
      messageText.text = state.message.asString(requireContext())
    }
  }

  private fun processEffect(effect: UserCongratulationsEffect) {
    when (effect) {
      is UserCongratulationsEffect.ShowMessage -> {
        binding.root.showLongSnackbar(effect.message.asString(requireContext()))
      }
      // This closes the entire hosting activity, not only this fragment.
      UserCongratulationsEffect.FinishWizard -> requireActivity().finish()
    }
  }

}
