/*
 * Turns a content Uri into a real File by copying its bytes into the app cache, for code that
 * needs a path rather than a stream.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePath {
    /**
     * Copies the content behind uri into the app's cache folder under its display name, so the
     * extension is kept, and returns that file. A file of the same name there is overwritten.
     * Returns null when the resolver gives no stream for it.
     */
    fun getCachedFile(uri: Uri, context: Context): File? {
        // The provider's display name is tried first and the Uri's last path segment second. With
        // neither, the method returns null before anything is written to the cache.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: return null
        val file = File(context.cacheDir, name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        } ?: return null
        return file
    }
}
