/*
 * Sends a reminder answer to the cloud. getReminders passes the reminder id and status through
 * answerReminder with the accessToken, tagged CLOUD_ANSWER_REMINDER.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.SimApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.utils.notification.RemindersWebReceiver

import java.util.Locale

class SimApiRequester : BaseRestApiRequester<SimApi>() {

    override val cloudUrl: String = configurationProvider.cloudUrl

    override val service: SimApi = RestClientWithAuth(cloudUrl).createService(SimApi::class.java)

    fun getReminders(id: String, status: RemindersWebReceiver.RemindersStatus): BaseJsonResponse {
        // The status is sent as its toString text, lowercased with the device's default locale,
        // not as the enum value itself.
        return makeRequest(service.answerReminder(accessToken, id,
                status.toString().lowercase(Locale.getDefault())), UserActivityType.CLOUD_ANSWER_REMINDER)
    }
}
