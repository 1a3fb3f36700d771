/*
 * Turns a numeric device type and option code into a DeviceOption. The type code is resolved
 * through DeviceType first, and it decides how the option code is read: as a MobilePhoneOption for
 * MOBILE_PHONE, or as a RadioKeyOption for every other listed type.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

class DeviceOptionFactory {

    /**
     * DeviceType.getByCode throws ParseException for an unknown type before the option code is
     * looked at; e.g. type 10 with option 1 looks up 1 in MobilePhoneOption, while type 5 looks it
     * up in RadioKeyOption.
     */
    fun build(type: Int, option: Int) : DeviceOption {
        return when (DeviceType.getByCode(type)) {

            DeviceType.UNKNOWN -> TODO()

            DeviceType.MOBILE_PHONE -> buildMobileOption(option)

            DeviceType.PIR,
            DeviceType.GLASS_BREAK,
            DeviceType.REED_SWITCH,
            DeviceType.SMOKE_ALARM,
            DeviceType.KEY,
            DeviceType.ENVIRONMENTAL_SENSOR,
            DeviceType.PANIC_BUTTON,
            DeviceType.FOUR_BUTTON_KEY,
            DeviceType.DEMENTIA,
            DeviceType.INTERCOM -> buildRadioKeyOption(option)
        }
    }

    private fun buildMobileOption(option: Int) : DeviceOption.MobilePhoneOptionData {
        return DeviceOption.MobilePhoneOptionData(MobilePhoneOption.getByCode(option))
    }

    private fun buildRadioKeyOption(option: Int) : DeviceOption.RadioKeyOptionData {
        return DeviceOption.RadioKeyOptionData(RadioKeyOption.getByCode(option))
    }
}
