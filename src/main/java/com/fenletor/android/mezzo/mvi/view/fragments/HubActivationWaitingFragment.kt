/*
 * Shows how far the wait after hub activation has got, purely from the view model: the screen
 * state gives the seconds done and the total, and a single Finish effect pops this screen off the
 * back stack. The fragment keeps no timer of its own; it only mirrors the state into the progress
 * bar and the seconds label.
 */
package com.fenletor.android.mezzo.mvi.view.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.databinding.FragmentHubActivationWaitingLayoutBinding
import com.fenletor.android.mezzo.mvi.mvi.HubActivationWaitingEffect
import com.fenletor.android.mezzo.mvi.viewModel.HubActivationWaitingViewModel
import com.fenletor.android.mezzo.utils.launchWhenStartedRepeated
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope

/**
 * Shows the countdown while the hub restarts after activation and goes back to the hub list when it ends.
 */
class HubActivationWaitingFragment : BaseFragment(R.layout.fragment_hub_activation_waiting_layout),
    AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val binding by viewBinding(FragmentHubActivationWaitingLayoutBinding::bind)

    private val viewModel: HubActivationWaitingViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title and body texts are fixed strings set once; only textView3 changes with the
        // state.
        binding.textView.setText(R.string.hub_activation_waiting_title)
        binding.textView2.setText(R.string.hub_activation_waiting_text)

        launchWhenStartedRepeated {
            viewModel.screenState.collect {
                // max is set before progress, so the bar clamps progress against the current
                // total; for example, maxSec 60 and currentSec 15 draw a quarter-filled bar, and
                // the label formats 15 and 60 into hub_activation_waiting_seconds.
                binding.progressBar.max = it.maxSec
                binding.progressBar.progress = it.currentSec
                binding.textView3.text = getString(R.string.hub_activation_waiting_seconds, it.currentSec, it.maxSec)
            }
        }

        launchWhenStartedRepeated {
            viewModel.sideEffect.collect {
                when (it) {
                    // Finish is the only effect handled; popBackStack leaves this screen for the
                    // destination beneath it.
                    HubActivationWaitingEffect.Finish -> findNavController().popBackStack()
                }
            }
        }
    }
}
