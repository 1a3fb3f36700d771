/*
 * Defines twelve singleton scene actions, one per chime sound, each tying a label, a description
 * and a preview string resource to a matching MezzoChimesActionModel object. Every object extends
 * MezzoSceneAction and overrides the same members. option and description return string resource
 * ids, getPreview resolves preview text through the supplied Context, and model returns a fixed
 * model object. Each object is also Parcelable: writeToParcel stores one int, and its CREATOR
 * reads that int back and returns the same singleton, so unparceling yields that same reference
 * rather than a new instance. None of the objects hold mutable state.
 */
package com.fenletor.android.mezzo.scenes.element

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.fenletor.android.mezzo.R
import com.fenletor.android.mezzo.scenes.model.MezzoChimesActionModel

/**
 * Acts as a namespace for the chime actions and declares no members of its own; each object nested
 * in it names MezzoSceneAction as its supertype.
 */
sealed class MezzoChimeSceneAction : MezzoSceneAction() {

    /**
     * As a Kotlin object, this has exactly one instance, and the CREATOR below relies on that when
     * it returns the object itself instead of constructing one.
     */
    object MezzoChimeChimeSceneAction : MezzoSceneAction() {
        /**
         * Returns a resource id, not text; a caller needs a Context or Resources to turn it into a
         * visible label.
         */
        override val option: Int get() {
            return R.string.scene_mezzo_chime_chime
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_chime_description
        }

        /**
         * Looks the string up on every call, so the text follows the current locale and
         * configuration of the Context passed in rather than being cached.
         */
        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_chime_preview)
        }

        /**
         * Declares the narrower MezzoChimesActionModel.Chime type, so code holding this object
         * gets the specific model without a cast; Kotlin accepts this override only if that type
         * is a subtype of the base member's type.
         */
        override val model: MezzoChimesActionModel.Chime get() {
            return MezzoChimesActionModel.Chime
        }
        /**
         * Returns 0 because the parcel carries only a plain int and no file descriptors.
         */
        override fun describeContents(): Int = 0
        /**
         * Writes exactly one int; createFromParcel must read exactly one back so that any data
         * written after this object is still read from the right position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeChimeSceneAction> = object : Parcelable.Creator<MezzoChimeChimeSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeChimeSceneAction {
                // Reads and discards the int to move the read position past it; the value is never
                // checked, so any int here still yields this singleton.
                parcel.readInt()
                return MezzoChimeChimeSceneAction
            }
            // Returns an array of the requested size with every slot null; for example, size 3
            // gives [null, null, null].
            override fun newArray(size: Int): Array<MezzoChimeChimeSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Same structure as the chime object, bound to the knock resources and to
     * MezzoChimesActionModel.Knock.
     */
    object MezzoChimeKnockSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_knock
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_knock_description
        }

        /**
         * getString throws Resources.NotFoundException if this id is not present in the Context's
         * resources.
         */
        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_knock_preview)
        }

        override val model: MezzoChimesActionModel.Knock get() {
            return MezzoChimesActionModel.Knock
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written value plays no part when reading, because createFromParcel only skips
            // it; changing it alters the stored bytes but not which object comes back.
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeKnockSceneAction> = object : Parcelable.Creator<MezzoChimeKnockSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeKnockSceneAction {
                // Trace: the writer puts one 4-byte int at position 0 and ends at 4; after the
                // parcel is rewound, this read starts at 0 and also ends at 4, matching where the
                // writer stopped.
                parcel.readInt()
                return MezzoChimeKnockSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeKnockSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Differs from its siblings only in three resource ids and one model reference; a new variant
     * is made by copying a block and changing those four together.
     */
    object MezzoChimeChimeTwoSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_chime_two
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_chime_two_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_chime_two_preview)
        }

        /**
         * Returns the shared MezzoChimesActionModel.ChimeTwo object, so comparisons against it by
         * reference hold.
         */
        override val model: MezzoChimesActionModel.ChimeTwo get() {
            return MezzoChimesActionModel.ChimeTwo
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeChimeTwoSceneAction> = object : Parcelable.Creator<MezzoChimeChimeTwoSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeChimeTwoSceneAction {
                // Skipping the int rather than ignoring it keeps reads in step with writeToParcel
                // when this object is written alongside other values.
                parcel.readInt()
                return MezzoChimeChimeTwoSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeChimeTwoSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Bound to the chime_three resources and MezzoChimesActionModel.ChimeThree; nothing else
     * distinguishes it from the other chime objects.
     */
    object MezzoChimeChimeThreeSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_chime_three
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_chime_three_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_chime_three_preview)
        }

        /**
         * The getter runs on every access but only returns the same singleton, so repeated reads
         * cost nothing and always agree.
         */
        override val model: MezzoChimesActionModel.ChimeThree get() {
            return MezzoChimesActionModel.ChimeThree
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeChimeThreeSceneAction> = object : Parcelable.Creator<MezzoChimeChimeThreeSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeChimeThreeSceneAction {
                parcel.readInt()
                return MezzoChimeChimeThreeSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeChimeThreeSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Fourth chime variant, with the same parcel layout of one int as every other object in this
     * class.
     */
    object MezzoChimeChimeFourSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_chime_four
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_chime_four_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_chime_four_preview)
        }

        override val model: MezzoChimesActionModel.ChimeFour get() {
            return MezzoChimesActionModel.ChimeFour
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeChimeFourSceneAction> = object : Parcelable.Creator<MezzoChimeChimeFourSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeChimeFourSceneAction {
                parcel.readInt()
                return MezzoChimeChimeFourSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeChimeFourSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Resource names use the doorbell_1 suffix while the object and model use One; both spellings
     * must change together if the resources are renamed.
     */
    object MezzoChimeDoorbellOneSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_doorbell_1
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_doorbell_1_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_doorbell_1_preview)
        }

        /**
         * Pairs this action with MezzoChimesActionModel.DoorbellOne; swapping this line alone
         * would show one sound's text but carry another sound's model.
         */
        override val model: MezzoChimesActionModel.DoorbellOne get() {
            return MezzoChimesActionModel.DoorbellOne
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeDoorbellOneSceneAction> = object : Parcelable.Creator<MezzoChimeDoorbellOneSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeDoorbellOneSceneAction {
                parcel.readInt()
                return MezzoChimeDoorbellOneSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeDoorbellOneSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Second doorbell variant, bound to the doorbell_2 resources and
     * MezzoChimesActionModel.DoorbellTwo.
     */
    object MezzoChimeDoorbellTwoSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_doorbell_2
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_doorbell_2_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_doorbell_2_preview)
        }

        override val model: MezzoChimesActionModel.DoorbellTwo get() {
            return MezzoChimesActionModel.DoorbellTwo
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeDoorbellTwoSceneAction> = object : Parcelable.Creator<MezzoChimeDoorbellTwoSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeDoorbellTwoSceneAction {
                // Reads the int written by writeToParcel and returns this singleton whatever value
                // was read.
                parcel.readInt()
                return MezzoChimeDoorbellTwoSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeDoorbellTwoSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Bound to the short_beep resources and MezzoChimesActionModel.ShortBeep.
     */
    object MezzoChimeShortBeepSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_short_beep
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_short_beep_description
        }

        /**
         * The preview id differs from the option and description ids, so all three strings must
         * exist for this action to render fully.
         */
        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_short_beep_preview)
        }

        override val model: MezzoChimesActionModel.ShortBeep get() {
            return MezzoChimesActionModel.ShortBeep
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeShortBeepSceneAction> = object : Parcelable.Creator<MezzoChimeShortBeepSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeShortBeepSceneAction {
                parcel.readInt()
                return MezzoChimeShortBeepSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeShortBeepSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Bound to the long_beep resources and MezzoChimesActionModel.LongBeep, with the same
     * Parcelable handling as ShortBeep.
     */
    object MezzoChimeLongBeepSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_long_beep
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_long_beep_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_long_beep_preview)
        }

        override val model: MezzoChimesActionModel.LongBeep get() {
            return MezzoChimesActionModel.LongBeep
        }
        /**
         * Parcel contents are identical for every object here, one int with the same value, so the
         * bytes alone do not show which action was written; the CREATOR used to read them decides
         * that.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeLongBeepSceneAction> = object : Parcelable.Creator<MezzoChimeLongBeepSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeLongBeepSceneAction {
                parcel.readInt()
                return MezzoChimeLongBeepSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeLongBeepSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Bound to the notification resources and MezzoChimesActionModel.Notification.
     */
    object MezzoChimeNotificationSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_notification
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_notification_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_notification_preview)
        }

        override val model: MezzoChimesActionModel.Notification get() {
            return MezzoChimesActionModel.Notification
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeNotificationSceneAction> = object : Parcelable.Creator<MezzoChimeNotificationSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeNotificationSceneAction {
                // The result is the object itself, so an equality check after a parcel round trip
                // compares the same reference.
                parcel.readInt()
                return MezzoChimeNotificationSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeNotificationSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Short siren variant, bound to the siren_short resources and
     * MezzoChimesActionModel.SirenShort.
     */
    object MezzoChimeSirenShortSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_siren_short
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_siren_short_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_siren_short_preview)
        }

        /**
         * Narrows the model type just as every other object here does, keeping callers free of
         * casts.
         */
        override val model: MezzoChimesActionModel.SirenShort get() {
            return MezzoChimesActionModel.SirenShort
        }
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeSirenShortSceneAction> = object : Parcelable.Creator<MezzoChimeSirenShortSceneAction> {
            override fun createFromParcel(parcel: Parcel): MezzoChimeSirenShortSceneAction {
                parcel.readInt()
                return MezzoChimeSirenShortSceneAction
            }
            override fun newArray(size: Int): Array<MezzoChimeSirenShortSceneAction?> = arrayOfNulls(size)
        }
    }

    /**
     * Long siren variant, bound to the siren_long resources and MezzoChimesActionModel.SirenLong.
     */
    object MezzoChimeSirenLongSceneAction : MezzoSceneAction() {
        override val option: Int get() {
            return R.string.scene_mezzo_chime_siren_long
        }

        override val description: Int get() {
            return R.string.new_scene_action_scene_mezzo_chime_siren_long_description
        }

        override fun getPreview(context: Context): String {
            return context.getString(R.string.new_scene_action_scene_mezzo_chime_siren_long_preview)
        }

        override val model: MezzoChimesActionModel.SirenLong get() {
            return MezzoChimesActionModel.SirenLong
        }
        override fun describeContents(): Int = 0
        /**
         * Same single-int layout as the others; if fields were ever added, this method and
         * createFromParcel would have to write and read them in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<MezzoChimeSirenLongSceneAction> = object : Parcelable.Creator<MezzoChimeSirenLongSceneAction> {
            // Consumes the int and returns this singleton, so reading yields the one existing
            // instance rather than a new one.
            override fun createFromParcel(parcel: Parcel): MezzoChimeSirenLongSceneAction {
                parcel.readInt()
                return MezzoChimeSirenLongSceneAction
            }
            // For size 0 this returns an empty array, and for size n it returns n null slots.
            override fun newArray(size: Int): Array<MezzoChimeSirenLongSceneAction?> = arrayOfNulls(size)
        }
    }
}
