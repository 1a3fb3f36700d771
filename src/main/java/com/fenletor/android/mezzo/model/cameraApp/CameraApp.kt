/*
 * Holds one camera app row, stored through the camera-app content URI, and built from a server
 * response. It is turned into a per-hub transfer object whose last flag tells whether that hub is
 * in hubIdList.
 */
package com.fenletor.android.mezzo.model.cameraApp

import android.net.Uri
import com.fenletor.android.mezzo.api.model.CameraAppResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.mvi.mvi.CameraAppDto
import nl.qbusict.cupboard.annotation.Column

class CameraApp : DbModel<CameraApp>() {

    @Column("app_id")
    var appId: Int? = null

    @Column("app_name")
    var appName: String = ""

    @Column("app_link")
    var appLink: String = ""

    @Column("logo_url")
    var appLogoUrl: String = ""

    @Column("hub_ids")
    var hubIdList: List<Int> = listOf()

    override fun getEntityClass(): Class<CameraApp> {
        return CameraApp::class.java
    }

    override fun getTableUri(): Uri {
        return MezzoContentProvider.CONTENT_URI_CAMERA_APP
    }

    /**
     * Builds and returns a new instance and leaves the receiver untouched. hubIdList is not filled
     * from the response, so it stays empty unless it is set afterwards.
     */
    fun fromCameraAppResponse(cameraAppResponse: CameraAppResponse): CameraApp {
        val newCameraApp = CameraApp()
        newCameraApp.appName = cameraAppResponse.appName
        newCameraApp.appId = cameraAppResponse.appId
        newCameraApp.appLink = cameraAppResponse.appLink
        newCameraApp.appLogoUrl = cameraAppResponse.imageUrl
        return newCameraApp
    }

    /**
     * A null appId becomes 0. The flag is true only when hubId appears in hubIdList.
     */
    fun toCameraAppDto(hubId: Int) = CameraAppDto(
        appId ?: 0,
        appName,
        getPackageName(),
        appLogoUrl,
        hubIdList.contains(hubId)
    )

    // Takes everything after "id=" at the end of the app link
    fun getPackageName(): String {
        // For a link ending in "?id=com.example.cam&hl=en", the result is "com.example.cam&hl=en".
        // With no match, the result is "".
        return Regex("(?<=id\\=)\\S+$").find(appLink)?.value ?: ""
    }

}
