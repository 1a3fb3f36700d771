/*
 * Wraps a DurationAction whose duration is a MezzoActionDurationValue so it can be parcelled as a
 * DurationActionWrap, with the action as its whole state.
 */
package com.fenletor.android.mezzo.scenes.element

import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.scenes.element.action.mezzo.MezzoActionDurationValue

class ValueDurationActionWrap(override val action: DurationAction<MezzoActionDurationValue>) : DurationActionWrap {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueDurationActionWrap> = object : Parcelable.Creator<ValueDurationActionWrap> {
            override fun createFromParcel(source: Parcel): ValueDurationActionWrap {
                // The wrapped action is read back with this class's loader. The generic type
                // argument is not checked at runtime, and a null action fails at !!.
                return ValueDurationActionWrap(source.readParcelable<DurationAction<MezzoActionDurationValue>>(ValueDurationActionWrap::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<ValueDurationActionWrap?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(action, flags)
    }

}
