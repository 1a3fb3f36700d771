/*
 * Requests a backup through an endpoint from EndpointsFactory rather than a REST service.
 * getBackup maps the BackupRequest flags onto a BackupEndpoint.Request and wraps the endpoint's
 * result in a BackupResponse. It runs this through makeEndpointRequest tagged MEZZO_GET_BACKUP,
 * and on error throws CommandFailedException carrying the raw code.
 */
package com.fenletor.android.mezzo.api.requester.backup

import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.exception.CommandFailedException
import com.fenletor.android.mezzo.api.request.BackupRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRequester
import com.fenletor.android.mezzo.api.response.BackupResponse
import com.fenletor.mezzo_core.endpoint.BackupEndpoint
import com.fenletor.mezzo_core.endpoint.factory.EndpointsFactory

class BackupSocketRequester : BaseRequester(), IBackupSocketRequester {
    /**
     * The endpoint is created once per requester and getEndpoint returns it, so the base class and
     * getBackup share one instance.
     */
    private val endpoint = EndpointsFactory().getBackupEndpoint()
    override fun getEndpoint() = endpoint
    override fun getBackup(request: BackupRequest): BackupResponse {
        return makeEndpointRequest(
            process = {
                val backup = endpoint.getBackup(
                    BackupEndpoint.Request(
                        programOptions = request.programOptions,
                        backupWirelessDevices = request.requestWireless,
                        backupZwaveDevices = request.requestZwave,
                        backupScenes = request.requestScenes,
                        roomsBackup = request.requestRooms,
                        groupsBackup = request.requestGroups
                    )
                )
                BackupResponse(backup)
            },
            errorProcessor = {
                throw CommandFailedException("Unable to create backup", it.codeRaw)
            },
            userActivityType = UserActivityType.MEZZO_GET_BACKUP
        )
    }
}
