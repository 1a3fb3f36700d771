/*
 * Lists the group program option numbers the parser understands, each constant carrying its number
 * in po; getByValue maps a number back to its constant.
 */
package com.fenletor.mezzo.grouppoparser

/**
 * Each constant's name matches its po, so PO8305 carries 8305; numbers come in blocks such as 8001
 * to 8032, which the parser sends to shared response classes.
 */
enum class GroupProgramOptionsEnum(val po: Int) {
    PO8001(8001), PO8002(8002), PO8003(8003), PO8004(8004), PO8005(8005), PO8006(8006), PO8007(8007),
    PO8008(8008), PO8009(8009), PO8010(8010), PO8011(8011), PO8012(8012), PO8013(8013), PO8014(8014),
    PO8015(8015), PO8016(8016), PO8017(8017), PO8018(8018), PO8019(8019), PO8020(8020), PO8021(8021),
    PO8022(8022), PO8023(8023), PO8024(8024), PO8025(8025), PO8026(8026), PO8027(8027), PO8028(8028),
    PO8029(8029), PO8030(8030), PO8031(8031), PO8032(8032),

    PO8101(8101), PO8102(8102), PO8103(8103), PO8104(8104), PO8105(8105), PO8106(8106), PO8107(8107),
    PO8108(8108), PO8109(8109), PO8110(8110), PO8111(8111), PO8112(8112), PO8113(8113), PO8114(8114),
    PO8115(8115), PO8116(8116), PO8117(8117), PO8118(8118), PO8119(8119), PO8120(8120), PO8121(8121),
    PO8122(8122), PO8123(8123), PO8124(8124), PO8125(8125), PO8126(8126), PO8127(8127), PO8128(8128),
    PO8129(8129), PO8130(8130), PO8131(8131), PO8132(8132),

    PO8201(8201),

    PO8301(8301), PO8302(8302), PO8303(8303), PO8304(8304), PO8305(8305), PO8306(8306), PO8307(8307),
    PO8308(8308), PO8309(8309),

    PO8401(8401), PO8402(8402), PO8403(8403), PO8404(8404), PO8405(8405), PO8501(8501), PO8502(8502),
    PO8503(8503), PO8504(8504), PO8505(8505),

    PO8601(8601), PO8602(8602), PO8603(8603), PO8604(8604), PO8605(8605), PO8606(8606),

    PO8701(8701),

    PO8702(8702);

    companion object {
        /**
         * Scans values() linearly and returns the first match; a number outside the list, such as
         * 8033, throws IllegalArgumentException with message "PO8033 not found".
         */
        fun getByValue(poValue: Int): GroupProgramOptionsEnum {
            return GroupProgramOptionsEnum.values().firstOrNull {
                it.po == poValue
            } ?: throw IllegalArgumentException("PO$poValue not found")
        }
    }
}
