/*
 * Reads or writes whole files as byte arrays, and maps JDK I/O, security and memory failures to
 * the module's own exceptions, each built with an empty message and no cause.
 */
package com.fenletor.mezzo.sharedCore.utils

import com.fenletor.mezzo.sharedCore.exceptions.IOException
import com.fenletor.mezzo.sharedCore.exceptions.SecurityException
import com.fenletor.mezzo.sharedCore.exceptions.SystemResourcesException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class BinaryFileReader {

    fun readAllBytes(filePath: String): ByteArray {
        return try {
            val file = File(filePath)
            // use closes the stream even if reading fails. A missing file raises
            // FileNotFoundException, which ends as IOException.
            FileInputStream(file).use { it.readBytes() }
        } catch (e: java.io.IOException) {
            throw IOException()
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, caught here so that a too-large file surfaces as
            // SystemResourcesException.
            throw SystemResourcesException()
        } catch (e: java.lang.SecurityException) {
            throw SecurityException()
        }
    }

    @Throws(IOException::class, SecurityException::class, SystemResourcesException::class)
    fun writeBytes(filePath: String, bytes: ByteArray) {
        try {
            val file = File(filePath)
            // FileOutputStream creates a missing file and truncates an existing one, so the bytes
            // replace any prior contents.
            FileOutputStream(file).use {
                it.write(bytes)
            }
        } catch (e: java.io.IOException) {
            throw IOException()
        } catch (e: OutOfMemoryError) {
            throw SystemResourcesException()
        } catch (e: java.lang.SecurityException) {
            throw SecurityException()
        }
    }
}
