/*
 * Loads the timer with this number on ioThread, turns it into an editable model and keeps that
 * model in a BehaviorSubject whose every value is rendered on mainThread. Each user action reads
 * the subject's current value, copies it with its changes and pushes the copy back, so the subject
 * is the state all methods share. Saving disables the save button, writes through the repository,
 * and then either closes the screen or re-enables save and shows a warning. Every action does
 * nothing until the load has produced a model.
 */
package com.fenletor.android.mezzo.timers.screen.edit

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.mvp.view.dialogFragment.duration.toTimeBundle
import com.fenletor.android.mezzo.timers.model.dto.EditTimerModel
import com.fenletor.android.mezzo.timers.model.dto.TimerEditModel
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.ioThread
import com.fenletor.android.mezzo.utils.mainThread
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo_core.model.timer.TimerTime
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.subjects.BehaviorSubject

class EditTimerPresenter(private val number: Int, private val repository: TimersRepository) : BaseMvpPresenter<EditTimerView>(), ILoggable {
    /**
     * Holds the latest model; being a BehaviorSubject, its value can be read at any time and a
     * late subscriber still receives it.
     */
    private val viewMode = BehaviorSubject.create<EditTimerModel>()
    /**
     * Stays null until the repository load emits, which makes onTypeSet a no-op before then.
     */
    private var originalTimerDto: TimerEditModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // originalTimerDto keeps the loaded type and scene usage, so onTypeSet checks against the
        // stored timer and not the edited type. The first model starts with isSaveEnabled false.
        repository.getTimer(number).map {
            originalTimerDto = it
            EditTimerModel(it.number, it.type, it.duration, false)
        }.subscribeOn(ioThread)
                .autoSubscribe({ viewMode.onNext(it) })
        // Every model pushed by any method ends up in render, so the methods below never call
        // render themselves.
        viewMode
                .observeOn(mainThread)
                .autoSubscribe({
                    viewState.render(it)
                })
    }

    /**
     * Turns the current duration into a dialog bundle; with no model loaded yet, no dialog opens.
     */
    fun editDuration() {
        viewMode.value?.duration?.toTimeBundle()?.let {
            viewState.openDurationDialog(it)
        }
    }

    fun saveTimer() {
        viewMode.value?.let {
            // The model is captured before this copy, so the save sends the values shown. The
            // error path sets isSaveEnabled back to true.
            viewMode.value?.copy(isSaveEnabled = false)?.let {
                viewMode.onNext(it)
            }

            repository.saveTimer(it.number, it.type, it.duration)
                    .switchThread(ioThread, mainThread)
                    .autoSubscribe({ viewState.finishFragment() },
                            {
                                log("Could not set timer either in core or in app or on sphere", it)
                                viewMode.value?.copy(isSaveEnabled = true)?.let {
                                    viewMode.onNext(it)
                                }
                                viewState.showWarning(R.string.timers_edit_timer_error)
                            })
        }
    }

    /**
     * For example, a stored ONE_SHOT timer used in scenes gets a warning on DEVICE_TIME_OUT and
     * keeps its model, but may switch to RETRIGGERABLE.
     */
    fun onTypeSet(type: TimerType) {
        originalTimerDto?.let {
            // Switching between one-shot/retriggerable and device time-out is blocked for timers used in scenes
            val typeChanged = when (it.type) {
                TimerType.ONE_SHOT,
                TimerType.RETRIGGERABLE -> type == TimerType.DEVICE_TIME_OUT
                TimerType.DEVICE_TIME_OUT -> type == TimerType.ONE_SHOT
                        || type == TimerType.RETRIGGERABLE
                else -> false
            }
            if (it.isUsedInScenes && typeChanged) {
                viewState.showWarning(R.string.timers_warning_change_timer_type)
            } else {
                viewMode.value?.let {
                    // Save is recomputed from the current duration, so changing the type while the
                    // duration is all zero keeps save disabled.
                    val newModel = it.copy(type = type, isSaveEnabled = isDurationValid(it.duration))
                    viewMode.onNext(newModel)
                }
            }
        }
    }

    /**
     * Save becomes enabled only when the new duration has a nonzero field.
     */
    fun setDuration(duration: TimerTime) {
        viewMode.value?.let {
            viewMode.value?.copy(duration = duration, isSaveEnabled = isDurationValid(duration))?.let {
                viewMode.onNext(it)
            }
        }
    }

    /**
     * True when any field is nonzero: 0 days, 0 hours, 0 minutes and 30 seconds gives true, while
     * all four at 0 gives false.
     */
    private fun isDurationValid(duration: TimerTime): Boolean =
        duration.day != 0 || duration.hour != 0 || duration.minute != 0 || duration.second != 0
}
