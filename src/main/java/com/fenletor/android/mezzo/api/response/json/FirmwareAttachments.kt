/*
 * Wraps a list of FirmwareAttachment entries as one response.
 */
package com.fenletor.android.mezzo.api.response.json

class FirmwareAttachments(val attachments:List<FirmwareAttachment>) : BaseJsonResponse()
