/*
 * Holds playback state for one audio item (seek position, optional duration, playing and loading
 * flags) and carries it through an Android Parcel. CREATOR reads the values in exactly the order
 * writeToParcel writes them, so the two must change together.
 */
package com.cyrarix.awfar.chat.agent.common.model.db.message

import android.os.Parcel
import android.os.Parcelable

open class AudioInfo(
    var seekPosition: Long = 0,
    var duration: Long? = null,
    var isPlaying: Boolean = false,
    var isLoading: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seekPosition)
        // A null duration writes only the 0 flag, while a set one writes 1 and then the long, so
        // the record's length varies.
        parcel.writeInt(if (duration != null) 1 else 0)
        duration?.let { parcel.writeLong(it) }
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeInt(if (isLoading != null) 1 else 0)
        isLoading?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AudioInfo> {
            // Nullable values are preceded by an int flag: 0 means null.
            override fun createFromParcel(parcel: Parcel): AudioInfo = AudioInfo(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<AudioInfo?> = arrayOfNulls(size)
        }
    }
}
