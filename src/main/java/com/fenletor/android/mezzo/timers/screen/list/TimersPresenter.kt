/*
 * Drives the timers list screen. It loads timers from the repository, pads them to eight numbered
 * rows with placeholder text, and pushes the result into a BehaviorSubject that holds the screen
 * model. A second subscription to that subject decides which rows show buttons and renders every
 * emission on the main thread, so a state change only needs a new value pushed into the subject.
 * Start, stop, reset and edit actions call the repository on the IO thread and report back through
 * view commands. Reset actions first check whether the timers are used in scenes, and only unused
 * timers get a confirmation dialog that leads to the actual reset.
 */
package com.fenletor.android.mezzo.timers.screen.list

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.getStringBy
import com.fenletor.android.mezzo.access.roles.AccessPermission
import com.fenletor.android.mezzo.access.roles.IAccessPolitics
import com.fenletor.android.mezzo.mvp.presenter.base.BaseMvpPresenter
import com.fenletor.android.mezzo.timers.parseTimerDuration
import com.fenletor.android.mezzo.timers.parseTimerScenes
import com.fenletor.android.mezzo.timers.parseTimerType
import com.fenletor.android.mezzo.timers.model.dto.TimerElementModel
import com.fenletor.android.mezzo.timers.model.dto.TimerListModel
import com.fenletor.android.mezzo.timers.model.dto.TimersViewModel
import com.fenletor.android.mezzo.timers.model.repository.TimersRepository
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.getIoThread
import com.fenletor.android.mezzo.utils.getMainThread
import com.fenletor.android.mezzo.utils.interfaces.HubProvider
import com.fenletor.android.mezzo.utils.switchThread
import com.fenletor.mezzo_core.model.timer.TimerType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class TimersPresenter(
    accessPolitics: IAccessPolitics,
    private val repository: TimersRepository,
    private val hubProvider: HubProvider
) : BaseMvpPresenter<TimersView>(), ILoggable {

    /**
     * Single source of screen state: it starts with a default value, so value is non-null from
     * construction. Every update reads value, copies it and calls onNext, which is a
     * read-modify-write and not atomic.
     */
    private val viewModel: BehaviorSubject<TimersViewModel> =
        BehaviorSubject.createDefault(
            TimersViewModel(
                isResetting = false,
                isResetMode = false,
                resettingTimerNumbers = listOf(),
                timers = listOf()
            )
        )

    /**
     * Checked once at construction, so a later permission change is not reflected.
     */
    val canEdit: Boolean =
        accessPolitics.checkAccessPermission(AccessPermission.TIMERS_EDIT)

    /**
     * Both subscriptions are created here, so the screen renders nothing until the first attach.
     * Each new timer list from the repository also clears isResetting.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Упрощаем модель для отображения
        repository.getTimers()
            .map { timers ->
                return@map mapToTimersViewModelElements(timers)
            }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onNext = { timers ->
                    viewModel.value?.copy(
                        isResetting = false,
                        timers = timers
                    )?.also { viewModel.onNext(it) }
                }
            )

        // Упрощаем модель для отображения
        viewModel.map { sourceModel ->
            val timers = sourceModel.timers
            // areButtonsShown is recomputed on every emission, so toggling reset mode locks or unlocks
            // rows without reloading timers. The comparison is against the formatted type strings,
            // because the elements already hold display text.
            val changedTimers = timers.map { timer ->
                timer.copy(
                    areButtonsShown = !sourceModel.isResetMode &&
                            (timer.type ==
                                    getTypeString(TimerType.ONE_SHOT) || timer.type ==
                                    getTypeString(TimerType.RETRIGGERABLE))
                )
            }

            return@map sourceModel.copy(timers = changedTimers)
        }
            .observeOn(getMainThread())
            .autoSubscribe(
                onNext = {
                    viewState.render(it)
                }
            )
    }

    /**
     * Does not change the view model itself, and stops the refresh indicator on both completion
     * and error.
     */
    fun refreshTimers() {
        repository.refreshTimers()
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onComplete = { viewState.stopRefreshing() },
                onError = {
                    log("Could not get timers", it)
                    viewState.stopRefreshing()
                    viewState.showError(R.string.timers_load_error)
                }
            )
    }

    /**
     * Only flips the flag. The render mapping then recomputes areButtonsShown, so entering reset
     * mode hides the buttons on every row.
     */
    fun changeResetMode() {
        viewModel.value?.also { model ->
            viewModel.onNext(
                model.copy(
                    isResetMode = !model.isResetMode
                )
            )
        }
    }

    /**
     * take(1) checks only the current snapshot. If any timer is used in a scene, only an OK
     * warning is shown and nothing is reset. Otherwise resetAllTimersChecked runs only after the
     * user confirms.
     */
    fun resetAll() {
        repository.getTimers()
            .take(1L)
            .map { timers -> timers.any { it.usedInScenes.isNotEmpty() } }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onNext = { isUsedInAnyScenes ->
                    if (!isUsedInAnyScenes) {
                        viewState.showOkCancelWarning(R.string.timers_reset_all_timer_warning, ::resetAllTimersChecked)
                    } else {
                        viewState.showOkWarning(R.string.timers_reset_all_timer_used_scene_warning)
                    }
                },
                onError = { error ->
                    log("Couldn't show reset warning for all timers", error)
                }
            )
    }

    /**
     * A number with no timer in the data maps to false. For example, a placeholder row 7 with no
     * data still gets the confirmation dialog.
     */
    fun resetTimer(number: Int) {
        repository.getTimers()
            .take(1L)
            .map { timers -> timers.firstOrNull { it.number == number }?.usedInScenes?.isNotEmpty() ?: false }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onNext = { isUsedInScenes ->
                    if (!isUsedInScenes) {
                        viewState.showOkCancelWarning(R.string.timers_reset_current_timer_warning) { resetTimerChecked(number) }
                    } else {
                        viewState.showOkWarning(R.string.timers_reset_timer_used_scene_warning)
                    }
                },
                onError = { error ->
                    log("Couldn't show reset warning for timer $number", error)
                }
            )
    }

    fun startTimer(number: Int) {
        repository.startTimer(number)
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onComplete = {
                    viewState.showToast(getStringBy(R.string.timers_started, number))
                },
                onError = {
                    log("Could not start timer $number", it)
                    viewState.showStringError(getStringBy(R.string.timers_not_started, number))
                }
            )
    }

    fun stopTimer(number: Int) {
        repository.stopTimer(number)
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onComplete = {
                    viewState.showToast(getStringBy(R.string.timers_stopped, number))
                },
                onError = {
                    log("Could not stop timer $number", it)
                    viewState.showStringError(getStringBy(R.string.timers_not_stopped, number))
                }
            )
    }

    /**
     * When the hub is not activated, the started check is skipped and editing opens directly.
     * Otherwise a progress dialog is shown and then hidden on both success and error.
     */
    fun checkIsTimerStarted(number: Int) {
        if (hubProvider.isHubActivated) {
            viewState.showOrHideCheckTimerDialog(true)
            repository.isTimerStarted(number)
                .switchThread(getIoThread(), getMainThread())
                .autoSubscribe(
                    onSuccess = { isStarted ->
                        viewState.showOrHideCheckTimerDialog(false)

                        if (isStarted) {
                            viewState.showStartedTimerDialog(number)
                        } else {
                            viewState.moveToEditing(number)
                        }
                    },
                    onError = { t ->
                        viewState.showOrHideCheckTimerDialog(false)
                        val message = t.message ?: getStringBy(R.string.timers_load_error)
                        log("Get timers from sphere error. Timer number $number", message)
                        viewState.showStringError(message)
                    }
                )
        } else {
            viewState.moveToEditing(number)
        }
    }

    /**
     * Editing opens only after the stop completes. On error the user stays on the list.
     */
    fun stopTimerAndGoToEdit(number: Int) {
        repository.stopTimer(number)
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onComplete = {
                    viewState.showToast(getStringBy(R.string.timers_stopped, number))
                    viewState.moveToEditing(number)
                },
                onError = {
                    log("Could not stop timer $number", it)
                    viewState.showStringError(getStringBy(R.string.timers_not_stopped, number))
                }
            )
    }

    /**
     * isResetting is set before the call, so the screen shows progress while the repository works.
     * After the 200 ms delay, doAfterTerminate leaves reset mode on both success and error.
     */
    private fun resetAllTimersChecked() {
        viewModel.value?.also {
            viewModel.onNext(it.copy(isResetting = true))
        }

        repository.resetAllTimers()
            // Задержка перед завершением сброса.
            .delay(200, TimeUnit.MILLISECONDS, getMainThread())
            // В любом случае по завершению нужно выйти из режима сброса.
            .doAfterTerminate {
                viewModel.value?.also {
                    viewModel.onNext(
                        it.copy(
                            isResetMode = false,
                            isResetting = false
                        )
                    )
                }
            }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onError = {
                    log("Could not reset all timers", it)
                    viewState.showError(R.string.timers_reset_all_timers_error)
                }
            )
    }

    /**
     * Tracks resets per timer, so several timers can reset at once. Adding the same number twice
     * leaves two entries, and each finish removes one of them.
     */
    private fun resetTimerChecked(number: Int) {
        var numbers = viewModel.value?.resettingTimerNumbers
            ?: throw IllegalStateException("Timers must be initialized before reset")

        viewModel.value?.also { timer ->
            viewModel.onNext(timer.copy(resettingTimerNumbers = numbers.plus(number)))
        }

        repository.resetTimer(number)
            // Задержка перед завершением сброса.
            .delay(200, TimeUnit.MILLISECONDS, getMainThread())
            .doAfterTerminate {
                // The list is re-read here instead of reusing the captured one, because other
                // resets may have changed it meanwhile. For example, if 2 and 5 are resetting, [2,
                // 5] minus 2 gives [5]. Subtracting from the stale [2] would drop 5.
                numbers = viewModel.value?.resettingTimerNumbers
                    ?: throw IllegalStateException("Timers must be initialized before reset")

                viewModel.value?.also { timer ->
                    viewModel.onNext(timer.copy(resettingTimerNumbers = numbers.minus(number)))
                }
            }
            .switchThread(getIoThread(), getMainThread())
            .autoSubscribe(
                onError = { error ->
                    log("Could not reset timer $number", error)
                    val message = error.message ?: getStringBy(R.string.timers_reset_timer_error, number)
                    viewState.showStringError(message)
                }
            )
    }

    // Здесь список таймеров
    private fun mapToTimersViewModelElements(timers: List<TimerListModel>): List<TimerElementModel> {
        // Always yields exactly eight rows, numbered 1 to 8 in order. With data for timers 2 and
        // 9, row 2 uses the real timer, rows 1 and 3 to 8 become placeholders, and timer 9 is
        // dropped. If two timers share a number, the first one wins.
        return (DEFAULT_TIMER_FIRST_ELEMENT_NUMBER..DEFAULT_TIMER_LAST_ELEMENT_NUMBER)
            .map { number ->
                // Есть ли из данных таймер с таким номером.
                // Если таймер есть в данных - используем его, если нет - создаём заглушку
                timers.firstOrNull { it.number == number }
                    ?.let(::mapTimerToViewModelElement)
                    ?: TimerElementModel(
                        areButtonsShown = false,
                        title = getTitleString(number),
                        type = getTypeString(null),
                        duration = getDurationString(null),
                        scenes = getSceneString(emptyList())
                    )
            }
    }

    /**
     * The areButtonsShown set here is overwritten by the render mapping on every emission. It
     * falls back to false when the subject has no value.
     */
    private fun mapTimerToViewModelElement(timer: TimerListModel): TimerElementModel {
        return TimerElementModel(
            areButtonsShown = viewModel.value?.let {
                !it.isResetMode && (timer.type == TimerType.ONE_SHOT ||
                        timer.type == TimerType.RETRIGGERABLE)
            } ?: false,
            title = getTitleString(timer.number),
            type = getTypeString(timer.type),
            duration = getDurationString(
                parseTimerDuration(
                    timer.duration.day,
                    timer.duration.hour,
                    timer.duration.minute,
                    timer.duration.second
                )
            ),
            scenes = getSceneString(timer.usedInScenes)
        )
    }

    private fun getNotApplicableString() = getStringBy(R.string.na)

    private fun getTitleString(number: Int) = getStringBy(R.string.timers_timers_timer, number)

    /**
     * A null type puts the n/a text into the type template. The render step compares row types
     * against these strings, so ONE_SHOT and RETRIGGERABLE must format differently from a
     * placeholder.
     */
    private fun getTypeString(type: TimerType?) =
        getStringBy(R.string.timers_timer_type, type?.parseTimerType() ?: getNotApplicableString())

    private fun getDurationString(duration: String?) =
        getStringBy(R.string.timers_duration, duration ?: getNotApplicableString())

    /**
     * An empty scene list shows n/a and does not call parseTimerScenes.
     */
    private fun getSceneString(scenes: List<String>) = getStringBy(
        R.string.timer_scenes_replaceable,
        if (scenes.isEmpty()) getNotApplicableString() else parseTimerScenes(scenes)
    )

    companion object {
        // The range used is inclusive of both bounds, giving eight rows.
        private const val DEFAULT_TIMER_FIRST_ELEMENT_NUMBER = 1
        private const val DEFAULT_TIMER_LAST_ELEMENT_NUMBER = 8
    }

}
