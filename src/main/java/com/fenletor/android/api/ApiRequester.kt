/*
 * Talks to the issue server over HttpURLConnection. sendIssueReport posts a JSON report and turns
 * the reply into an ApiResponseAddReport, and attachFile uploads a file to an existing issue as
 * multipart/form-data. attachFile needs the issue id that the first call returns, so a report must
 * be created before files are attached. Both requests send the same Authorization token and use
 * the 20-second timeouts. validateResponse checks each reply before convertStreamToString reads
 * it.
 */
package com.fenletor.android.api

import com.fenletor.android.api.errors.ApiError
import com.fenletor.android.api.requests.ApiRequestAddReport
import com.fenletor.android.api.responses.ApiResponseAddReport
import com.fenletor.android.tools.FileInfo
import com.fenletor.android.tools.ILoggable
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

class ApiRequester constructor(
    private val serverURL: String,
    apiKey: String
) : ILoggable {

    companion object {
        private const val CONNECT_TIMEOUT_MS = 20000
        private const val READ_TIMEOUT_MS = 20000
        /**
         * Caps the upload read buffer at 1 MiB, so large files are streamed in chunks instead of
         * being loaded whole.
         */
        private const val MAX_BUFFER_SIZE = 1048576
        private const val TWO_HYPHENS = "--"
        private const val LINE_END = "\r\n"
        private const val FILE_FIELD = "file[file]"
        private const val MULTIPART_MIME_TYPE = "application/octet-stream"
    }

    /**
     * This value is sent unchanged as the Authorization header on every request.
     */
    private val token = "Token token=$apiKey"

    @Throws(ApiError::class, IOException::class, JSONException::class)
    fun sendIssueReport(request: ApiRequestAddReport): ApiResponseAddReport? {
        val url = URL(serverURL + "/v1/issues.json")
        val objectMap = request.map
        // request.map is serialised as one JSON object, and its keys become the top-level fields.
        val json = JSONObject(objectMap).toString()
        val responseStr = sendIssueReportInternal(url, json)
        if (responseStr != null) {
            val obj = JSONObject(responseStr)
            // getJSONObject, getString and getBoolean throw JSONException if the issue object, or
            // any of id, tracker_number or duplication, is missing.
            val issueObj = obj.getJSONObject("issue")
            val id = issueObj.getString("id")
            val trackerNumber = issueObj.getString("tracker_number")
            val duplication = issueObj.getBoolean("duplication")
            val issue =
                ApiResponseAddReport.Issue(id, trackerNumber, duplication)
            return ApiResponseAddReport(issue)
        }

        return null
    }

    @Throws(ApiError::class, IOException::class)
    fun attachFile(fileInfo: FileInfo, id: String) {
        val url =
            URL(serverURL + "/v1/issues/" + id + "/uploads." + "json")
        // One extra text part carrying the file category is sent after the file part.
        val params: Map<String, String> =
            mapOf("file[category]" to fileInfo.fileCategory.getValue())
        val file = File(fileInfo.path)
        attachFileInternal(url, params, file)
    }

    @Throws(ApiError::class, IOException::class)
    private fun attachFileInternal(
        url: URL,
        params: Map<String, String>,
        file: File
    ): String {
        // The boundary only has to be absent from the body. A millisecond timestamp between
        // asterisks makes each request's boundary differ.
        val boundary = "*****" + System.currentTimeMillis() + "*****"
        val fileInputStream = FileInputStream(file)
        val connection = url.openConnection() as HttpURLConnection
        // Allow Inputs & Outputs
        connection.doInput = true
        connection.doOutput = true
        connection.useCaches = false
        // Enable POST method
        connection.requestMethod = "POST"
        connection.setRequestProperty("Connection", "Keep-Alive")
        connection.addRequestProperty("User-Agent", "Android")
        connection.addRequestProperty("Authorization", token)
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        connection.connectTimeout = CONNECT_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        try {
            // The body is laid out as the opening boundary, the file part headers, a blank line,
            // the raw file bytes and CRLF. One text part follows for each params entry, then the
            // closing boundary ending in two hyphens.
            DataOutputStream(connection.outputStream).use { outputStream ->
                outputStream.writeBytes(TWO_HYPHENS + boundary + LINE_END)
                outputStream.writeBytes(
                    "Content-Disposition: form-data; name=\"" +
                            FILE_FIELD + "\"; filename=\"" + file.name + "\"" + LINE_END
                )
                outputStream.writeBytes("Content-Type: $MULTIPART_MIME_TYPE$LINE_END")
                outputStream.writeBytes("Content-Transfer-Encoding: binary$LINE_END")
                outputStream.writeBytes(LINE_END)
                var bytesAvailable: Int = fileInputStream.available()
                // Reads chunks of at most MAX_BUFFER_SIZE. A 3,000,000-byte file goes out as
                // 1,048,576 + 1,048,576 + 902,848 bytes. Then available() is 0, the zero-length
                // read returns 0 and the loop ends.
                var bufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE)
                val buffer = ByteArray(bufferSize)
                var bytesRead: Int = fileInputStream.read(buffer, 0, bufferSize)
                while (bytesRead > 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    bytesAvailable = fileInputStream.available()
                    bufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE)
                    bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                }
                outputStream.writeBytes(LINE_END)
                for (paramDataName: String? in params.keys) {
                    val paramDataValue: String? = params[paramDataName]
                    outputStream.writeBytes(TWO_HYPHENS + boundary + LINE_END)
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"$paramDataName\"$LINE_END")
                    outputStream.writeBytes("Content-Type: text/plain$LINE_END")
                    outputStream.writeBytes(LINE_END)
                    outputStream.writeBytes(paramDataValue)
                    outputStream.writeBytes(LINE_END)
                }
                outputStream.writeBytes(TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END)
            }

            // This runs after the DataOutputStream is closed, so the whole body has been written
            // before the response code is requested.
            validateResponse(connection)
            val `is`: InputStream = connection.inputStream
            return convertStreamToString(`is`)
        } catch (e: Exception) {
            log("Got exception while post: ", e)
            throw e
        } finally {
            fileInputStream.close()
            connection.disconnect()
        }
    }

    @Throws(ApiError::class, IOException::class)
    private fun sendIssueReportInternal(url: URL, request: String): String? {
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.addRequestProperty("Content-Type", "application/json")
        conn.addRequestProperty("User-Agent", "Android")
        conn.addRequestProperty("Authorization", token)
        conn.addRequestProperty("Accept", "application/json")
        conn.connectTimeout = CONNECT_TIMEOUT_MS;
        conn.readTimeout = READ_TIMEOUT_MS
        try {
            conn.doOutput = true
            // A chunk length of 0 selects the default chunk size, so the body is streamed without
            // a Content-Length header.
            conn.setChunkedStreamingMode(0)
            conn.outputStream.use { os ->
                val input: ByteArray = request.toByteArray(Charsets.UTF_8)
                os.write(input, 0, input.size)
            }

            // This check runs before getInputStream, because an error status would make that call
            // throw an IOException instead of giving an ApiError with the code.
            validateResponse(conn);

            val `in` = conn.getInputStream()
            val data = convertStreamToString(`in`)
            log("Post issue response: $data")
            return data
        } finally {
            conn.disconnect()
        }
    }

    @Throws(ApiError::class, IOException::class)
    private fun validateResponse(connection: HttpURLConnection) {
        // Only exactly 200 passes. Any other status, including 201 or 204, raises ApiError with
        // the code and the server's message.
        if (200 != connection.responseCode) {
            throw ApiError(
                connection.responseCode,
                "Failed to upload code: " + connection.responseMessage
            );
        }
    }

    private fun convertStreamToString(inputStream: InputStream): String {
        val stringBuilder = StringBuilder()

        // Line breaks are dropped when the lines are joined, and bytes are decoded with the
        // platform default charset. useLines closes the reader and the underlying stream.
        BufferedReader(InputStreamReader(inputStream)).useLines { lines ->
            lines.forEach {
                stringBuilder.append(it)
            }
        }

        return stringBuilder.toString()
    }
}
