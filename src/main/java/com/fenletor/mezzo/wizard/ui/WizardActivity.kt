/*
 * Hosts the wizard's screens and turns the view model's one-shot effects into closing the activity
 * or navigating. onCreate inflates the layout and then collects side effects. StartWizard and then
 * DropCurrentConnection are sent only on a fresh start, so a recreated activity does not restart
 * the flow. onDestroy sends StopWizard only when the activity is really finishing.
 */
package com.fenletor.mezzo.wizard.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.fenletor.mezzo.wizard.R
import com.fenletor.mezzo.wizard.databinding.ActivityWizardLayoutBinding
import com.fenletor.mezzo.wizard.enums.WizardStatus
import com.fenletor.mezzo.wizard.launchWhenStartedRepeated
import com.fenletor.mezzo.wizard.viewModels.MainWizardAction
import com.fenletor.mezzo.wizard.viewModels.MainWizardEffect
import com.fenletor.mezzo.wizard.viewModels.MainWizardViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the hub-setup wizard: its toolbar (set up by each BaseWizardFragment) over the wizard graph.
 * While it lives the wizard is in progress; the current connection is dropped when it starts.
 */
class WizardActivity : AppCompatActivity() {

    lateinit var binding: ActivityWizardLayoutBinding
        private set
    internal val viewModel: MainWizardViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // savedInstanceState is null only on first creation; after a configuration change or a
        // restore, the wizard is already running and must not be started again.
        if (savedInstanceState == null) {
            viewModel.processAction(MainWizardAction.StartWizard)
            viewModel.processAction(MainWizardAction.DropCurrentConnection)
        }
        launchWhenStartedRepeated { viewModel.sideEffect.collect(::processEffect) }
    }

    override fun onDestroy() {
        // isFinishing is false for a configuration change, so rotating the screen does not stop
        // the wizard.
        if (isFinishing) viewModel.processAction(MainWizardAction.StopWizard)
        super.onDestroy()
    }

    private fun processEffect(effect: MainWizardEffect) {
        when (effect) {
            MainWizardEffect.FinishWizard -> finish()
            // A restored wizard goes on at the screen after its last finished step.
            is MainWizardEffect.RestoreWizard -> {
                // Example: a restored admin wizard at step UNIT_DEVICE_CREATED resumes on the
                // address screen, and one with no step resumes on first connection. A non-admin
                // always lands on user congratulations, whatever its step.
                val destination = when {
                    !effect.isAdminWizard -> R.id.user_congratulations_fragment
                    effect.step == null -> R.id.first_connection_fragment
                    effect.step == WizardStatus.UNIT_DEVICE_CREATED -> R.id.address_fragment
                    else -> R.id.admin_congratulations_fragment
                }
                (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                    .navController.navigate(destination)
            }
        }
    }
}
