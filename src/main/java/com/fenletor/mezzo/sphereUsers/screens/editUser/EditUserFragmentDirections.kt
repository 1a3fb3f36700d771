/*
 * Builds navigation directions from the edit-user screen to the change-password, change-PIN-code
 * and users-list destinations. The constructor is private, so the companion factories are the only
 * way to get one. Each factory returns a NavDirections that pairs an action id with an argument
 * Bundle for a NavController to navigate with.
 */
package com.fenletor.mezzo.sphereUsers.screens.editUser

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenletor.mezzo.sphereUsers.R

class EditUserFragmentDirections private constructor() {
    private data class ActionEditUserFragmentToChangePasswordFragment(
        val userId: Int,
        val modelId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_editUserFragment_to_changePasswordFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys use underscores, unlike the camel-case sphereUserId key below; the
                // destination must read exactly these names.
                result.putInt("user_id", this.userId)
                result.putString("model_id", this.modelId)
                return result
            }
    }

    private data class ActionEditUserFragmentToChangePnCodeFragment(
        val sphereUserId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_editUserFragment_to_changePnCodeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("sphereUserId", this.sphereUserId)
                return result
            }
    }

    companion object {
        fun actionEditUserFragmentToChangePasswordFragment(userId: Int, modelId: String):
                NavDirections =
            ActionEditUserFragmentToChangePasswordFragment(userId, modelId)

        /**
         * This destination takes no arguments, so the plain action-only directions are enough.
         */
        fun actionEditUserFragmentToUsersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_editUserFragment_to_usersFragment)

        fun actionEditUserFragmentToChangePnCodeFragment(sphereUserId: Int): NavDirections =
            ActionEditUserFragmentToChangePnCodeFragment(sphereUserId)
    }
}
