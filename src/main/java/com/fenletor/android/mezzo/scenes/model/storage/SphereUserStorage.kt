/*
 * Defines loading the sphere users that belong to the current hub.
 */
package com.fenletor.android.mezzo.scenes.model.storage

import com.fenletor.android.mezzo.api.model.SphereUser

interface SphereUserStorage {
    suspend fun fetchAllForCurrentMezzo(): List<SphereUser>
}
