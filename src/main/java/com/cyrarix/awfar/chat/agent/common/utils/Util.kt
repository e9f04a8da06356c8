/*
 * Holds stateless chat helpers: choosing a file icon from an extension, building the attachment
 * menu, turning coordinates into a short place name, mapping connection events to colors, and
 * converting dp to pixels. The dp conversion caches the screen density in the object on first use.
 */
package com.cyrarix.awfar.chat.agent.common.utils

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.cyrarix.awfar.chat.agent.R
import com.varunjohn1990.audio_record_view.AttachmentOption
import java.io.IOException
import java.util.Locale
import timber.log.Timber

object Util {
    /**
     * A value of 1.0 means "not read yet"; dp re-reads the density while it still equals 1, so on
     * a density-1 screen the lookup runs on every call.
     */
    private var density: Float = 1.0f

    fun getChatFileAssets(name: String): Int {
        // Takes the text after the last dot: "report.xlsx" gives "xlsx". A name with no dot gives
        // "", and the match is case-sensitive, so "PDF" also falls through to ic_doc.
        return when (name.substringAfterLast('.', "")) {
            "doc" -> R.drawable.ic_doc
            "pdf" -> R.drawable.ic_pdf
            "psd" -> R.drawable.ic_psd
            "txt" -> R.drawable.ic_txt
            "xls" -> R.drawable.ic_xls
            "zip" -> R.drawable.ic_zip
            "docx" -> R.drawable.ic_docx
            "xlsx" -> R.drawable.ic_xlsx
            else -> R.drawable.ic_doc
        }
    }
    fun getChatDefaultList(context: Context): ArrayList<AttachmentOption> {
        // The numeric ids 101 to 106 identify each option.
        return arrayListOf(
            AttachmentOption(101,context.getString(R.string.document), R.drawable.ic_attachment_document),
            AttachmentOption(102,context.getString(R.string.video), R.drawable.video_editing_app),
            AttachmentOption(103,context.getString(R.string.gallary), R.drawable.ic_attachment_gallery),
            AttachmentOption(104,context.getString(R.string.audio), R.drawable.ic_attachment_audio),
            AttachmentOption(105,context.getString(R.string.location), R.drawable.ic_attachment_location),
            AttachmentOption(106,context.getString(R.string.contacts), R.drawable.ic_attachment_contact)
        )
    }
    fun getAddress(context: Context, lat: Double, lng: Double): String {
        var output = ""
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // Asks for at most one result, so only the first address is used.
            val addresses: List<Address?> = geocoder.getFromLocation(lat, lng, 1)
            // Uses the admin area when present; otherwise uses the locality with a leading space.
            // With no address found, or on IOException, an empty string is returned.
            if (addresses.isEmpty()) return output
            output = if (addresses[0]?.getAdminArea() != null)
                addresses[0]?.getAdminArea()!!
            else " ${addresses[0]?.getLocality()}"

        } catch (e: IOException) {
            Timber.e(e)
        }
        return output
    }

    fun dp(value: Float, context: Context): Int {
        if (density == 1f) {
            checkDisplaySize(context)
        }
        return if (value == 0f) {
            // Rounds up, so with density 2.75, dp(1.5f) gives ceil(4.125) = 5.
            0
        } else Math.ceil((density * value).toDouble()).toInt()
    }

    private fun checkDisplaySize(context: Context) {
        try {
            // If the lookup throws, density stays 1, so values pass through rounded up.
            density = context.getResources().getDisplayMetrics().density
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /***
     * mapping between connection events & connection status color
     ***/

    fun getConnectionStatusColor(event: Int): Int =
        when (event) {
            // The event is a string resource id. Connected and reconnect map to the success color,
            // reconnecting to orange, and any other id to the error color.
            R.string.connected, R.string.reconnect -> {
                R.color.successColor
            }
            R.string.reconnecting -> {
                R.color.orange
            }
            else -> R.color.errorColor
        }


}
