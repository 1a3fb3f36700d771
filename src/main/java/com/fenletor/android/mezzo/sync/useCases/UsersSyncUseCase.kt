/*
 * Declares the refresh operations for hub users and for sphere users.
 */
package com.fenletor.android.mezzo.sync.useCases

interface UsersSyncUseCase {

    fun refreshHubUsers()

    fun refreshSphereUsers()

}
