/*
 * Models the seven days as singleton objects of a sealed class, each carrying an order number from
 * 1 to 7, a lowercase key string and a label resource. Days sort Monday first through compareTo.
 * parseFromString turns the key strings back into days. Days can be passed in Parcels, and each
 * object has its own CREATOR, so unparcelling returns the same singleton. The companion also
 * offers ready-made sets for the whole week, weekdays and weekends.
 */
package com.fenletor.android.mezzo.scenes.element.condition.data

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R

sealed class DayOfWeek(val number: Int, val coreString: String, val nameRes: Int) : Parcelable, Comparable<DayOfWeek> {

    /**
     * Subtracts the numbers, so Monday (1) against Sunday (7) gives -6 and Monday sorts first;
     * results stay within -6..6, so there is no overflow.
     */
    override fun compareTo(other: DayOfWeek) = number - other.number

    /**
     * Every day object repeats this Parcelable pattern; only the object and its CREATOR type
     * change.
     */
    object Monday : DayOfWeek(number = 1, coreString = "monday", nameRes = R.string.new_scene_condition_monday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Monday> = Creator()

        class Creator : Parcelable.Creator<Monday> {
            // Consumes the single int written by writeToParcel and ignores its value, returning
            // the singleton so that identity checks still hold after unparcelling.
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Monday }
            override fun newArray(size: Int): Array<Monday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        /**
         * The int's value is never used, but createFromParcel reads it back, so the write and the
         * read must stay paired or later fields in the same parcel would be misread.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    object Tuesday : DayOfWeek(number = 2, coreString = "tuesday", nameRes = R.string.new_scene_condition_tuesday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Tuesday> = Creator()

        class Creator : Parcelable.Creator<Tuesday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Tuesday }
            override fun newArray(size: Int): Array<Tuesday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Wednesday : DayOfWeek(number = 3, coreString = "wednesday", nameRes = R.string.new_scene_condition_wednesday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Wednesday> = Creator()

        class Creator : Parcelable.Creator<Wednesday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Wednesday }
            override fun newArray(size: Int): Array<Wednesday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Thursday : DayOfWeek(number = 4, coreString = "thursday", nameRes = R.string.new_scene_condition_thursday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Thursday> = Creator()

        class Creator : Parcelable.Creator<Thursday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Thursday }
            override fun newArray(size: Int): Array<Thursday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Friday : DayOfWeek(number = 5, coreString = "friday", nameRes = R.string.new_scene_condition_friday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Friday> = Creator()

        class Creator : Parcelable.Creator<Friday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Friday }
            override fun newArray(size: Int): Array<Friday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Saturday : DayOfWeek(number = 6, coreString = "saturday", nameRes = R.string.new_scene_condition_saturday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Saturday> = Creator()

        class Creator : Parcelable.Creator<Saturday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Saturday }
            override fun newArray(size: Int): Array<Saturday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    object Sunday : DayOfWeek(number = 7, coreString = "sunday", nameRes = R.string.new_scene_condition_sunday) {
        @JvmField
        val CREATOR: Parcelable.Creator<Sunday> = Creator()

        class Creator : Parcelable.Creator<Sunday> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run { Sunday }
            override fun newArray(size: Int): Array<Sunday?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    companion object {

        /**
         * Matches the coreString values exactly and case-sensitively, so "Monday" or " monday"
         * throws IllegalArgumentException; keep this list in step with the objects' coreString
         * values.
         */
        fun parseFromString(string: String): DayOfWeek = when (string) {
            "monday" -> Monday
            "tuesday" -> Tuesday
            "wednesday" -> Wednesday
            "thursday" -> Thursday
            "friday" -> Friday
            "saturday" -> Saturday
            "sunday" -> Sunday
            else -> throw IllegalArgumentException("Could not parse DayOfWeek from '$string'")
        }

        /**
         * Each access builds a new read-only set; setOf keeps insertion order, so iteration runs
         * from Monday to Sunday.
         */
        val full: Set<DayOfWeek> get() = setOf(Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday)

        /**
         * Monday through Friday, numbers 1 to 5.
         */
        val weekdays: Set<DayOfWeek> get() = setOf(Monday, Tuesday, Wednesday, Thursday, Friday)

        /**
         * Saturday and Sunday, numbers 6 and 7.
         */
        val weekends: Set<DayOfWeek> get() = setOf(Saturday, Sunday)
    }

}
