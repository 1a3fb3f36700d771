/*
 * Builds the navigation directions that leave the users screen: one to the request details and one
 * to the edit-user screen, each carrying a model id. The private constructor and private classes
 * mean callers only get these through the companion factories, typed as NavDirections. The
 * navigation controller reads actionId and arguments from what they return.
 */
package com.fenletor.mezzo.sphereUsers

import android.os.Bundle
import androidx.navigation.NavDirections

class UsersFragmentDirections private constructor() {

    private data class UsersFragmentToRequestDetails(val modelId: String) : NavDirections {
        override val actionId = R.id.usersFragment_to_requestDetails
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses "model_id", while the edit action uses "modelId", so each destination must
                // read the key spelled as its own action writes it.
                result.putString("model_id", this.modelId)
                return result
            }
    }

    private data class ActionUsersFragmentToEditUserFragment(
        val modelId: String,
        val isCurrent: Boolean
    ) : NavDirections {
        override val actionId = R.id.action_usersFragment_to_editUserFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("modelId", this.modelId)
                result.putBoolean("isCurrent", this.isCurrent)
                return result
            }
    }

    companion object {
        fun usersFragmentToRequestDetails(modelId: String): NavDirections =
            UsersFragmentToRequestDetails(modelId)

        fun actionUsersFragmentToEditUserFragment(
            modelId: String,
            isCurrent: Boolean
        ): NavDirections =
            ActionUsersFragmentToEditUserFragment(modelId, isCurrent)
    }
}
