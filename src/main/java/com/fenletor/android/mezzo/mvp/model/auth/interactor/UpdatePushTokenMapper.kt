/*
 * Turns the SecureData read from the key store into a push-token upload request, pairing its
 * mobile device id with the token fixed at construction.
 */
package com.fenletor.android.mezzo.mvp.model.auth.interactor

import com.fenletor.android.mezzo.api.response.json.MobileDeviceJsonResponse
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.mvp.model.auth.dto.MobileDevice
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class UpdatePushTokenMapper(
    private val pushToken: String,
    private val interactor: AuthInteractor
) : Function<SecureData, SingleSource<MobileDeviceJsonResponse>> {
    /**
     * Runs once for each emitted SecureData and reads the device id at that moment, so a saved
     * device id applies to the next upload.
     */
    override fun apply(secureData: SecureData) =
        interactor.pushTokenApi.updatePushToken(
            MobileDevice(
                secureData.mobileDeviceId,
                pushToken
            )
        )
}
