/*
 * Models a scene condition on users entering or leaving a geofence, as two Parcelable data-class
 * variants of one sealed base. The base holds the shared logic: createData packs user numbers, the
 * geofence number and a direction code into GeofenceConditionData. createPreview and
 * createDescription build localized text from user names and a string resource chosen by the
 * variant. Enter and Exit differ only in their direction code and string resources, and each
 * writes operand, geofence, user count and users to a Parcel that its CREATOR reads back in the
 * same order.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.GeofenceSceneEntity
import com.fenletor.android.mezzo.scenes.devices.SharedSceneEntity
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.element.data.GeofenceConditionData
import com.fenletor.android.mezzo.scenes.model.GeofenceConditionModel

sealed class GeofenceSceneCondition : ClickableStatefulSceneCondition {

    /**
     * String resource id for the condition type label, set in the base class and so the same for
     * Enter and Exit.
     */
    @StringRes
    val geofenceType: Int = R.string.new_scene_condition_geofence_condition

    abstract val geofenceSceneEntity: GeofenceSceneEntity

    abstract val users:List<SharedSceneEntity>

    override val prefix: ConditionPrefix
        get() = ConditionPrefix.WHEN

    /**
     * Users become their numbers in list order, beside the geofence number; directionCode comes
     * from the variant's model getter as ENTER_CODE (0) or EXIT_CODE (1).
     */
    fun createData(directionCode:Int):GeofenceConditionData
        = GeofenceConditionData(users.map { it.number },geofenceSceneEntity.number,directionCode)

    fun createPreview(context: Context, @StringRes stringRes:Int):String{
        // With no users a fixed unknown-users string is used; otherwise the first user is paired
        // with the geofence name through a two-argument format.
        val usersString = if (users.isEmpty()){
            context.getString(R.string.new_scene_condition_scene_unknown_users)
        }else{
            context.getString(R.string.new_scene_condition_new_scene_condition_geofence_s_and_s,
                    geofenceSceneEntity.name,
                    users.first().name)
        }

        val builder = StringBuilder()
        // Each user after the first is appended through the comma format, so for users A, B, C the
        // builder holds the comma text for B, then C; the isEmpty guard is needed because
        // subList(1, 0) throws.
        if (!users.isEmpty()){
            val subList = users.subList(1, users.size)
            subList.forEach {
                builder.append(context.getString(R.string.new_scene_condition_new_scene_condition_geofence_comma_s,it.name))
            }
        }

        // The StringBuilder is passed as a format argument and rendered by its toString; with no
        // users it is empty.
        return context.getString(stringRes,usersString,builder)
    }

    /**
     * Unlike createPreview, the geofence name is not folded into the user text: all user names are
     * joined first and the geofence name is the second format argument.
     */
    fun createDescription(context: Context, @StringRes stringRes:Int):String{
        val usersString = if (users.isEmpty()){
            context.getString(R.string.new_scene_condition_scene_unknown_users)
        }else{
            // A single user yields just that name, since subList(1, 1) is empty.
            StringBuilder(users.first().name).apply {
                val subList = users.subList(1, users.size)
                subList.forEach {
                    append(context.getString(R.string.new_scene_condition_new_scene_condition_geofence_comma_s,it.name))
                }
            }
        }
        return context.getString(stringRes,usersString,geofenceSceneEntity.name)
    }


    /**
     * Direction codes stored in GeofenceConditionData by the Enter and Exit model getters.
     */
    companion object {
        const val ENTER_CODE = 0
        const val EXIT_CODE = 1
    }

    /**
     * Being a data class lets changeOperandTo return a copy with only the operand replaced.
     */
    data class Enter(
            override val operand: Operand,
            override val geofenceSceneEntity: GeofenceSceneEntity,
            override val users: List<SharedSceneEntity>
    ) : GeofenceSceneCondition(), Parcelable {
        override fun changeOperandTo(operand: Operand) = copy(operand = operand)

        override fun getPreview(context: Context): String
            = createPreview(context, R.string.new_scene_condition_geofence_condition_enters_in)

        override fun getDescription(context: Context): String
            = createDescription(context, R.string.new_scene_condition_geofence_description_enters_in)

        /**
         * Rebuilt on each access from the current operand, users and geofence.
         */
        override val model: GeofenceConditionModel get() = GeofenceConditionModel(operand,createData(ENTER_CODE))

        override fun describeContents(): Int = 0

        /**
         * Operand goes as its enum name, then the geofence, then the user count that tells
         * createFromParcel how many users to read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            geofenceSceneEntity.writeToParcel(dest,flags)
            dest.writeInt(users.size)
            users.forEach {
                it.writeToParcel(dest,flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Enter> {
            override fun createFromParcel(parcel: Parcel): Enter {
                // valueOf throws if the name matches no Operand constant, and !! throws on a null
                // string.
                val operand:Operand = Operand.valueOf(parcel.readString()!!)
                // The geofence is read inline through its CREATOR, matching the direct
                // writeToParcel call on the write side.
                val geofenceSceneEntity:GeofenceSceneEntity = GeofenceSceneEntity.CREATOR.createFromParcel(parcel)
                val usersSize = parcel.readInt()
                // A zero count leaves the list empty and reads no users.
                val users = ArrayList<SharedSceneEntity>(usersSize)
                repeat(usersSize) {
                    users.add(SharedSceneEntity.CREATOR.createFromParcel(parcel))
                }
                return Enter(operand,geofenceSceneEntity,users)
            }

            override fun newArray(size: Int): Array<Enter?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Exit-direction counterpart of Enter, differing only in direction code and string resources.
     */
    data class Exit(
            override val operand: Operand,
            override val geofenceSceneEntity: GeofenceSceneEntity,
            override val users: List<SharedSceneEntity>
    ) : GeofenceSceneCondition(), Parcelable {

        override fun changeOperandTo(operand: Operand): GeofenceSceneCondition.Exit = copy(operand = operand)

        override fun getPreview(context: Context): String
            = createPreview(context, R.string.new_scene_condition_geofence_condition_exits_out)

        override fun getDescription(context: Context): String
            = createDescription(context, R.string.new_scene_condition_geofence_description_exits_out)

        override val model: GeofenceConditionModel get() = GeofenceConditionModel(operand,createData(EXIT_CODE))

        override fun describeContents(): Int = 0
        /**
         * Nothing in this layout marks Exit rather than Enter, so the CREATOR that reads it must
         * match the variant that was written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
            geofenceSceneEntity.writeToParcel(dest,flags)
            dest.writeInt(users.size)
            users.forEach {
                it.writeToParcel(dest,flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Exit> {
            override fun createFromParcel(parcel: Parcel): Exit {
                val operand:Operand = Operand.valueOf(parcel.readString()!!)
                val geofenceSceneEntity:GeofenceSceneEntity = GeofenceSceneEntity.CREATOR.createFromParcel(parcel)
                val usersSize = parcel.readInt()
                val users = ArrayList<SharedSceneEntity>(usersSize)
                repeat(usersSize) {
                    users.add(SharedSceneEntity.CREATOR.createFromParcel(parcel))
                }
                return Exit(operand,geofenceSceneEntity,users)
            }

            override fun newArray(size: Int): Array<Exit?> {
                return arrayOfNulls(size)
            }
        }
    }

}
