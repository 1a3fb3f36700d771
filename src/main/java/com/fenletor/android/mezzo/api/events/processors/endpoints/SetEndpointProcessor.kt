/*
 * Saves an endpoint sent by the server by converting it to the local endpoint model and writing it
 * to the database, with no merge.
 */
package com.fenletor.android.mezzo.api.events.processors.endpoints

import com.fenletor.android.mezzo.api.events.EventProcessor
import com.fenletor.android.mezzo.api.response.endpoints.SetEndpointResponse

class SetEndpointProcessor : EventProcessor<SetEndpointResponse> {

    override fun process(event: SetEndpointResponse) {
        event.endpoint.convertToEndpoint().saveToDatabase()
    }

}
