/*
 * Represents a scene condition tied to a given date, combined with an operand. Its model pairs the
 * operand with the date under TimeOperand.AT_THIS_TIME, and its preview and description show the
 * date's string. Parcelling writes the operand by enum name, followed by the date's own fields.
 */
package com.fenletor.android.mezzo.scenes.element

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.condition.time.MezzoSceneDate
import com.fenletor.android.mezzo.scenes.element.condition.time.TimeOperand
import com.fenletor.android.mezzo.scenes.element.data.TimeConditionData
import com.fenletor.android.mezzo.scenes.model.DateConditionModel

data class DateSceneCondition(override val operand: Operand, val date: MezzoSceneDate) : TimeCondition {
	override val prefix: ConditionPrefix
		get() = ConditionPrefix.IF

	override val timeType: Int
		get() = R.string.new_scene_condition_scene_date

	override val model: DateConditionModel
		get() {
			return DateConditionModel(operand, TimeConditionData(TimeOperand.AT_THIS_TIME, date.toCoreModel()))
		}

	override fun getPreview(context: Context): String {
		return date.string
	}

	override fun getDescription(context: Context): String {
		return context.getString(R.string.new_scene_condition_scene_its_replaceable, date.string)
	}

	override fun changeOperandTo(operand: Operand): SceneCondition {
		return copy(operand = operand)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * createFromParcel reads these two fields back in this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(operand.name)
		date.writeToParcel(dest, flags)
	}

	companion object CREATOR : Parcelable.Creator<DateSceneCondition> {
		override fun createFromParcel(parcel: Parcel): DateSceneCondition {
			// Operand.valueOf throws IllegalArgumentException for a name with no matching
			// constant, and the !! throws if the string read is null. The date is rebuilt through
			// parcelableCreator, which looks up MezzoSceneDate's CREATOR.
			return DateSceneCondition(Operand.valueOf(parcel.readString()!!), parcelableCreator<MezzoSceneDate>().createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<DateSceneCondition?> {
			return arrayOfNulls(size)
		}
	}
}
