/*
 * Carries the list of binary backups parsed from JSON, reporting code 70.
 */
package com.fenletor.android.mezzo.api.response

import com.fenletor.android.mezzo.api.response.json.BinaryBackupListJsonResponse

class BinaryBackupListResponse(
        val list: ArrayList<BinaryBackupListJsonResponse.BinaryBackup>
): BaseResponse() {

    override fun getCode(): Int = 70

}
