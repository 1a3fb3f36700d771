/*
 * Carries a firmware release result: a status code, release id, messages and the customer type.
 */
package com.fenletor.android.mezzo.api.response.json

class FirmwareRelease(
        val code: Int,
        val releaseId: String,
        val messages: List<String>,
        val customerType: CustomerType
) : BaseJsonResponse() {

  class CustomerType(
          val title: String,
          val code: String,
          val voiceTypeCode: String
  ): BaseJsonResponse()

  /**
   * Known values of code that callers can compare against: 0 means a new firmware, 101 already
   * installed, 404 not found.
   */
  companion object {
    const val CODE_LATEST_FW_ALREADY_INSTALLED = 101
    const val CODE_NEW_FW_AVAILABLE = 0
    const val CODE_NEW_FW_NOT_FOUND = 404
  }
}
