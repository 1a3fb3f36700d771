/*
 * Models a timer condition on a scene entity as one of three fixed states, On, Off or Any. Each
 * state holds the same operand, entity and timer number and differs from the others only in the
 * label returned by getOption. getAll builds all three for a given operand, entity and timer, so a
 * caller gets one choice per state. Every subclass parcels the same three fields in the same
 * order, and its CREATOR reads them back in that order, so the writer and reader of each class
 * must change together.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.RealSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.Operand

sealed class TriggeringTimerCondition : SceneDeviceState {
    abstract val operand: Operand
    abstract val entity: RealSceneEntity
    abstract val timerNumber: Int

    /**
     * Inside this sealed class the name Any refers to this nested class, not kotlin.Any, including
     * in the CREATOR's types.
     */
    class Any(override val operand: Operand,
              override val entity: RealSceneEntity,
              override val timerNumber: Int) : TriggeringTimerCondition() {

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_any_changes_state)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is the operand as its enum name, then the entity as a nested parcelable, then
         * timerNumber as an int; On and Off use the same layout.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(entity, flags)
            dest.writeInt(timerNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Any> = object : Parcelable.Creator<Any> {
                // Reads the fields in write order. A null string or entity fails at !!, and a name
                // that matches no Operand constant makes valueOf throw. The class's own class
                // loader is passed so the concrete entity class can be loaded.
                override fun createFromParcel(source: Parcel): Any {
                    return Any(Operand.valueOf(source.readString()!!),
                            source.readParcelable<RealSceneEntity>(Any::class.java.classLoader)!!, source.readInt())
                }

                override fun newArray(size: Int): Array<Any?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class Off(override val operand: Operand,
              override val entity: RealSceneEntity,
              override val timerNumber: Int) : TriggeringTimerCondition() {

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_is_off_state)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(entity, flags)
            dest.writeInt(timerNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Off> = object : Parcelable.Creator<Off> {
                override fun createFromParcel(source: Parcel): Off {
                    return Off(Operand.valueOf(source.readString()!!),
                            source.readParcelable<RealSceneEntity>(Off::class.java.classLoader)!!, source.readInt())
                }

                override fun newArray(size: Int): Array<Off?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class On(override val operand: Operand,
             override val entity: RealSceneEntity,
             override val timerNumber: Int) : TriggeringTimerCondition() {

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_is_on_state)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            dest.writeParcelable(entity, flags)
            dest.writeInt(timerNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<On> = object : Parcelable.Creator<On> {
                override fun createFromParcel(source: Parcel): On {
                    return On(Operand.valueOf(source.readString()!!),
                            source.readParcelable<RealSceneEntity>(On::class.java.classLoader)!!, source.readInt())
                }

                override fun newArray(size: Int): Array<On?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * The order is On, Off, Any, and all three share the passed arguments. For timer 2, for
         * example, each element reports timerNumber 2 and only getOption tells them apart.
         */
        fun getAll(operand: Operand, entity: RealSceneEntity, timerNumber: Int): Array<SceneDeviceState> {
            return arrayOf(On(operand, entity, timerNumber),
                    Off(operand, entity, timerNumber),
                    Any(operand, entity, timerNumber))
        }
    }
}
