package com.fenletor.android.log_writer

import com.fenletor.android.Croket
import com.fenletor.android.sysinfo.SystemInfoBuilder
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.RandomAccessFile

internal object LogFile {

    /**
     * A new name is built from the current millisecond and the chunk's [part], as chunks of one
     * capture can come within one millisecond.
     */
    private fun dumpFilePath(part: Int): String =
        "$logFileDir${File.separator}log_dump_${System.currentTimeMillis()}_$part.txt"

    private val logFileDir: String
        get() {
            // Creates the hidden log directory under the app's files dir on first use; throws when
            // Croket has no context.
            return Croket.appContext?.let {
                val file = File("${it.filesDir.path}${File.separator}.croket_logs")
                if (!file.exists()) {
                    file.mkdirs()
                }
                file.absolutePath
            } ?: throw IllegalStateException("Croket must be initialized")
        }

    val filePath: String
        get() = "$logFileDir${File.separator}${Croket.LOG_FILE_NAME}"

    /**
     * Copies at most the last LOG_FILE_LIMIT_SIZE bytes into chunk files of up to
     * LOG_FILE_MAX_SEND_SIZE bytes each. For example, 250 bytes with a 100-byte max give chunks of
     * 100, 100 and 50. An empty log gives an empty list.
     */
    private fun splitLogs(): List<File> {
        val fileList = mutableListOf<File>()
        val file = File(filePath)
        RandomAccessFile(file, "r").use { stream ->
            if (stream.length() > Croket.LOG_FILE_LIMIT_SIZE) {
                stream.seek(stream.length() - Croket.LOG_FILE_LIMIT_SIZE)
            }
            while (stream.filePointer < stream.length()) {
                val available = stream.length() - stream.filePointer
                val maxSendBytesSize =
                    if (available >= Croket.LOG_FILE_MAX_SEND_SIZE) Croket.LOG_FILE_MAX_SEND_SIZE else available.toInt()
                val buffer = ByteArray(maxSendBytesSize)
                stream.readFully(buffer)
                val newFile = File(dumpFilePath(fileList.size))
                newFile.writeBytes(buffer)
                fileList.add(newFile)
            }
        }
        return fileList
    }

    fun getLoggerThreadDumpFile(additionalData: String): List<File> {
        return Croket.appContext?.let {
            val logFiles = splitLogs().ifEmpty { listOf(File(dumpFilePath(0))) }
            val deviceInfo = SystemInfoBuilder().build(it)
            // Device info and extra data are appended only to the last chunk, after its log bytes.
            // An empty log gets one fresh chunk that holds only this info.
            FileWriter(logFiles.last(), true).use { fileWriter ->
                fileWriter.write(deviceInfo)
                fileWriter.write("\n-- Other info --\n$additionalData")
            }
            logFiles
        } ?: throw IllegalStateException("Croket must be initialized")
    }

    val lastLogText: String
        get() {
            val logFiles = splitLogs()
            val fileReader = FileReader(logFiles.last())

            val rawLines: List<String> = fileReader.use {
                // Only the final 50 lines of the last chunk are scanned.
                it.readLines().takeLast(50)
            }

            // keep only marked core lines, cut from the '~' marker, or from '!' when there is no '~'
            return rawLines
                .filter { line -> line.contains("[mezzo-core]") && (line.contains('!') || line.contains('~')) }
                .joinToString("\n") { str ->
                    val tildeIndex = str.indexOfFirst { it == '~' }
                    if (tildeIndex != -1) {
                        str.substring(tildeIndex)
                    } else {
                        // The filter guarantees a '!' here, so the index is never -1.
                        str.substring(str.indexOfFirst { it == '!' })
                    }
                }
                .takeLast(100)
        }
}
