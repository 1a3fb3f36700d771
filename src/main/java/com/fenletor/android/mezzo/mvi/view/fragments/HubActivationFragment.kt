/*
 * Lets the user start hub activation: the button sends ActivateHub to the view model, and the
 * fragment then renders the loading flag and carries out the effects the view model emits. Screen
 * state and side effects are collected in two separate coroutines, so each is handled on its own.
 * Effects decide the next step: a message is shown as a long snackbar, the activation work is
 * handed to HubActivationService, or navigation moves on to the waiting screen.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.androidService.HubActivationService
import com.fenletor.android.mezzo.databinding.FragmentHubActivationLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.HubActivationAction
import com.fenletor.android.mezzo.mvi.mvi.HubActivationEffect
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Activates the current hub in the cloud, then hands over to the waiting screen.
 */
class HubActivationFragment : BaseFragment(R.layout.fragment_hub_activation_layout), AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment; AndroidScopeComponent needs it so that scoped dependencies
     * resolve against the fragment.
     */
    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentHubActivationLayoutBinding::bind)

    private val viewModel: HubActivationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bulletList.setText(R.string.hub_activation_steps)
        binding.activateButton.setOnClickListener {
            viewModel.processAction(HubActivationAction.ActivateHub)
        }

        // Loading both shows the progress bar and disables the button, so no second ActivateHub
        // can be sent from the UI while isLoading is true.
        launchWhenStartedRepeated {
            viewModel.screenState.collect {
                binding.progressBar.isVisible = it.isLoading
                binding.activateButton.isEnabled = !it.isLoading
            }
        }

        launchWhenStartedRepeated {
            viewModel.sideEffect.collect { processEffect(it) }
        }
    }

    /**
     * ShowMessage carries text that is resolved against the current context; the other two effects
     * are objects and carry no data.
     */
    private fun processEffect(effect: HubActivationEffect) {
        when (effect) {
            is HubActivationEffect.ShowMessage ->
                binding.root.showLongSnackbar(effect.message.asString(requireContext()))

            // The activation work is handed to HubActivationService through its enqueueWork, with
            // only the fragment's context passed along.
            HubActivationEffect.LaunchActivationService ->
                HubActivationService.enqueueWork(requireContext())

            // Navigation uses the to_hubActivationWaitingFragment action, so this fragment has to
            // be the current destination when the effect arrives.
            HubActivationEffect.MoveToWaitForRestart ->
                findNavController().navigate(R.id.to_hubActivationWaitingFragment)
        }
    }
}
