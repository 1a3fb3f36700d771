/*
 * Keeps camera apps in the content-provider database and records which app is selected for the
 * current hub by storing that hub's id in each app's hubIdList. Saving merges an incoming list
 * into the stored rows by appId. Selecting adds the current hub id to matching apps and removes it
 * from the others. Reading the selected package finds the app whose list holds that id.
 * Observation exposes the table as a Flow on the background dispatcher.
 */
package com.fenletor.android.mezzo.feature.cameraSettings

import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.cameraApp.CameraApp
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class CameraSettingsStorage(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val hubProvider: HubProvider
) : ICameraSettingsStorage {

    /**
     * Used when there is no hub or its id is null, so selections made then are all recorded under
     * -1.
     */
    private val HUB_ID_NO_HUB = -1

    private fun getCurrentHubId(): Int {
        return hubProvider.getHub()?.id?.toInt() ?: HUB_ID_NO_HUB
    }

    override suspend fun observeCameraApps(): Flow<List<CameraApp>> {
        return DatabaseObserver.observeEntity(
            CameraApp::class.java,
            MezzoContentProvider.CONTENT_URI_CAMERA_APP,
            dispatcher = backgroundDispatcher
        )

    }

    override fun saveNewCameraAppList(cameraAppList: List<CameraApp>) {
        val list = cupboard
            .query(MezzoContentProvider.CONTENT_URI_CAMERA_APP, CameraApp::class.java).list()

        cameraAppList.forEach { cameraApp ->
            val storedCameraApp = list!!.find { it.appId == cameraApp.appId }
            storedCameraApp?.apply {
                this.appName = cameraApp.appName
                appLink = cameraApp.appLink
                appLogoUrl = cameraApp.appLogoUrl
                updateDb()
            } ?: run {
                cameraApp.updateDb()
            }
        }
    }

    override fun updateCameraAppSelection(cameraAppId: Int) {
        cupboard
            .query(MezzoContentProvider.CONTENT_URI_CAMERA_APP, CameraApp::class.java).list()?.let { cameraList ->
                cameraList.forEach { cameraApp ->
                    if (cameraApp.appId == cameraAppId) {
                        // The contains check stops the same hub id from being appended twice.
                        if (!cameraApp.hubIdList.contains(getCurrentHubId())) {
                            cameraApp.hubIdList += getCurrentHubId()
                            cameraApp.updateDb()
                        }

                    }
                    // Removing the id from every other app keeps the selection for this hub on the
                    // chosen appId.
                    if (cameraApp.appId != cameraAppId) {
                        if (cameraApp.hubIdList.contains(getCurrentHubId())) {
                            cameraApp.hubIdList -= getCurrentHubId()
                            cameraApp.updateDb()
                        }
                    }
                }
            }

    }

    override fun getSelectedCameraAppPackage(): String? {
        val list = cupboard
            .query(MezzoContentProvider.CONTENT_URI_CAMERA_APP, CameraApp::class.java).list()!!
        .find { it.hubIdList.contains(getCurrentHubId())}
        return list?.getPackageName()

    }

}
