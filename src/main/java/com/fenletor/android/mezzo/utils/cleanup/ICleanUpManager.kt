/*
 * Declares the cleanup operations. onLogout and clearCookies return RxJava 3 Completables, while
 * the hub-clearing methods return RxJava 1 Completables.
 */
package com.fenletor.android.mezzo.utils.cleanup

import rx.Completable

interface ICleanUpManager {
    fun onLogout(): io.reactivex.rxjava3.core.Completable
    fun clearCacheCurrentHubAndRelatedModels(): Completable
    fun clearHubRelatedModels(hubId: Long): Completable
    fun clearWirelessDevices(hubId: Long)
    fun clearZwDevices(hubId: Long)
    fun clearScenes(hubId: Long)
    fun clearUsers(hubId: Long)
    fun clearPreferences()
    fun clearCookies(): io.reactivex.rxjava3.core.Completable
    fun cleanAppCache()
}
