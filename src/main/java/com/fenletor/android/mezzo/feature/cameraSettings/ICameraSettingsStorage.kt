/*
 * Contract for camera app storage: observing apps as a Flow, merging new lists, marking one
 * selected and reading its package.
 */
package com.fenletor.android.mezzo.feature.cameraSettings

import com.fenletor.android.mezzo.model.cameraApp.CameraApp

import kotlinx.coroutines.flow.Flow

interface ICameraSettingsStorage {
    suspend fun observeCameraApps(): Flow<List<CameraApp>>
    fun saveNewCameraAppList(cameraAppList: List<CameraApp>)
    fun updateCameraAppSelection(cameraAppId: Int)
    fun getSelectedCameraAppPackage(): String?

}
