/*
 * Shows the user list and sends each user input to UsersListViewModel as a UserAction. The view
 * model answers through two flows, collected for the view's lifetime. screenState switches between
 * spinner and list and fills the adapter. sideEffect triggers navigation or a snackbar.
 */
package com.fenletor.mezzo.sphereUsers.screens.usersList

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fenletor.mezzo.sharedAndroidUI.snackbar.showLongSnackbar
import com.fenletor.mezzo.sharedAndroidUI.strings.stringOf
import com.fenletor.mezzo.sharedAndroidUI.view.BaseToolbarFragment
import com.fenletor.mezzo.sphereUsers.R
import com.fenletor.mezzo.sphereUsers.UsersFragmentDirections
import com.fenletor.mezzo.sphereUsers.adapter.UsersListAdapter
import com.fenletor.mezzo.sphereUsers.databinding.FragmentUsersListBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UsersListFragment() :
    BaseToolbarFragment(R.layout.fragment_users_list) {

    private val binding: FragmentUsersListBinding by viewBinding(FragmentUsersListBinding::bind)

    private val usersViewModel: UsersListViewModel by viewModel()

    /**
     * Item taps go straight to the view model; navigation happens only when it answers with a
     * NavigateToEditUser side effect.
     */
    private val listAdapter = UsersListAdapter {
        usersViewModel.dispatchAction(
            UserAction.ClickOnListItem(
                it.modelId,
                it.isCurrent
            )
        )
    }

    override val titleRes: Int
        get() = R.string.new_titles_my_users

    override val isBackButtonAvailable: Boolean = false

    override val isHomeButtonAvailable: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A span count of 1 lays items out as a single-column list.
        binding.rvUserList.layoutManager = GridLayoutManager(requireContext(), 1)
        binding.rvUserList.adapter = listAdapter

        with(binding) {
            refreshLayout.setOnRefreshListener {
                usersViewModel.dispatchAction(UserAction.Refresh)
                // The pull indicator is dismissed at once; ongoing loading is shown by the
                // progress view driven by screenState instead.
                refreshLayout.isRefreshing = false
            }
        }

        subscribeToState()
        subscribeToSideEffects()
    }

    private fun subscribeToState() {
        // Launched in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            usersViewModel.screenState.collect {
                processState(it)
            }
        }
    }

    private fun subscribeToSideEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            usersViewModel.sideEffect.collect {
                processSideEffect(it)
            }
        }
    }

    private fun processState(state: UsersScreenState) {

        with(binding) {
            // Spinner and list are mutually exclusive: while isLoading the list is hidden,
            // otherwise the spinner is gone.
            loadingProgress.visibility = if (state.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

            rvUserList.visibility = if (state.isLoading) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // The list is submitted even while loading, so items are already in place when the list
        // becomes visible again.
        listAdapter.submitList(state.userList)
    }

    private fun processSideEffect(sideEffect: SideEffect) {
        when (sideEffect) {
            is SideEffect.NavigateToEditUser -> {
                val action =
                    UsersFragmentDirections.actionUsersFragmentToEditUserFragment(
                        sideEffect.modelId,
                        sideEffect.isCurrent,
                    )
                findNavController().navigate(action)
            }

            is SideEffect.Error -> {
                // The UiText message is resolved to a string here, with the fragment's context,
                // before the snackbar shows it.
                binding.root.showLongSnackbar(stringOf(sideEffect.message))
            }
        }
    }

}
