/*
 * Exposes the request details screen's only navigation action, which leads to the users screen; it
 * passes no arguments, so the returned NavDirections holds just the action id.
 */
package com.fenletor.mezzo.sphereUsers.screens.requestDetails

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.fenletor.mezzo.sphereUsers.R

public class RequestDetailsFragmentDirections private constructor() {
    public companion object {
        public fun actionRequestDetailsFragmentToUsersFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_requestDetailsFragment_to_usersFragment)
    }
}
