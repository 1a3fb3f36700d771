/*
 * Decides from the server's version whether the cached endpoints list can stay or must be fetched
 * again. The version is fetched first. The full list is fetched only when that version differs
 * from the one in preferences or the repository holds no endpoints. In that case each response is
 * passed through EventProcessing, the list is read back with Endpoint.getAll() into the
 * repository, and then the new version is saved.
 */
package com.fenletor.android.mezzo.configuration

import androidx.core.content.edit
import com.fenletor.android.mezzo.api.events.EventProcessing
import com.fenletor.android.mezzo.model.Endpoint
import com.fenletor.android.mezzo.mvp.model.endpoints.api.IEndpointsApi
import com.fenletor.android.mezzo.preferences
import io.reactivex.rxjava3.core.Completable

class EndpointsInteractor(
    private val api: IEndpointsApi,
    private val repository: IEndpointsRepository,
) : IEndpointsInteractor {

    companion object {
        /** Holds the version of the stored endpoints list; kept across log-outs (CleanUpManager). */
        const val ENDPOINTS_PREFERENCE_NAME =
            "com.fenletor.android.mezzo.configuration.EndpointsInteractor.ENDPOINTS_PREFERENCE_NAME"
    }

    override fun getEndpointsCheckCompletable(): Completable =
        api.getEndpointsVersionSingle().flatMapCompletable { version ->
            if (version.version == preferences.getString(ENDPOINTS_PREFERENCE_NAME, null)
                && repository.getEndpoints().isNotEmpty()
            ) {
                Completable.complete()
            } else {
                api.getEndpointsFromServerFlowable()
                    .doOnNext { EventProcessing.processResponse(it) }
                    .ignoreElements()
                    .doOnComplete {
                        // These steps run only on completion. A failed fetch therefore keeps the
                        // old set and the old stored version, and the next check fetches again.
                        repository.setEndpoints(Endpoint.getAll().toMutableSet())
                        preferences.edit { putString(ENDPOINTS_PREFERENCE_NAME, version.version) }
                    }
            }
        }
}
