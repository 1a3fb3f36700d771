/*
 * Reports whether an admin exists, under response code 71.
 */
package com.fenletor.android.mezzo.api.response

class IsAdminExistResponse(val isAdminExist: Boolean): BaseResponse() {

    override fun getCode(): Int = 71

}
