/*
 * Shows hardware errors in a pull-to-refresh list driven by a view model. Once the view exists, it
 * wires the list and the refresh gesture, then collects screen state and one-off side effects in
 * the view lifecycle scope. Each state update toggles the spinner and empty message and hands the
 * list to the adapter. Each error effect shows a long snackbar.
 */
package com.fenletor.mezzo.programOptions.screens.mezzoErrors

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.programOptions.R
import com.fenletor.mezzo.programOptions.adapter.MezzoErrorsAdapter
import com.fenletor.mezzo.programOptions.databinding.FragmentHardwareErrorsLayoutBinding
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class HardwareErrorsFragment : BaseToolbarFragment(R.layout.fragment_hardware_errors_layout) {

    private val binding by viewBinding<FragmentHardwareErrorsLayoutBinding>()
    /**
     * Created with the fragment, so the same adapter is reattached to the list each time
     * onViewCreated runs.
     */
    private val errorsAdapter = MezzoErrorsAdapter()
    private val viewModel by viewModel<MezzoErrorsViewModel>()

    override val titleRes: Int = R.string.title_hardware_errors
    override val isBackButtonAvailable: Boolean = true
    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvErrorList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvErrorList.adapter = errorsAdapter
        binding.refreshLayout.setOnRefreshListener {
            viewModel.dispatchAction(Action.RefreshErrors)
            // The pull spinner is cleared at once; loading is shown by loadingProgress from state
            // instead.
            binding.refreshLayout.isRefreshing = false
        }

        subscribeToScreenState()
        subscribeToSideEffect()
    }

    private fun subscribeToScreenState() {
        // The view lifecycle scope cancels this collection when the view is destroyed, so binding
        // is not touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState.collect(::processState)
        }
    }

    private fun subscribeToSideEffect() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect.collect(::processSideEffect)
        }
    }

    private fun processState(state: MezzoErrorsScreenState) {
        binding.loadingProgress.isVisible = state.isInProgress
        // The empty message appears only once loading has finished with nothing to show, e.g.
        // isInProgress false and errors empty.
        binding.tvNoErrors.isVisible = state.errors.isEmpty() && !state.isInProgress
        errorsAdapter.submitList(state.errors)
    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {
            is SideEffect.Error -> {
                binding.root.showLongSnackbar(stringOf(effect.message))
            }
        }
    }
}
