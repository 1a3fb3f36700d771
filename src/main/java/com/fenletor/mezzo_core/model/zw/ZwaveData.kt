/*
 * Describes one Z-Wave device: its identity, placement, interview progress, capabilities, and
 * array-valued sensor, endpoint and notification lists. Kotlin arrays compare by identity, so
 * toString, equals and hashCode are written by hand to treat sensorsRaw, subDevices and
 * notificationsRaw by content. All three methods must cover the same fields so that equal objects
 * hash equally.
 */
package com.fenletor.mezzo_core.model.zw

class ZwaveData(
        val id: Int,
        val name: String,
        val icon: Int,
        val ecoMode: Boolean,
        val secureMode: Int,
        val room: Int,
        val group: Int,
        val isSupportedByMezzo: Boolean,
        val type: ZwType,
        val capabilities: ZwaveCapabilities,
        val ident: ZwIdent,
        val interviewStatus: Int,
        val interviewCompleteStatus: Int,
        val sensorsRaw: Array<SensorDesc>,
        val colorCapabilities: ZwColorCapabilities?,
        val subDevices: Array<ZwaveMultichannelEndpointInfo>,
        val centralSceneInfo: CentralSceneInfo?,
        val mezzoAlarmSystemData: ZWaveMezzoAlarmSystemData,
        val notificationsRaw: Array<RawNotificationType>? = null,
) {

    /**
     * Arrays are printed with contentToString so their elements show instead of a type-and-hash
     * tag; a null notificationsRaw prints as null.
     */
    override fun toString(): String {
        return "ZwaveData(" +
                "id=$id, " +
                "name='$name', " +
                "icon=$icon," +
                "ecoMode=$ecoMode, " +
                "secureMode=$secureMode, " +
                "room=$room, " +
                "group=$group, " +
                "isSupportedByMezzo=$isSupportedByMezzo, " +
                "type=$type, " +
                "capabilities=$capabilities, " +
                "ident=$ident, " +
                "interviewStatus=$interviewStatus, " +
                "interviewCompleteStatus=$interviewCompleteStatus, " +
                "colorCapabilities=$colorCapabilities, " +
                "sensorsRaw=${sensorsRaw.contentToString()}, " +
                "subDevices=${subDevices.contentToString()}, " +
                "centralSceneInfo=$centralSceneInfo, " +
                "mezzoAlarmSystemData=$mezzoAlarmSystemData, " +
                "notificationsRaw=${notificationsRaw.contentToString()}, " +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the same runtime class; a null other fails here because other?.javaClass is
        // then null.
        if (javaClass != other?.javaClass) return false

        other as ZwaveData

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (ecoMode != other.ecoMode) return false
        if (secureMode != other.secureMode) return false
        if (room != other.room) return false
        if (group != other.group) return false
        if (isSupportedByMezzo != other.isSupportedByMezzo) return false
        if (type != other.type) return false
        if (capabilities != other.capabilities) return false
        if (ident != other.ident) return false
        if (interviewStatus != other.interviewStatus) return false
        if (interviewCompleteStatus != other.interviewCompleteStatus) return false
        // Array fields compare element by element with each element's equals, so two devices with
        // separately built but equal sensor arrays are equal.
        if (!sensorsRaw.contentEquals(other.sensorsRaw)) return false
        if (colorCapabilities != other.colorCapabilities) return false
        if (!subDevices.contentEquals(other.subDevices)) return false
        if (centralSceneInfo != other.centralSceneInfo) return false
        if (mezzoAlarmSystemData != other.mezzoAlarmSystemData) return false
        // The nullable contentEquals counts two null arrays as equal and a null array against a
        // non-null one as unequal.
        if (!notificationsRaw.contentEquals(other.notificationsRaw)) return false

        return true
    }

    /**
     * Folds every field compared in equals into one Int by multiplying by 31 and adding the next
     * hash; for example, id 2 then name hash 5 gives 2*31+5 = 67 before icon is added. Overflow
     * wraps silently, which hashing tolerates.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + icon
        result = 31 * result + ecoMode.hashCode()
        result = 31 * result + secureMode.hashCode()
        result = 31 * result + room
        result = 31 * result + group
        result = 31 * result + isSupportedByMezzo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + capabilities.hashCode()
        result = 31 * result + ident.hashCode()
        result = 31 * result + interviewStatus
        result = 31 * result + interviewCompleteStatus
        result = 31 * result + sensorsRaw.contentHashCode()
        // Null optional fields contribute 0, matching equals, where two nulls are equal.
        result = 31 * result + (colorCapabilities?.hashCode() ?: 0)
        result = 31 * result + subDevices.contentHashCode()
        result = 31 * result + (centralSceneInfo?.hashCode() ?: 0)
        result = 31 * result + mezzoAlarmSystemData.hashCode()
        // contentHashCode returns 0 for a null array, so a device without notifications still
        // hashes consistently with equals.
        result = 31 * result + notificationsRaw.contentHashCode()
        return result
    }
}
