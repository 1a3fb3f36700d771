/*
 * Holds a scene condition over a set of days of the week, which must not be empty and is kept
 * sorted. It builds its model by mapping each day to its core string. Preview and description text
 * use a fixed phrase for a full week, the weekend or weekdays; otherwise the text lists the day
 * names.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.data.DayOfWeek
import com.fenletor.android.mezzo.scenes.element.data.DaysOfWeekConditionData
import com.fenletor.android.mezzo.scenes.model.DaysOfWeekConditionModel

@Parcelize
data class DaysOfWeekSceneCondition(
    override val operand: Operand,
    val days: ArrayList<DayOfWeek>
) : TimeCondition, Parcelable {

    /**
     * Rejects an empty list with IllegalStateException, then sorts the caller's list in place by
     * its natural order. Listed names then follow that order, and getDaysString can call first()
     * without failing.
     */
    init {
        if (days.isEmpty()) {
            throw IllegalStateException("Could not initialize DaysOfWeekSceneCondition: 'days' is empty")
        }
        days.sort()
    }

    override val timeType: Int = R.string.new_scene_condition_day_of_week_condition

    override val prefix: ConditionPrefix = ConditionPrefix.IF

    override val model: DaysOfWeekConditionModel
        get() = DaysOfWeekConditionModel(
            operand,
            DaysOfWeekConditionData(days.map(DayOfWeek::coreString))
        )

    /**
     * There is no size check here, so a list holding every day plus duplicates still counts as a
     * full week. The weekday and weekend checks below need an exact size, so duplicates make them
     * fall through.
     */
    private fun isFullWeek() = days.containsAll(DayOfWeek.full)

    private fun isWeekdays() = days.size == 5 && days.containsAll(DayOfWeek.weekdays)

    private fun isWeekends() = days.size == 2 && days.containsAll(DayOfWeek.weekends)

    /**
     * Full week is tested first. A single day falls through to getDaysString, which returns just
     * that day's name.
     */
    override fun getPreview(context: Context) = when {
        isFullWeek() -> context.getString(R.string.new_scene_condition_full_week)
        isWeekends() -> context.getString(R.string.new_scene_condition_scene_weekend)
        isWeekdays() -> context.getString(R.string.new_scene_condition_scene_weekday)
        else -> getDaysString(context)

    }

    override fun getDescription(context: Context) = when {
        isFullWeek() -> context.getString(R.string.new_scene_condition_scene_full_week_description)
        isWeekends() -> context.getString(R.string.new_scene_condition_scene_weekend_description)
        isWeekdays() -> context.getString(R.string.new_scene_condition_scene_weekday_description)
        // Only the description gives a single day its own phrase.
        days.size == 1 -> context.getString(
            R.string.new_scene_condition_scene_its_replaceable,
            context.getString(days.first().nameRes)
        )
        else -> context.getString(R.string.new_scene_condition_scene_days_description, getDaysString(context))
    }

    /**
     * Joins the names left to right through the comma format. For example, [Mon, Wed, Fri] becomes
     * format(format(Mon, Wed), Fri).
     */
    private fun getDaysString(context: Context): String {
        var daysString = context.getString(days.first().nameRes)
        days.subList(1, days.size).forEach { daysString = context.getString(
            R.string.new_scene_condition_scene_comma_separated,
            daysString,
            context.getString(it.nameRes)
        ) }
        return daysString
    }

    /**
     * The copy shares the same days list.
     */
    override fun changeOperandTo(operand: Operand) = this.copy(operand = operand)
}
