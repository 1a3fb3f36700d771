/*
 * Sealed wrapper holding either a MobilePhoneOption or a RadioKeyOption; internal constructors
 * keep creation inside this module.
 */
package com.fenletor.mezzo.sharedClient.message.response.programoption.model

sealed class DeviceOption {

    class MobilePhoneOptionData
    internal constructor(val option: MobilePhoneOption) : DeviceOption()

    class RadioKeyOptionData
    internal constructor(val option: RadioKeyOption) : DeviceOption()

}
