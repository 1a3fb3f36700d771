/*
 * Replaces a failed Z-Wave device and refreshes its stored data. The device row is loaded from the
 * content provider once and cached in zWaveDevice, then handed to the socket requester's replace
 * command. Later steps reuse that cache: re-reading the device description, building responses,
 * and pushing four updates to the API. getReplaceZWaveCompletable must have loaded the device
 * first, since the other methods fail in requireNotNull while the cache is null.
 */
package com.fenletor.android.mezzo.zwaveDetails.model.usecase

import com.fenletor.android.mezzo.api.request.zwave.toZWaveInfoSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveSecurityOptionSphereRequest
import com.fenletor.android.mezzo.api.request.zwave.toZWaveUpdateRequest
import com.fenletor.android.mezzo.api.requester.requesters.ZwaveApiRequester
import com.fenletor.android.mezzo.api.requester.zwave.IZwaveSocketRequester
import com.fenletor.android.mezzo.api.response.ZwaveDeviceResponse
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.model.DbModel
import com.fenletor.android.mezzo.model.devices.ZWaveDevice
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ReplaceZWaveUseCase(
    private val deviceId: Long,
    private val api: ZwaveApiRequester,
    private val requester: IZwaveSocketRequester,
    private val hubProvider: HubProvider
) : ILoggable {

  /**
   * Filled by the first successful load in getReplaceZWaveCompletable and never cleared, so later
   * replace calls skip the database read.
   */
  private var zWaveDevice: ZWaveDevice? = null

  fun getReplaceZWaveCompletable(
      replaceStartedCallback: () -> Unit,
      interviewStartedCallback: () -> Unit
  ): Completable {
    // The null check runs when this method is called, not on subscription, so a Completable built
    // before the first load finishes will load again.
    return if (zWaveDevice == null) {
      getDeviceSingle().concatMapCompletable {
        zWaveDevice = it
        getReplaceDeviceCompletable(replaceStartedCallback, interviewStartedCallback)
      }
    } else
      getReplaceDeviceCompletable(replaceStartedCallback, interviewStartedCallback)
  }

  fun getCancelIncludeExcludeCompletable(): Completable {
    return completable { requester.cancelIncludeExclude() }
  }

  fun getUpdateZWaveInfoCompletable(): Completable {
    return completable {
      val device = requireNotNull(zWaveDevice)
      // component1() takes the first component of the returned description.
      val new = requester.getZwaveDescription(device.deviceNumber).component1()
      // The current name is saved here and restored after fromCoreFormat, so the refresh cannot
      // change the device name.
      val name = device.name
      device.fromCoreFormat(new, hubProvider.requireHub().id)
      device.name = name
      device.value = 0
      return@completable ZwaveDeviceResponse(11, zWaveDevice)
    }
  }

  fun getDeleteOldDeviceDataCompletable(): Completable {
    return completable {
      val device = requireNotNull(zWaveDevice)
      return@completable ZwaveDeviceResponse(
          14,
          device
      )
    }
  }

  private fun getDeviceSingle(): Single<ZWaveDevice> {
    // fromCallable delays the database read until subscription.
    return Single.fromCallable {
      val device = DbModel.byId(
          MezzoContentProvider.CONTENT_URI_ZW_DEVICES, deviceId,
          ZWaveDevice::class.java
      )
      // Sub-devices are loaded before the device is cached, so every later step sees them.
      device.loadSubDevices()
      return@fromCallable device
    }
  }

  private fun getReplaceDeviceCompletable(
      replaceStartedCallback: () -> Unit,
      interviewStartedCallback: () -> Unit
  ): Completable {
    return completable {
      val device = requireNotNull(zWaveDevice)
      requester.replaceFailedDevice(device, replaceStartedCallback, interviewStartedCallback)
    }
  }

  fun getUpdateZWaveInfoOnSphereCompletable(): Completable {
    // Evaluated when the method is called, so calling it before the device is loaded throws here
    // instead of producing an error signal.
    val device = requireNotNull(zWaveDevice)
    // mergeArray subscribes to all four calls together; the result completes once all four succeed
    // and fails on the first error.
    return Completable.mergeArray(
        Completable.fromCallable { api.updateDevice(device.toZWaveUpdateRequest()) },
        Completable.fromCallable { api.updateDeviceIcon(device.deviceNumber.toInt(), device.iconCode) },
        Completable.fromCallable { api.updateDeviceInfo(device.toZWaveInfoSphereRequest()) },
        Completable.fromCallable { api.updateDeviceSecurityOption(device.toZWaveSecurityOptionSphereRequest()) }
    )
  }
}
