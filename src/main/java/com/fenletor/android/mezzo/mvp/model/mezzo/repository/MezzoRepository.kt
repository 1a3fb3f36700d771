/*
 * Mediates between callers and the Mezzo database, hub provider and user provider. Most reads and
 * writes go straight to IMezzoDataBase. The event streams turn each emitted event list into one
 * event, using a welcome event when nothing fits. Arm status is read from and written to the hub
 * held by HubProvider, and a write is then persisted through updateMezzo. fetchHubs observes the
 * Mezzo content URI as a Flow on the injected background dispatcher.
 */
package com.fenletor.android.mezzo.mvp.model.mezzo.repository

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.model.Mezzo
import com.fenletor.android.mezzo.mvp.model.mezzo.dao.IMezzoDataBase
import com.fenletor.android.mezzo.protocol.events.HubEvent
import com.fenletor.android.mezzo.protocol.events.HubEventIcon
import com.fenletor.android.mezzo.utils.Optional
import com.fenletor.android.mezzo.utils.asOptional
import com.fenletor.android.mezzo.utils.database.DatabaseObserver
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.interfaces.UserProvider
import com.fenletor.mezzo_core.model.HubDevice
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class MezzoRepository(
    private val database: IMezzoDataBase,
    private val userProvider: UserProvider,
    private val hubProvider: HubProvider,
    private val backgroundDispatcher: CoroutineDispatcher
) : IMezzoRepository {

    override fun getMezzoList(): Single<List<Mezzo>> {
        return database.getMezzoList()
    }

    override fun getHubList(): List<Mezzo> {
        return database.getHubList()
    }

    override fun getCurrentMezzoObservable(): Observable<Optional<Mezzo>> {
        return database.getCurrentMezzoObservable()
    }

    /**
     * Maps every emission of the hub's event list to one Optional event, so subscribers get a
     * value even before any event is stored.
     */
    override fun getHubLastEventObservable(mezzoId: Long): Observable<Optional<HubEvent>> {
        return database.getHubEventsObservable(mezzoId).map {
            // No events yet: show a welcome message instead
            if (it.isEmpty()) {
                val welcomeMessageEvent = HubEvent()
                welcomeMessageEvent.status =
                        getStringBy(R.string.welcome, userProvider.sphereUser?.preferredName ?: "")
                welcomeMessageEvent.icon = HubEventIcon.UNIVERSAL
                return@map asOptional(welcomeMessageEvent)
            }
            // Takes the final element of the emitted list; the empty case was handled above, so
            // last() cannot throw here.
            val hubLastEvent = it.last()
            return@map asOptional(hubLastEvent)
        }
    }

    override fun getHubLastEventWithSelectionObservable(
        mezzoId: Long,
        selection: Regex
    ): Observable<Optional<HubEvent>> {
        return database.getHubEventsObservable(mezzoId).map {
            // containsMatchIn matches anywhere in the status, not the whole string. For example,
            // with Regex("arm") and statuses ["Armed", "Disarmed"], "Armed" fails (capital A) and
            // "Disarmed" matches, so the Disarmed event is returned. An empty list or no match
            // falls through to the welcome event.
            if (it.any { hubEvent -> selection.containsMatchIn(hubEvent.status) }) {
                return@map asOptional(it.last { hubEvent -> selection.containsMatchIn(hubEvent.status) })
            }

            val welcomeMessageEvent = HubEvent()
            welcomeMessageEvent.status =
                    getStringBy(R.string.welcome, userProvider.sphereUser?.preferredName ?: "")
            welcomeMessageEvent.icon = HubEventIcon.UNIVERSAL
            return@map asOptional(welcomeMessageEvent)
        }
    }

    override fun updateConnectionInfo(info: HubDevice): Completable {
        return database.updateMezzoConnectionInfo(info)
    }

    override fun updateArmStatusOfCurrentMezzo(isAreaOneArmed: Boolean): Completable {
        val currentHub = hubProvider.hub
        // Mutates the provider's hub in place. If allArmStatuses is null the flag is not set, yet
        // the hub is still persisted below.
        currentHub?.allArmStatuses?.isAreaOneArmed = isAreaOneArmed
        // A missing hub yields an error Completable and never reaches the database.
        return if (currentHub != null) updateMezzo(currentHub)
        else Completable.error(RuntimeException("Current hub should be present"))
    }

    override fun updateMezzo(mezzo: Mezzo): Completable {
        return database.updateMezzo(mezzo)
    }

    override fun setCurrentMezzo(mezzo: Mezzo): Completable {
        // fromCallable defers the database write until subscription, so nothing changes unless the
        // Completable is subscribed.
        return Completable.fromCallable { database.setCurrentMezzo(mezzo.serial) }
    }

    override fun setCurrentMezzo(serial: String): Completable {
        return Completable.fromCallable { database.setCurrentMezzo(serial) }
    }

    override fun setCurrentHub(hubSsid: String) {
        // Runs synchronously. With duplicate ssids the first match in the hub list becomes
        // current, and an unknown ssid throws at once.
        val mezzo =
                getHubList().find { it.ssid == hubSsid }
                        ?: throw IllegalArgumentException("Hub with ssid $hubSsid not found")
        database.setCurrentMezzo(mezzo.serial)
    }

    override fun isCurrentHubArmed(): Boolean {
        // A missing hub or missing arm statuses both read as not armed.
        return hubProvider.hub?.allArmStatuses?.isAreaOneArmed ?: false
    }

    override fun fetchHubs(): Flow<List<Mezzo>> {
        // Delegates to DatabaseObserver.observeEntity for the Mezzo content URI, doing the work on
        // backgroundDispatcher rather than the caller's context.
        return DatabaseObserver.observeEntity(
            Mezzo::class.java,
            MezzoContentProvider.CONTENT_URI_MEZZO,
            dispatcher = backgroundDispatcher
        )
    }
}
