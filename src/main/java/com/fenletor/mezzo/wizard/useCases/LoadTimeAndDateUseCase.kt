/*
 * Formats the current date and time at a location as text, using the Calendar that
 * WizardInteractor supplies for it.
 */
package com.fenletor.mezzo.wizard.useCases

import com.fenletor.mezzo.sharedCore.utils.Result
import com.fenletor.mezzo.sharedCore.utils.runWithContextAndCatch
import com.fenletor.mezzo.wizard.dtos.Location
import com.fenletor.mezzo.wizard.interactors.WizardInteractor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

internal class LoadTimeAndDateUseCase(
    private val backgroundDispatcher: CoroutineDispatcher,
    private val wizardInteractor: WizardInteractor
) {
    /**
     * Loads the text string time and date for the given location.
     */
    internal suspend fun getTimeDate(location: Location): Result<String> = runWithContextAndCatch(backgroundDispatcher) {
        val calendar = wizardInteractor.getCalendar(location)
        // The two clock reads cancel out. For a calendar at 1000 ms, a first read of 900 gives
        // 100, and a second read of 905 gives a correction of 905 − 1000 + 100 = 5. The time
        // becomes 1005, the calendar time plus the milliseconds elapsed between the reads.
        val difference = calendar.timeInMillis - System.currentTimeMillis()
        val correction = System.currentTimeMillis() - calendar.time.time + difference
        calendar.time = Date(calendar.time.time + correction)
        val formatter = SimpleDateFormat(dateTimeSimpleFormatString, Locale.ENGLISH)
        // Taking the calendar's time zone makes the text show local time at the location, not the
        // device's zone.
        formatter.timeZone = calendar.timeZone
        formatter.format(calendar.time)
    }

    companion object {
        /**
         * Renders as hour:minute, three spaces, then the abbreviated weekday, day and month in
         * English.
         */
        private const val dateTimeSimpleFormatString = "HH:mm   EEE dd MMM"
    }

}
