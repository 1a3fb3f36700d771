package com.fenletor.mezzo.sharedCore.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Utility object for compressing bitmap images to fit under a given size limit.
 */
object ImageCompressor {
    private const val INITIAL_COMPRESS_QUALITY = 80
    private const val MIN_COMPRESS_QUALITY = 10
    private const val QUALITY_STEP = 10
    /**
     * 1,048,576 bytes.
     */
    private const val MAX_IMAGE_SIZE = 1024 * 1024

    /**
     * Compresses the image from the given [InputStream] until it fits under [maxSize] bytes.
     *
     * @param inputStream The input stream of the image to be compressed.
     * @param maxSize The maximum allowed size in bytes (default is 1 MB).
     * @return The compressed image as a byte array, or null if the bitmap could not be decoded.
     */
    fun compressToFitLimit(inputStream: InputStream, maxSize: Int = MAX_IMAGE_SIZE): ByteArray? {
        // decodeStream returns null for data it cannot decode; this becomes a null result instead
        // of an exception.
        val bitmap = BitmapFactory.decodeStream(inputStream) ?: return null
        return compressToFitLimit(bitmap, maxSize)
    }

    /**
     * Compresses a given [bitmap] iteratively until its size is less than or equal to [maxSize].
     * If compression at all quality levels does not meet the limit, the image is scaled down by 50%
     * and compressed again.
     *
     * @param bitmap The bitmap to compress.
     * @param maxSize The maximum allowed size in bytes (default is 1 MB).
     * @return Compressed image data as a byte array.
     */
    fun compressToFitLimit(bitmap: Bitmap, maxSize: Int = MAX_IMAGE_SIZE): ByteArray {
        // Tries qualities 80, 70 … 10, up to eight encodes; the first one at or under maxSize
        // wins.
        var quality = INITIAL_COMPRESS_QUALITY
        while (quality >= MIN_COMPRESS_QUALITY) {
            // A fresh stream is needed on each pass so sizes from earlier attempts don't add up.
            val outputStream = ByteArrayOutputStream()
            // JPEG has no alpha channel, so transparent pixels lose their transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            if (outputStream.size() <= maxSize) {
                return outputStream.toByteArray()
            }
            quality -= QUALITY_STEP
        }

        // A bitmap that cannot be halved any further is returned at the lowest quality.
        if (bitmap.width < 2 || bitmap.height < 2) {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, MIN_COMPRESS_QUALITY, outputStream)
            return outputStream.toByteArray()
        }

        // Integer division drops odd pixels, e.g. 1001 × 751 becomes 500 × 375.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap, bitmap.width / 2, bitmap.height / 2, true
        )
        return compressToFitLimit(scaledBitmap, maxSize)
    }
}
