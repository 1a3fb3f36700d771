/*
 * Defines the closed set of alarm-panel conditions a scene can test, with each case a data class
 * that holds a single Operand and nothing else. Every case supplies a fixed IF or WHEN prefix,
 * three localized texts taken from string resources, a persistence model built from its operand,
 * and its own Parcel round trip that stores only the operand's enum name. The shared device getter
 * reads the hub again on every access, so the device a condition reports can change while the
 * instance lives. Cases are immutable: changeOperandTo yields a new copy of the same case. Because
 * the class is sealed, when-expressions over it must cover all twenty-six cases.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.devices.MezzoDevice
import com.fenletor.android.mezzo.scenes.devices.NessCentralDevice
import com.fenletor.android.mezzo.scenes.devices.SceneDevice
import com.fenletor.android.mezzo.scenes.element.condition.ConditionPrefix
import com.fenletor.android.mezzo.scenes.element.condition.Operand
import com.fenletor.android.mezzo.scenes.model.MezzoChimeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoHasBeenArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoHasBeenDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoInHealthAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoInMedicalAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsArmedInHomeModeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoIsDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainPowerIsMissingConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerFailsConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerIsPresentConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoMainsPowerRestoresConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoNotArmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoNotDisarmedConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoPanicDuressFireConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoSetToHomeModeConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoSirenConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenAlarmTriggersConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenDuressAlarmTriggersConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenFireAlarmConditionModel
import com.fenletor.android.mezzo.scenes.model.MezzoWhenPanicAlarmTriggersConditionModel
import com.fenletor.android.mezzo.utils.HubManager

/**
 * All state sits in the subclasses' constructors, so generated equality compares both the case and
 * the operand. A Chime and a Siren built with the same operand are never equal, while two Chimes
 * with the same operand are.
 */
sealed class MezzoSceneCondition : ClickableSceneDeviceCondition, SceneDeviceState {

    /**
     * Computed on each read rather than stored. The safe calls turn a missing hub or a missing hub
     * type into null, and null == true is false, so that path falls through to MezzoDevice. Only a
     * hub type whose check returns true yields NessCentralDevice. Example: with no hub set, every
     * condition here reports MezzoDevice.
     */
    override val device: SceneDevice get() {
        // Read once into a local, so the null check and the type lookup both see the same hub even
        // if the global value is replaced in between.
        val hub = HubManager.hub

        return if(hub?.type?.isNessCentralOrNessCentralGen2() == true) {
            NessCentralDevice
        } else MezzoDevice
    }

    /**
     * IF-prefixed case. Its preview is a standalone phrase that the description wraps with the
     * "is" format. The option text comes from a third, separate resource, so editing one of the
     * three resources changes only that text.
     */
    data class Chime(override val operand: Operand) : MezzoSceneCondition() {
        /**
         * A property initializer rather than a constructor parameter. A copy made by
         * changeOperandTo runs the initializer again and keeps IF, and the prefix takes no part in
         * equality or hashCode.
         */
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        /**
         * Unlike several other cases, the preview does not reuse getOption. Callers that show both
         * texts get two different strings.
         */
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_sound_chime)

        /**
         * Passes the preview text as the only format argument. A resource that expected more than
         * one placeholder would throw a missing-argument error when formatted.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        /**
         * Returns a new Chime and leaves the receiver unchanged. The narrowed return type lets
         * callers keep working with Chime rather than the base type without a cast.
         */
        override fun changeOperandTo(operand: Operand): Chime = copy(operand = operand)

        /**
         * Option text independent of both preview and description. Nothing else in this case reads
         * it.
         */
        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_sound_a_chime)
        }

        /**
         * A custom getter with no backing field, so each read builds a new model from the current
         * operand. Two reads give distinct objects, and there is no cache to fall out of step
         * after a copy.
         */
        override val model: MezzoChimeConditionModel get() {
            return MezzoChimeConditionModel(operand)
        }

        /**
         * Zero states that the flattened form holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the operand's enum constant name. This method does not record which case it
         * is, and it ignores flags. Renaming an Operand constant makes parcels written under the
         * old name unreadable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        /**
         * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is
         * where Android's Parcel code looks for the factory.
         */
        companion object CREATOR : Parcelable.Creator<Chime> {
            /**
             * Reads back the one string writeToParcel wrote. A null string throws
             * NullPointerException through !!, and a name that matches no Operand constant makes
             * valueOf throw IllegalArgumentException. Neither error is caught here.
             */
            override fun createFromParcel(parcel: Parcel): Chime {
                return Chime(Operand.valueOf(parcel.readString()!!))
            }

            /**
             * Returns an all-null array of the requested size for the framework to fill. A size of
             * zero yields an empty array.
             */
            override fun newArray(size: Int): Array<Chime?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WHEN-prefixed case. Here preview and option are the same text, because getPreview delegates
     * to getOption. The description wraps that option text with the plain mezzo_s resource rather
     * than the "is" variant used by Chime.
     */
    data class HasBeenArmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        /**
         * The copy keeps the WHEN prefix and changes only the operand, so equality with the
         * original holds only when the operand is unchanged.
         */
        override fun changeOperandTo(operand: Operand): HasBeenArmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_has_been_armed)
        }

        /**
         * The model is rebuilt from the operand on each read, so it always reflects this
         * instance's current (and only) field.
         */
        override val model: MezzoHasBeenArmedConditionModel get() {
            return MezzoHasBeenArmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Single-field layout, as in every case in this class. If a field is ever added, it must
         * be written here and read in createFromParcel in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<HasBeenArmed> {
            /**
             * Reads the next string in the parcel, whatever it is. The parcel must therefore be
             * positioned at this object's data when the call is made.
             */
            override fun createFromParcel(parcel: Parcel): HasBeenArmed {
                return HasBeenArmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<HasBeenArmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the same text wiring as HasBeenArmed: WHEN prefix, preview equal to the option, and
     * a description built from the option through the plain format.
     */
    data class HasBeenDisarmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        /**
         * Changing the operand keeps the case, so a HasBeenDisarmed never turns into HasBeenArmed
         * through this call.
         */
        override fun changeOperandTo(operand: Operand): HasBeenDisarmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_has_been_disarmed)
        }

        /**
         * Each read returns a new MezzoHasBeenDisarmedConditionModel carrying the same operand
         * that this instance holds.
         */
        override val model: MezzoHasBeenDisarmedConditionModel get() {
            return MezzoHasBeenDisarmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The stored form is the operand name alone. A HasBeenArmed and a HasBeenDisarmed with the
         * same operand produce identical bytes, so the reader must already know which case it is
         * restoring.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<HasBeenDisarmed> {
            override fun createFromParcel(parcel: Parcel): HasBeenDisarmed {
                return HasBeenDisarmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<HasBeenDisarmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. Preview and option are distinct resources, and the description wraps the
     * preview with the "is" format, the same wiring as Chime.
     */
    data class InDuressAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        /**
         * This preview resource is separate from the option text, so the phrase shown in a scene
         * summary can differ from the one offered for selection.
         */
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_in_duress_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): InDuressAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_duress_alarm)
        }

        /**
         * The model is a nested case of MezzoPanicDuressFireConditionModel, a family shared with
         * the fire and panic conditions and their negations, rather than a standalone model class.
         */
        override val model: MezzoPanicDuressFireConditionModel.InDuressAlarm get() {
            return MezzoPanicDuressFireConditionModel.InDuressAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<InDuressAlarm> {
            /**
             * Unparcelling builds the case from the operand name alone. Any change to the Operand
             * enum's names affects every case in this class at once.
             */
            override fun createFromParcel(parcel: Parcel): InDuressAlarm {
                return InDuressAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<InDuressAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as InDuressAlarm: IF prefix, the preview wrapped by the "is" format, and a model
     * from the panic, duress and fire family. Its option resource is the same one WhenFireAlarm
     * uses as its preview.
     */
    data class InFireAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_in_fire_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): InFireAlarm = copy(operand = operand)

        /**
         * This resource is also used by WhenFireAlarm.getPreview, so editing it changes both
         * texts.
         */
        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_fire_alarm)
        }

        /**
         * Nested InFireAlarm case of the shared model family. Its counterpart for the negated
         * condition is built by NotInFireAlarm.
         */
        override val model: MezzoPanicDuressFireConditionModel.InFireAlarm get() {
            return MezzoPanicDuressFireConditionModel.InFireAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<InFireAlarm> {
            override fun createFromParcel(parcel: Parcel): InFireAlarm {
                return InFireAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<InFireAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed like most of the In cases, but its model is a standalone
     * MezzoInHealthAlarmConditionModel rather than a member of the panic, duress and fire family.
     */
    data class InHealthAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_in_health_alarm)

        /**
         * The description wraps the preview, not the option, so only the preview resource affects
         * the summary sentence.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): InHealthAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_health_alarm)
        }

        /**
         * A standalone model type. Code that groups models by family will not find this one under
         * MezzoPanicDuressFireConditionModel.
         */
        override val model: MezzoInHealthAlarmConditionModel get() {
            return MezzoInHealthAlarmConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<InHealthAlarm> {
            override fun createFromParcel(parcel: Parcel): InHealthAlarm {
                return InHealthAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<InHealthAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only In case here with a WHEN prefix. Its text wiring otherwise matches the other In
     * cases, with the preview wrapped by the "is" format, and its model is a standalone class.
     */
    data class InMedicalAlarm(override val operand: Operand) : MezzoSceneCondition() {
        /**
         * WHEN here, while InHealthAlarm, InDuressAlarm, InFireAlarm and InPanicAlarm all use IF.
         * Anything that branches on the prefix treats this case with the WHEN group.
         */
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_in_medical_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): InMedicalAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_while_in_medical_alarm)
        }

        /**
         * Standalone model, built again on each read from the operand.
         */
        override val model: MezzoInMedicalAlarmConditionModel get() {
            return MezzoInMedicalAlarmConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<InMedicalAlarm> {
            override fun createFromParcel(parcel: Parcel): InMedicalAlarm {
                return InMedicalAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<InMedicalAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed member of the panic, duress and fire family. Its preview and option are separate
     * resources, and the description wraps the preview.
     */
    data class InPanicAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_in_panic_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): InPanicAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_panic_alarm)
        }

        /**
         * Nested InPanicAlarm model case. NotInPanicAlarm maps to the sibling NotInPanicAlarm case
         * of the same family.
         */
        override val model: MezzoPanicDuressFireConditionModel.InPanicAlarm get() {
            return MezzoPanicDuressFireConditionModel.InPanicAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<InPanicAlarm> {
            override fun createFromParcel(parcel: Parcel): InPanicAlarm {
                return InPanicAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<InPanicAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. The preview and option come from different resources, and the description is
     * built from the option through the plain mezzo_s format. Editing the preview resource
     * therefore leaves the description unchanged.
     */
    data class IsArmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        /**
         * The preview uses a "my mezzo" resource, while the option below uses a scene_condition
         * resource, so the two can read differently.
         */
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_is_armed)

        /**
         * Formats the option, not the preview, which is the reverse of Chime and the In cases.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): IsArmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_if_armed)
        }

        override val model: MezzoIsArmedConditionModel get() {
            return MezzoIsArmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<IsArmed> {
            override fun createFromParcel(parcel: Parcel): IsArmed {
                return IsArmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<IsArmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same text wiring as IsArmed: a separate preview resource, and a description formed from the
     * option with the plain format.
     */
    data class IsArmedInHomeMode(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_is_armed_in_home_mode)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): IsArmedInHomeMode = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_if_armed_home)
        }

        /**
         * Its own model class, not a variant of MezzoIsArmedConditionModel, so the two armed cases
         * persist as different model types.
         */
        override val model: MezzoIsArmedInHomeModeConditionModel get() {
            return MezzoIsArmedInHomeModeConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<IsArmedInHomeMode> {
            override fun createFromParcel(parcel: Parcel): IsArmedInHomeMode {
                return IsArmedInHomeMode(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<IsArmedInHomeMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows the IsArmed pattern. The preview is its own resource, and the description wraps the
     * option text through the plain format.
     */
    data class IsDisarmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_disarmed)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): IsDisarmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_if_disarmed)
        }

        /**
         * Each read creates a new MezzoIsDisarmedConditionModel from the operand.
         */
        override val model: MezzoIsDisarmedConditionModel get() {
            return MezzoIsDisarmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<IsDisarmed> {
            override fun createFromParcel(parcel: Parcel): IsDisarmed {
                return IsDisarmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<IsDisarmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. The preview delegates to the option and the description wraps the option with
     * plain mezzo_s, so all three texts come from the one option resource.
     */
    data class MainPowerIsMissing(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): MainPowerIsMissing = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_mains_power_is_missing)
        }

        /**
         * The model class name uses "MainPower", matching this case's name rather than the
         * "MainsPower" spelling of its siblings, so searches for one spelling miss the other.
         */
        override val model: MezzoMainPowerIsMissingConditionModel get() {
            return MezzoMainPowerIsMissingConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<MainPowerIsMissing> {
            override fun createFromParcel(parcel: Parcel): MainPowerIsMissing {
                return MainPowerIsMissing(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<MainPowerIsMissing?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WHEN-prefixed. Preview and option are separate resources, and the description wraps the
     * preview, so the option resource feeds neither of the other two texts.
     */
    data class MainsPowerFails(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_is_mains_power_fails)

        /**
         * Built from the preview, so the preview wording also appears inside the description.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): MainsPowerFails = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_when_mains_power_fails)
        }

        override val model: MezzoMainsPowerFailsConditionModel get() {
            return MezzoMainsPowerFailsConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<MainsPowerFails> {
            override fun createFromParcel(parcel: Parcel): MainsPowerFails {
                return MainsPowerFails(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<MainsPowerFails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. The preview delegates to the option, and the description wraps the preview, so
     * all three texts come from the single option resource.
     */
    data class MainsPowerIsPresent(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = getOption(context)

        /**
         * Passes getPreview, which here returns the option text, so this description equals the
         * one that wrapping getOption directly would give.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): MainsPowerIsPresent = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_condition_if_mains_power_is_present)
        }

        override val model: MezzoMainsPowerIsPresentConditionModel get() {
            return MezzoMainsPowerIsPresentConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<MainsPowerIsPresent> {
            override fun createFromParcel(parcel: Parcel): MainsPowerIsPresent {
                return MainsPowerIsPresent(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<MainsPowerIsPresent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Counterpart of MainsPowerFails. WHEN prefix, separate preview and option resources, and a
     * description formed from the preview.
     */
    data class MainsPowerRestores(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_is_mains_power_restores)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): MainsPowerRestores = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_mains_power_is_restores)
        }

        /**
         * Each read returns a new restore model holding this instance's operand.
         */
        override val model: MezzoMainsPowerRestoresConditionModel get() {
            return MezzoMainsPowerRestoresConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<MainsPowerRestores> {
            override fun createFromParcel(parcel: Parcel): MainsPowerRestores {
                return MainsPowerRestores(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<MainsPowerRestores?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. The preview delegates to the option, and the description wraps the option with
     * the "is" format, unlike IsArmed, which uses the plain format.
     */
    data class NotArmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = getOption(context)

        /**
         * Uses the "is" resource with the option text, so the option wording must read correctly
         * after that prefix phrase.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): NotArmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_not_armed)
        }

        override val model: MezzoNotArmedConditionModel get() {
            return MezzoNotArmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<NotArmed> {
            override fun createFromParcel(parcel: Parcel): NotArmed {
                return NotArmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<NotArmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same wiring as NotArmed: the preview equals the option, and the description wraps the option
     * with the "is" format.
     */
    data class NotDisarmed(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getOption(context)
        )

        override fun changeOperandTo(operand: Operand): NotDisarmed = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_not_disarmed)
        }

        /**
         * A standalone model class, not a negated form of MezzoIsDisarmedConditionModel.
         */
        override val model: MezzoNotDisarmedConditionModel get() {
            return MezzoNotDisarmedConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<NotDisarmed> {
            override fun createFromParcel(parcel: Parcel): NotDisarmed {
                return NotDisarmed(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<NotDisarmed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Negated counterpart of InDuressAlarm, with the same IF prefix and the same text wiring; only
     * the resources and the model case differ.
     */
    data class NotInDuressAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_not_in_duress_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): NotInDuressAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_not_in_duress_alarm)
        }

        /**
         * Maps to the NotInDuressAlarm case of the shared family, keeping positive and negated
         * duress conditions under one model type.
         */
        override val model: MezzoPanicDuressFireConditionModel.NotInDuressAlarm get() {
            return MezzoPanicDuressFireConditionModel.NotInDuressAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<NotInDuressAlarm> {
            override fun createFromParcel(parcel: Parcel): NotInDuressAlarm {
                return NotInDuressAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<NotInDuressAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Negated counterpart of InFireAlarm. IF prefix, the preview wrapped by the "is" format, and a
     * separate option resource.
     */
    data class NotInFireAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_not_in_fire_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): NotInFireAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_not_in_fire_alarm)
        }

        /**
         * Sibling of the InFireAlarm model case within MezzoPanicDuressFireConditionModel.
         */
        override val model: MezzoPanicDuressFireConditionModel.NotInFireAlarm get() {
            return MezzoPanicDuressFireConditionModel.NotInFireAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<NotInFireAlarm> {
            override fun createFromParcel(parcel: Parcel): NotInFireAlarm {
                return NotInFireAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<NotInFireAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Negated counterpart of InPanicAlarm, with the same wiring and the NotInPanicAlarm model
     * case.
     */
    data class NotInPanicAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = context.getString(R.string.scene_mezzo_not_in_panic_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        /**
         * The copy stays a NotInPanicAlarm. Switching to the positive condition needs a new
         * InPanicAlarm instance, not an operand change.
         */
        override fun changeOperandTo(operand: Operand): NotInPanicAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_is_not_in_panic_alarm)
        }

        override val model: MezzoPanicDuressFireConditionModel.NotInPanicAlarm get() {
            return MezzoPanicDuressFireConditionModel.NotInPanicAlarm(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<NotInPanicAlarm> {
            override fun createFromParcel(parcel: Parcel): NotInPanicAlarm {
                return NotInPanicAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<NotInPanicAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WHEN-prefixed. The preview equals the option, and the description wraps the preview through
     * the plain format, so all texts derive from one resource.
     */
    data class SetToHomeMode(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): SetToHomeMode = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_has_been_set_to_home_mode)
        }

        /**
         * Each read builds a new MezzoSetToHomeModeConditionModel from the operand.
         */
        override val model: MezzoSetToHomeModeConditionModel get() {
            return MezzoSetToHomeModeConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<SetToHomeMode> {
            override fun createFromParcel(parcel: Parcel): SetToHomeMode {
                return SetToHomeMode(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<SetToHomeMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * IF-prefixed. The preview equals the option, and the description wraps it with the "is"
     * format, so all three texts depend on the sounding-siren resource.
     */
    data class Siren(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.IF
        override fun getPreview(context: Context): String = getOption(context)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_is_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): Siren = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_sounding_siren)
        }

        /**
         * A new Siren model on every read. Nothing here stores it.
         */
        override val model: MezzoSirenConditionModel get() {
            return MezzoSirenConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<Siren> {
            override fun createFromParcel(parcel: Parcel): Siren {
                return Siren(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Siren?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WHEN-prefixed. Its description ignores both preview and option and formats a third resource,
     * so changing the preview or the option text does not alter the description.
     */
    data class WhenAlarmTriggers(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_alarm_triggers)

        /**
         * The argument is the "is in alarm" resource rather than getPreview, so this summary is
         * worded as a state even though the prefix is WHEN.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_alarm)
        )

        override fun changeOperandTo(operand: Operand): WhenAlarmTriggers = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_when_alarm_triggers)
        }

        /**
         * Standalone model for the general alarm trigger, separate from the panic, duress and fire
         * family.
         */
        override val model: MezzoWhenAlarmTriggersConditionModel get() {
            return MezzoWhenAlarmTriggersConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<WhenAlarmTriggers> {
            override fun createFromParcel(parcel: Parcel): WhenAlarmTriggers {
                return WhenAlarmTriggers(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<WhenAlarmTriggers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same pattern as WhenAlarmTriggers: WHEN prefix, with preview, option and description each
     * drawn from a different resource.
     */
    data class WhenDuressAlarmTriggers(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_duress_alarm_triggers)

        /**
         * Formats the "is in duress" resource directly instead of the preview, so this sentence
         * does not follow the preview wording.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_duress)
        )

        override fun changeOperandTo(operand: Operand): WhenDuressAlarmTriggers = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_when_duress_alarm_triggers)
        }

        /**
         * A standalone model, not the InDuressAlarm case of the shared family, so the WHEN and IF
         * duress conditions persist as different model types.
         */
        override val model: MezzoWhenDuressAlarmTriggersConditionModel get() {
            return MezzoWhenDuressAlarmTriggersConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<WhenDuressAlarmTriggers> {
            override fun createFromParcel(parcel: Parcel): WhenDuressAlarmTriggers {
                return WhenDuressAlarmTriggers(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<WhenDuressAlarmTriggers?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * WHEN-prefixed. The preview reuses the resource that InFireAlarm uses for its option, and the
     * description wraps this preview through the plain format.
     */
    data class WhenFireAlarm(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        /**
         * Shared with InFireAlarm.getOption, so editing this resource changes text in both cases.
         */
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_fire_alarm)

        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                getPreview(context)
        )

        override fun changeOperandTo(operand: Operand): WhenFireAlarm = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.scene_mezzo_when_fire_alarm_triggers)
        }

        /**
         * Standalone model, distinct from the InFireAlarm case of
         * MezzoPanicDuressFireConditionModel.
         */
        override val model: MezzoWhenFireAlarmConditionModel get() {
            return MezzoWhenFireAlarmConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<WhenFireAlarm> {
            override fun createFromParcel(parcel: Parcel): WhenFireAlarm {
                return WhenFireAlarm(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<WhenFireAlarm?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Follows WhenDuressAlarmTriggers: WHEN prefix and three independent resources for preview,
     * option and description.
     */
    data class WhenPanicAlarmTriggers(override val operand: Operand) : MezzoSceneCondition() {
        override val prefix: ConditionPrefix = ConditionPrefix.WHEN
        override fun getPreview(context: Context): String = context.getString(R.string.new_scene_condition_scene_my_mezzo_panic_alarm_triggers)

        /**
         * Formats the "is in panic" resource directly, not the preview, so the description and
         * preview can drift apart.
         */
        override fun getDescription(context: Context): String = context.getString(
                R.string.new_scene_condition_scene_mezzo_s,
                context.getString(R.string.new_scene_condition_scene_my_mezzo_is_in_panic)
        )

        override fun changeOperandTo(operand: Operand): WhenPanicAlarmTriggers = copy(operand = operand)

        override fun getOption(context: Context): String {
            return context.getString(R.string.new_scene_condition_scene_my_mezzo_when_panic_alarm_triggers)
        }

        /**
         * A standalone model, separate from the InPanicAlarm case of the shared family.
         */
        override val model: MezzoWhenPanicAlarmTriggersConditionModel get() {
            return MezzoWhenPanicAlarmTriggersConditionModel(operand)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(operand.name)
        }

        companion object CREATOR : Parcelable.Creator<WhenPanicAlarmTriggers> {
            override fun createFromParcel(parcel: Parcel): WhenPanicAlarmTriggers {
                // As in every case, a missing or unknown operand name makes this throw instead of
                // returning a default.
                return WhenPanicAlarmTriggers(Operand.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<WhenPanicAlarmTriggers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
