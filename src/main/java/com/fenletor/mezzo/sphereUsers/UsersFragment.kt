/*
 * Shows two tabs, a users list and a requests list, in a ViewPager2 whose page fragments the inner
 * adapter creates on demand. Once the view exists, onViewCreated sets that adapter and then links
 * the TabLayout so tab titles and selection follow the pages. Both page creation and tab titles
 * map positions through the same two companion constants.
 */
package com.fenletor.mezzo.sphereUsers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fenletor.mezzo.sharedAndroidUI.view.BaseFragment
import com.fenletor.mezzo.sphereUsers.databinding.FragmentUsersBinding
import com.fenletor.mezzo.sphereUsers.screens.requestsList.RequestsListFragment
import com.fenletor.mezzo.sphereUsers.screens.usersList.UsersListFragment

internal class UsersFragment : BaseFragment(R.layout.fragment_users) {

    private val binding: FragmentUsersBinding by viewBinding()

    /**
     * Passing the host fragment puts the pages under its child fragment manager and lifecycle, so
     * the pager recreates and restores them.
     */
    private inner class UsersTabAdapter : FragmentStateAdapter(this@UsersFragment) {
        // Must match the two position constants: a count of 3 would make position 2 throw here and
        // in the title lambda.
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                MEMBER_LIST_POSITION -> UsersListFragment()
                REQUEST_POSITION -> RequestsListFragment()
                else -> throw IllegalArgumentException("Invalid position for tabs $position")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The adapter must be set before attach(), because the mediator reads the page count
            // from it.
            pager.adapter = UsersTabAdapter()
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = when (position) {
                    MEMBER_LIST_POSITION -> getString(R.string.my_users_member_list)
                    REQUEST_POSITION -> getString(R.string.my_users_requests)
                    else -> throw IllegalArgumentException("Invalid position for tabs $position")
                }
            }.attach()
        }
    }

    companion object {
        /**
         * Position 0 is the member list and 1 the requests tab.
         */
        private const val MEMBER_LIST_POSITION = 0
        private const val REQUEST_POSITION = 1
    }
}
