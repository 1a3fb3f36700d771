/*
 * Keeps one timer of a mezzo unit as a row in the timers table, which is read and written through
 * cupboard at the content provider's timers URI. fromCoreTimer flattens a core MezzoTimer's time
 * into day, hour, minute and second columns, and duration rebuilds a TimerTime from them. Every
 * companion query and delete filters on mezzo_id, so each call touches only one unit's timers.
 * getEntityClass and getTableUri tell DbModel which class and URI this row uses.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.cupboard
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column

/**
 * Model class representing local [DbModel] cache of [MezzoTimer].
 *
 * Use [fromCoreTimer] to simplify conversion between model and core model classes.
 *
 * Also, this class contains helper methods working with [cupboard] DB instance.
 */
data class Timer (
    @Column("number")
    var number: Int,

    @Column("type")
    var type: TimerType,

    @Column("day")
    var day: Int,

    @Column("hour")
    var hour: Int,

    @Column("minute")
    var minute: Int,

    @Column("second")
    var second: Int,

    @Column("mezzo_id")
    var mezzoId: Long
) : DbModel<Timer>() {

    val duration: TimerTime
        get() = TimerTime(day, hour, minute, second)

    /**
     * Cupboard needs a no-argument constructor to create the object before it fills the columns,
     * so every field here starts as ONE_SHOT or zero.
     */
    @Suppress("unused")
    @Deprecated("For Cupboard framework only")
    constructor() : this(0, TimerType.ONE_SHOT, 0, 0, 0, 0, 0)

    companion object {

        fun fromCoreTimer(timer: MezzoTimer, mezzoId: Long) : Timer {
            // An INVALID timer is stored with a time of 0,0,0,0, and its timerTime is never read.
            return if (timer.timerType == TimerType.INVALID) {
                Timer(timer.number, timer.timerType, 0, 0, 0, 0, mezzoId)
            } else {
                Timer(timer.number, timer.timerType, timer.timerTime.day,
                        timer.timerTime.hour, timer.timerTime.minute, timer.timerTime.second, mezzoId)
            }
        }

        // The results are ordered by ascending id, so timers come back in the order they were
        // inserted.
        fun getAll(mezzoId: Long) : List<Timer> {
            return getQuery()
                    .withSelection("mezzo_id = " + mezzoId)
                    .list()
                    .sortedBy { it.id }
        }

        fun deleteByNumber(mezzoId: Long, number: Int) {
            deleteTimers("mezzo_id = ? AND number = ?", mezzoId.toString(), number.toString())
        }

        fun deleteAll(mezzoId: Long) {
            // The extra "_id > 0" condition limits the delete to rows that have a positive id.
            deleteTimers("mezzo_id = ? AND _id > ?", mezzoId.toString(), "0")
        }

        // Matches on both the unit and the timer number, and returns null when no row matches.
        fun getByNumber(mezzoId: Long, number : Int) : Timer? {
            return getQuery()
                    .withSelection("mezzo_id = ? AND number = ?", mezzoId.toString(), number.toString())
                    .get()
        }

        private fun getQuery() : ProviderCompartment.QueryBuilder<Timer> {
            return cupboard.query(MezzoContentProvider.CONTENT_URI_TIMERS, Timer::class.java)
        }

        private fun deleteTimers(selection: String, vararg args: String) {
            cupboard.delete(MezzoContentProvider.CONTENT_URI_TIMERS, selection, *args)
        }
    }

    override fun getEntityClass(): Class<Timer> = Timer::class.java

    override fun getTableUri(): Uri = MezzoContentProvider.CONTENT_URI_TIMERS
}
