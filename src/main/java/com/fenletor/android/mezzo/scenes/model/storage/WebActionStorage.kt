/*
 * Defines loading the web actions that belong to the current hub.
 */
package com.fenletor.android.mezzo.scenes.model.storage

import com.fenletor.android.mezzo.model.WebAction

interface WebActionStorage {
    suspend fun fetchAllForCurrentMezzo(): List<WebAction>
}
