/*
 * Stores trusted networks through getCupboard() over the app's content provider and mirrors each
 * insert and delete into the in-memory hub's trustedSsids list. Reads and deletes pick the hub
 * from HubManager or from a given id, while the in-memory update goes through the injected
 * HubProvider.
 */
package com.fenletor.android.mezzo.mvp.model.trustedwifi.dao

import com.fenletor.android.mezzo.getCupboard
import com.fenletor.android.mezzo.db.getUriToClass
import com.fenletor.android.mezzo.db.loadFromDatabase
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.TrustedWifi
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import rx.Observable

class TrustedWifisDatabase(
    private val hubProvider: HubProvider,
) : ITrustedWifiDatabase {

    override fun addTrustedWifi(trustedWifi: TrustedWifi) {
        // The row is written first; if the put throws, the in-memory hub list is left untouched.
        getCupboard().put(trustedWifi.getTableUri(), TrustedWifi::class.java, trustedWifi)
        addTrustedWiFiToCurrentHub(trustedWifi)
    }

    override fun getTrustedWifisForCurrentMezzoObservable(): Observable<List<TrustedWifi>> {
        // With no current hub the id falls back to -1, so only rows stored under unit_id -1 can
        // match.
        val hubModelId = HubManager.hub?.id ?: -1
        // Fails with IllegalArgumentException when TrustedWifi has no registered content URI,
        // before any query is built.
        val mezzoUri = getUriToClass()[TrustedWifi::class.java]
            ?: throw IllegalArgumentException("Not found uri for class ${TrustedWifi::class.java}")
        // The id is inlined into the selection text, e.g. unit_id = 7 for hub 7, so the selection
        // arguments passed below are null.
        val selection = "unit_id = ${hubModelId}"

        return loadFromDatabase(mezzoUri, TrustedWifi::class.java, null, selection, null, null, false)
    }

    override fun getTrustedWifiList(hubModelId: Long): List<TrustedWifi> {
        // Unlike the observable read, this takes the hub id from the caller, binds it as a
        // selection argument and returns a one-time list.
        return getCupboard().query(
            MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS,
            TrustedWifi::class.java
        ).withSelection("unit_id = ?", hubModelId.toString()).list()
    }

    override fun deleteTrustedWifi(ssid: String) {
        // Removes the row with this name for the current hub only, then drops it from the
        // in-memory hub list.
        val hubModelId = HubManager.hub?.id ?: -1
        getCupboard().delete(
            MezzoContentProvider.CONTENT_URI_TRUSTED_WIFIS,
            "name = ? AND unit_id = ?",
            ssid,
            hubModelId.toString()
        )
        // Rebuilds the list without that name; a null list stays null because of the safe call.
        hubProvider.hub?.apply {
            trustedSsids = trustedSsids?.filter { it.name != ssid }
        }
    }

    // Keeps the in-memory hub's trusted list in sync, skipping names it already has
    private fun addTrustedWiFiToCurrentHub(trustedWifi: TrustedWifi) {
        hubProvider.hub?.apply {
            // A null or empty list is replaced by a one-element list.
            if (trustedSsids.isNullOrEmpty()) {
                trustedSsids = listOf(trustedWifi)
            } else {
                // Duplicates are judged by name only: with names [A, B], adding another B leaves
                // the list unchanged even though the row was still written.
                if (trustedSsids!!.map { it.name }.contains(trustedWifi.name).not()) {
                    trustedSsids = trustedSsids!! + trustedWifi
                }
            }
        }
    }

}
