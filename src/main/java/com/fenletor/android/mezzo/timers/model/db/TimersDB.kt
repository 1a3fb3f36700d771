/*
 * Reads and writes Timer rows limited to the current hub's id through the content provider.
 * updateTimer builds on getTimerByNumber: a stored row is changed in place, otherwise a new Timer
 * is made, and either way its fields are set before updateDb runs.
 */
package com.fenletor.android.mezzo.timers.model.db

import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.db.getUriToClass
import com.fenletor.android.mezzo.db.loadFromDatabaseRx3
import com.fenletor.android.mezzo.getCupboard
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

class TimersDB : ITimersDB {

    override fun observeTimers(): Observable<List<Timer>> {
        // The hub id is read once, when observeTimers is called, so a later hub change needs a new
        // call.
        val where = "mezzo_id = ${HubManager.requireHub().id}"
        val uri = getUriToClass()[Timer::class.java]
            ?: throw IllegalArgumentException("Not found uri for class ${Timer::class.java}")
        return loadFromDatabaseRx3(uri, Timer::class.java, null, where, null, null, false)
    }

    /**
     * If get() returns null, Maybe.fromCallable completes empty instead of emitting.
     */
    override fun getTimerByNumber(number: Int): Maybe<Timer> = Maybe.fromCallable {
        getCupboard()
            .query(MezzoContentProvider.CONTENT_URI_TIMERS, Timer::class.java)
            .withSelection(
                "mezzo_id = ? AND number = ?",
                HubManager.requireHub().id.toString(),
                number.toString()
            )
            .get()
    }

    override fun updateTimer(
        number: Int,
        type: TimerType,
        duration: TimerTime
    ): Completable =
        Completable.fromSingle(
            getTimerByNumber(number)
                .defaultIfEmpty(
                    Timer(
                        number,
                        type,
                        duration.day,
                        duration.hour,
                        duration.minute,
                        duration.second,
                        HubManager.requireHub().id
                    )
                ).doOnSuccess {
                    // Every field is reassigned so a row loaded from storage takes the new values;
                    // for the default instance they are unchanged.
                    it.number = number
                    it.type = type
                    it.day = duration.day
                    it.hour = duration.hour
                    it.minute = duration.minute
                    it.second = duration.second
                    it.updateDb()
                }
        )
}
