/*
 * Maps integer codes to a decrypted mode or one of two encrypted modes. getByCode passes UNKNOWN,
 * whose own code is 0xFF, to fromCode as the fallback.
 */
package com.fenletor.android.mezzo.model.devices.zw

import com.fenletor.android.mezzo.utils.interfaces.UniqueCodeEnum
import com.fenletor.android.mezzo.utils.interfaces.fromCode

enum class SecureMode(override val uniqueCode: Int) : UniqueCodeEnum {
    DECRYPTED(1),
    ENCRYPTED_V1(2),
    ENCRYPTED_V2(3),
    UNKNOWN(0xFF.toInt());

    companion object {
        @JvmStatic
        fun getByCode(code: Int): SecureMode {
            return fromCode(values(), code, UNKNOWN)
        }
    }
}
