package com.fenletor.android.mezzo.mvi.useCase

import com.fenletor.android.mezzo.api.requester.requesters.SphereUserApiRequester
import com.fenletor.android.mezzo.api.requester.requesters.interfaces.IUnitDeviceApiRequester
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.mezzo.sharedCore.utils.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Finds the SSID of a unit the current user is admin of and deletes the user from Sphere.
 */
class DeleteAccountUseCase(
	private val backgroundDispatcher: CoroutineDispatcher,
	private val unitDeviceRequester: IUnitDeviceApiRequester
) {
	suspend fun checkIfUserAdminAndGetHubSsid(): Result<String?> = withContext(backgroundDispatcher) {
		try {
			// The returned list is discarded. This call only has to finish before Mezzo.getList() is
			// read below.
			unitDeviceRequester.getUnitDevicesList()
			val securedSsidGroup = Mezzo.getList().filter { it.unitUser?.isAdmin() ?: false }
			// Null when the user is admin of no unit. When several units match, the first one in
			// the list wins.
			Result.Success(if (securedSsidGroup.isEmpty()) null else securedSsidGroup.first().ssid)
		} catch (throwable: Throwable) {
			// Cancellation is rethrown rather than wrapped in Failure, so that cancelling the
			// caller still stops this coroutine.
			if (throwable is CancellationException) throw throwable
			Result.Failure(throwable)
		}
	}

	suspend fun deleteUserFromSphere(): Result<Unit> = withContext(backgroundDispatcher) {
		try {
			SphereUserApiRequester.deleteUser()
			Result.Success(Unit)
		} catch (throwable: Throwable) {
			if (throwable is CancellationException) throw throwable
			Result.Failure(throwable)
		}
	}
}
