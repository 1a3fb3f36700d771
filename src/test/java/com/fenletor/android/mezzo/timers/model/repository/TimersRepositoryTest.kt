/*
 * Checks that TimersRepository joins each timer with the scenes that refer to it by number. It
 * uses three timers, two scenes and an API whose calls all complete with nothing. The database
 * objects hand back the fixed lists below. getTimers is read from its first emission, and getTimer
 * is read by number. The expected names follow from which timer numbers each scene's conditions
 * and actions mention.
 */
package com.fenletor.android.mezzo.timers.model.repository

import com.fenletor.android.mezzo.api.response.timers.TimerResponseModel
import com.fenletor.android.mezzo.model.Timer
import com.fenletor.android.mezzo.scenes.element.TimeSceneCondition
import com.fenletor.android.mezzo.scenes.element.TimerExpiredSceneCondition
import com.fenletor.android.mezzo.scenes.element.TimerSceneAction
import com.fenletor.android.mezzo.scenes.element.VirtualSwitchSceneAction
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoDayTime
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.model.NewScene
import com.fenletor.android.mezzo.scenes.model.SceneBuilder
import com.fenletor.android.mezzo.scenes.model.db.IScenesDB
import com.fenletor.android.mezzo.timers.model.api.ITimersApi
import com.fenletor.android.mezzo.timers.model.db.ITimersDB
import com.fenletor.mezzo_core.model.timer.MezzoTimer
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The timers list names the scenes that start or wait for each timer.
 */
@RunWith(RobolectricTestRunner::class)
class TimersRepositoryTest {

    /**
     * Three one-shot timers numbered 1 to 3, each with its id set to its number.
     */
    private val timers = (1..3).map { number ->
        Timer(number, TimerType.ONE_SHOT, 0, 0, number, 0, 1).apply { id = number.toLong() }
    }

    /**
     * Gives the builder its name and turns it into the NewScene the scenes database returns.
     */
    private fun scene(name: String, builder: SceneBuilder) = builder.copy(name = name).toScene(1)

    /**
     * Morning starts timer 2 at 07:00. Evening waits for timer 3 to expire, then turns on virtual
     * switch 1 and starts timer 2. Switch 1 shares its number with timer 1 but must not count as a
     * use of it.
     */
    private val scenes = listOf(
        scene(
            "Morning",
            SceneBuilder(
                isEditing = false,
                conditions = listOf(TimeSceneCondition(Operand.FIRST, TimeOperand.AT_THIS_TIME, MezzoDayTime(7, 0, "07:00"))),
                actions = listOf(TimerSceneAction.On(2))
            )
        ),
        scene(
            "Evening",
            SceneBuilder(
                isEditing = false,
                conditions = listOf(TimerExpiredSceneCondition(Operand.FIRST, 3)),
                actions = listOf(VirtualSwitchSceneAction.On(1), TimerSceneAction.On(2))
            )
        )
    )

    private val repository = TimersRepository(
        object : ITimersApi {
            override fun startTimer(number: Int) = Completable.complete()
            override fun stopTimer(number: Int) = Completable.complete()
            override fun resetAllTimers() = Completable.complete()
            override fun resetTimer(number: Int) = Completable.complete()
            override fun refreshTimers() = Completable.complete()
            override fun saveTimer(timer: MezzoTimer) = Completable.complete()
            override fun getTimersFromSphere(): Single<List<TimerResponseModel>> = Single.just(emptyList())
        },
        object : ITimersDB {
            // createDefault emits the list as soon as anything subscribes, so blockingFirst in the
            // test returns at once.
            override fun observeTimers(): Observable<List<Timer>> = BehaviorSubject.createDefault(timers)
            // Number 1 to 3 maps to index 0 to 2. Any other number throws here, because Maybe.just
            // takes an already computed value.
            override fun getTimerByNumber(number: Int): Maybe<Timer> = Maybe.just(timers[number - 1])
            override fun updateTimer(number: Int, type: TimerType, duration: TimerTime) = Completable.complete()
        },
        object : IScenesDB {
            // Both scene sources give the same list, so either one the repository reads leads to
            // the same result.
            override fun observeScenes(): Observable<List<NewScene>> = BehaviorSubject.createDefault(scenes)
            override fun getAllScenes(): Maybe<List<NewScene>> = Maybe.just(scenes)
        }
    )

    @Test
    fun eachTimerListsTheScenesThatUseIt() {
        val list = repository.getTimers().blockingFirst()

        // The timers keep their order, 1, 2, 3.
        assertEquals(listOf(1, 2, 3), list.map { it.number })
        // Timer 1 has no scenes: Evening's virtual switch 1 is not a timer action.
        assertEquals(emptyList<String>(), list[0].usedInScenes)
        // Both scenes start timer 2, and they are listed in scene order.
        assertEquals(listOf("Morning", "Evening"), list[1].usedInScenes)
        // Timer 3 appears only in Evening's expiry condition, so conditions count as uses as well
        // as actions do.
        assertEquals(listOf("Evening"), list[2].usedInScenes)
    }

    @Test
    fun aTimerOpenedForEditingKnowsWhetherScenesUseIt() {
        // The same join decides isUsedInScenes for a single timer: timer 1 is unused, and timer 3
        // is used by Evening.
        assertEquals(false, repository.getTimer(1).blockingGet().isUsedInScenes)
        assertEquals(true, repository.getTimer(3).blockingGet().isUsedInScenes)
    }
}
