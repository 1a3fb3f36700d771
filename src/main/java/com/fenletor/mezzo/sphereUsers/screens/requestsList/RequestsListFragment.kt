/*
 * Shows the current user's pending user requests and keeps the screen in step with a view model.
 * The screen-state flow and the side-effect flow are each collected in their own coroutine tied to
 * the view lifecycle. Each state emission stores the viewer's user type, then updates the progress
 * bar, the list, the empty-state text and the adapter contents. List taps, pull-to-refresh and
 * navigation or error effects all go through the view model's dispatchAction and the sideEffect
 * flow. Taps are forwarded only for ADMIN or SUB_ADMIN viewers.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestsList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.UsersFragmentDirections
import com.fenletor.mezzo.sphereUsers.adapter.RequestsListAdapter
import com.fenletor.mezzo.sphereUsers.databinding.FragmentRequestsListBinding
import com.fenletor.mezzo.sphereUsers.domain.model.UserType
import com.fenletor.mezzo.sphereUsers.utils.haveRightsToApproveRequests
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestsListFragment : BaseToolbarFragment(R.layout.fragment_requests_list) {
    override val titleRes: Int = R.string.new_titles_my_users
    override val isBackButtonAvailable: Boolean = false
    override val isHomeButtonAvailable: Boolean = true
    private val binding by viewBinding(FragmentRequestsListBinding::bind)

    private val viewModel: RequestListViewModel by viewModel()
    /**
     * The click lambda reads currentUserType when the tap happens, not when the adapter is built,
     * so taps made before the first state arrives (type still null) are ignored.
     */
    private val listAdapter by lazy {
        RequestsListAdapter {
            if (currentUserType == UserType.ADMIN || currentUserType == UserType.SUB_ADMIN) {
                viewModel.dispatchAction(RequestAction.ClickOnListItem(it.modelId))
            }
        }
    }
    /**
     * Overwritten from every screen state just before rendering; stays null until the first
     * emission.
     */
    var currentUserType: UserType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToScreenState()
        subscribeToSideEffects()

        // A span count of 1 gives a single-column grid, which behaves like a plain vertical list.
        binding.rvRequestList.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvRequestList.adapter = listAdapter

        binding.refreshLayout.setOnRefreshListener {

            viewModel.dispatchAction(RequestAction.RefreshRequests)
            // The pull spinner is hidden at once, because loading progress is shown through
            // loadingProgress driven by state.isLoading.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun processState(state: RequestsScreenState) {
        // Re-evaluated on every emission, so a null user type falls through to the
        // permission-denied text.
        if (currentUserType != null && currentUserType!!.haveRightsToApproveRequests()) {
            binding.tvNoRequests.text = getString(R.string.my_users_no_requests)
        } else {
            binding.tvNoRequests.text = getString(R.string.my_users_permission_denied)
        }
        binding.loadingProgress.isVisible = state.isLoading
        binding.rvRequestList.isVisible = !state.isLoading
        // Example: when isLoading is false and the list is empty, the RecyclerView is visible but
        // empty and this message shows on top.
        binding.tvNoRequests.isVisible = state.requestsList.isEmpty() && !state.isLoading
        listAdapter.submitList(state.requestsList)

    }

    private fun processSideEffect(effect: SideEffect) {
        when (effect) {

            is SideEffect.NavigateToRequestDetails -> {
                findNavController().navigate(
                    UsersFragmentDirections.usersFragmentToRequestDetails(
                        effect.modelId
                    )
                )
            }
            is SideEffect.Error -> {
                binding.root.showLongSnackbar(stringOf( effect.message))
            }
        }
    }

    private fun subscribeToScreenState() {
        // Collecting in the view lifecycle scope stops when the view is destroyed, so binding is
        // not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.screenState
                .collect {
                    // This must be set before processState, which reads currentUserType to pick
                    // the empty-state text.
                    currentUserType = it.currentUserType
                    processState(it)
                }
        }
    }

    private fun subscribeToSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sideEffect
                .collect { sideEffect ->
                    processSideEffect(sideEffect)
                }
        }
    }
}
