/*
 * Serves timer data by joining stored timers with stored scenes, and forwards timer commands to
 * the remote api. The timer list is one shared stream built on first use. Whenever either database
 * stream emits, the latest scenes and timers are combined into list models that carry the names of
 * the scenes using each timer. A single timer is read the same way, but only once. Commands go
 * only to the api, except saving, which writes to the api first and then to the local timer
 * database.
 */
package com.fenletor.android.mezzo.timers.model.repository

import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.scenes.model.ActionModel
import com.fenletor.android.mezzo.scenes.model.ConditionModel
import com.fenletor.android.mezzo.scenes.model.DeviceTimeoutConditionModel
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.model.StartTimerAction
import com.fenletor.android.mezzo.scenes.model.StopTimerAction
import com.fenletor.android.mezzo.scenes.model.TimerExpiredConditionModel
import com.fenletor.android.mezzo.scenes.model.db.IScenesDB
import com.fenletor.android.mezzo.timers.model.api.ITimersApi
import com.fenletor.android.mezzo.timers.model.db.ITimersDB
import com.fenletor.android.mezzo.timers.model.dto.TimerEditModel
import com.fenletor.android.mezzo.timers.model.dto.TimerListModel
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

class TimersRepository(
    private val api: ITimersApi,
    private val timersDB: ITimersDB,
    private val scenesDB: IScenesDB
) {
    /**
     * Created lazily on first access, which is also when the combined database stream is
     * subscribed. As a BehaviorSubject it replays the latest list to each new subscriber. It emits
     * nothing until both databases have emitted at least once.
     */
    private val timers: BehaviorSubject<List<TimerListModel>> by lazy {
        BehaviorSubject.create<List<TimerListModel>>().also {
            // combineLatest rebuilds the whole list when either scenes or timers change, so
            // editing a scene also refreshes the usage names.
            Observable.combineLatest(
                scenesDB.observeScenes(),
                timersDB.observeTimers(),
                BiFunction<List<NewScene>, List<Timer>, List<TimerListModel>> { scenes, timerList ->
                    val map = getTimerNumberToScenesMap(timerList, scenes)
                    // Keeps the database order of timers; a timer that no scene references gets an
                    // empty usage list.
                    timerList.map { timer ->
                        TimerListModel(
                            id = timer.id,
                            number = timer.number,
                            duration = timer.duration,
                            type = timer.type,
                            usedInScenes = map[timer.number] ?: emptyList()
                        )
                    }
                })
                .subscribe(it)
        }
    }

    /**
     * Returns the shared subject itself, so every caller sees the same latest list.
     */
    fun getTimers(): Observable<List<TimerListModel>> {
        return timers
    }

    /**
     * If no timer with this number is stored, or the scene load yields nothing, the zip is empty.
     * The result then falls back to a one-shot timer of zero time that no scene uses, so the
     * Single succeeds unless a source errors.
     */
    fun getTimer(number: Int): Single<TimerEditModel> {
        return Maybe.zip(
            timersDB.getTimerByNumber(number),
            scenesDB.getAllScenes(),
            BiFunction<Timer, List<NewScene>, TimerEditModel> { it, scenes ->
                val map = getTimerNumberToScenesMap(listOf(it), scenes)
                // isUsedInScenes is true only when at least one scene name was found for this
                // number.
                TimerEditModel(
                    number = it.number,
                    type = it.type,
                    duration = it.duration,
                    isUsedInScenes = map[it.number]?.isNotEmpty() == true
                )
            }
        ).defaultIfEmpty(TimerEditModel(number, TimerType.ONE_SHOT, TimerTime(0,0,0,0), false))
    }

    fun stopTimer(number: Int): Completable {
        return api.stopTimer(number)
    }

    fun startTimer(number: Int): Completable {
        return api.startTimer(number)
    }

    fun resetTimer(number: Int): Completable {
        return api.resetTimer(number)
    }

    fun resetAllTimers(): Completable {
        return api.resetAllTimers()
    }

    fun saveTimer(number: Int, type: TimerType, duration: TimerTime): Completable {
        // andThen starts the database update only after the api save completes, so a failed api
        // call leaves the local record unchanged.
        return api.saveTimer(MezzoTimer(number, type, duration)).andThen(timersDB.updateTimer(number, type, duration))
    }

    fun refreshTimers(): Completable {
        return api.refreshTimers()
    }

    fun isTimerStarted(number: Int): Single<Boolean>{
        // If the fetched list has several entries with this number, the last one decides; no
        // matching entry gives false.
        return api.getTimersFromSphere().map { it.lastOrNull { item -> item.number == number }?.isStarted ?: false }
    }

    // Maps each timer number to the names of the scenes whose conditions or actions reference it
    internal fun getTimerNumberToScenesMap(allTimers: List<Timer>, allScenes: List<NewScene>) : Map<Int, List<String>> {
        // A scene is listed once per timer even when it references that timer in both a condition
        // and an action. Example: timers 1 and 2 with one scene "Night" holding a StartTimerAction
        // for timer 1 gives {1: ["Night"], 2: []}.
        return allTimers.map { it.number }.associateWith { timerNumber ->
            allScenes.filter { scene ->
                scene.conditions.any { conditionModel ->
                    isUseTimer(conditionModel, timerNumber)
                } || scene.actions.any { actionModel ->
                    isUseTimer(actionModel, timerNumber)
                }
            }.map { it.name }
        }
    }

    /**
     * A condition uses the timer when it is a timer-expired condition for that number or a
     * device-timeout condition whose timerNumber matches.
     */
    private fun isUseTimer(conditionModel: ConditionModel, timerNumber: Int) : Boolean {
        return (conditionModel is TimerExpiredConditionModel && conditionModel.data.number == timerNumber) ||
                (conditionModel is DeviceTimeoutConditionModel && conditionModel.data.timerNumber == timerNumber)
    }

    /**
     * Both starting and stopping a timer count as using it.
     */
    private fun isUseTimer(actionModel: ActionModel, timerNumber: Int) : Boolean {
        return (actionModel is StopTimerAction && actionModel.data.number == timerNumber) ||
                (actionModel is StartTimerAction && actionModel.data.number == timerNumber)
    }
}
