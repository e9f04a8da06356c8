/*
 * Carries one optional id, filled by Gson from the "_id" key, and lets it travel through an
 * Android Parcel.
 */
package com.cyrarix.awfar.chat.agent.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class InstanceSocket(
    @field:SerializedName("_id")
    var id : String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the id string is written, so createFromParcel reads exactly one string back; a null id
     * comes back as null, and any subclass fields are not carried.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<InstanceSocket> {
        override fun createFromParcel(parcel: Parcel): InstanceSocket {
            return InstanceSocket(parcel.readString())
        }

        override fun newArray(size: Int): Array<InstanceSocket?> {
            return arrayOfNulls(size)
        }
    }
}
