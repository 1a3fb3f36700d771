/*
 * Logs a user out in separate suspend steps: stopping the session services, releasing the mobile
 * device, revoking the access token, and clearing local data and scheduled work. Each step returns
 * a Result rather than throwing, and turns any error other than coroutine cancellation into
 * Result.Failure. Device release calls stopServices first and sends the release request only after
 * it succeeds. The device id and access token are read from the SecureData singleton when each
 * step runs.
 */
package com.fenletor.android.mezzo.useCases

import android.content.Intent
import androidx.work.WorkManager
import com.fenletor.android.mezzo.api.requester.requesters.AuthApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.MobileDeviceApiRequester
import com.fenletor.android.mezzo.appContext
import com.fenletor.android.mezzo.androidService.HubActivationService
import com.fenletor.android.mezzo.androidService.UserRequestService
import com.fenletor.android.mezzo.model.SecureData
import com.fenletor.android.mezzo.utils.cleanup.ICleanUpManager
import com.fenletor.mezzo.sharedCore.utils.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutUseCase(
    private val cleanUpManager: ICleanUpManager,
    private val apiRequester: MobileDeviceApiRequester,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val workManager: WorkManager
) {

    /**
     * Stops the user session services and releases the current mobile device.
     */
    suspend fun stopServicesAndReleaseMobileDevice(): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            // A failed stop is rethrown into the catch below, so the device is not released and
            // the caller gets that same error as a Failure.
            stopServices().exceptionOrNull()?.let { throw it }
            // A null id becomes Failure("mobileDeviceId is missing"), and no release request is
            // sent.
            val mobileDeviceId = SecureData.instance.mobileDeviceId
                ?: throw Throwable("mobileDeviceId is missing")
            apiRequester.releaseMobileDevice(mobileDeviceId)

            Result.Success(Unit)
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine ends instead of reporting an
            // ordinary Failure; every method here does the same check.
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    /**
     * Tries to revoke the access token of the current session.
     */
    suspend fun revokeAccessToken(): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            // A null token becomes Failure("accessToken is missing"), and no revoke request is
            // made.
            val accessToken = SecureData.instance.accessToken
                ?: throw Throwable("accessToken is missing")
            AuthApiRequester.revokeAccessToken(accessToken)
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    /**
     * Cleans up locally stored data and cancels all scheduled work.
     */
    suspend fun cleanUpData(): Result<Unit> = withContext(backgroundDispatcher) {
        try {
            // blockingAwait holds the background thread until cleanup completes and throws any
            // cleanup error, in which case cancelAllWork is skipped.
            cleanUpManager.onLogout().blockingAwait()
            workManager.cancelAllWork()
            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }

    /**
     * Stops background services that depend on the current user session.
     */
    suspend fun stopServices(): Result<Unit> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO rather than the injected dispatcher, so it switches context even
        // when called from stopServicesAndReleaseMobileDevice.
        try {
            val ctx = appContext
            val userRequestIntent = Intent(ctx, UserRequestService::class.java)
                .setPackage(appContext.packageName)
            val hubIntent = Intent(ctx, HubActivationService::class.java)
                .setPackage(appContext.packageName)

            // The Boolean results of stopService are ignored, so a service that was not running
            // still yields Success.
            ctx.stopService(userRequestIntent)
            ctx.stopService(hubIntent)

            Result.Success(Unit)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.Failure(e)
        }
    }
}
