/*
 * A Gson-mapped customer tag that can also travel in Parcels. writeToParcel writes id, then
 * isActive as a presence flag followed by its value, then name, then star in the same way as
 * isActive. The reader from ParcelCreator(24) must consume fields in exactly this order.
 */
package com.cyrarix.awfar.chat.agent.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import to.ParcelCreator

@StabilityInferred(parameters = 0)
data class CustomerTag(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isActive")
    val isActive: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("star")
    val star: Boolean?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        // A null Boolean writes a single 0; true writes 1 then 1, and false writes 1 then 0.
        isActive
            ?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
            ?: writeInt(0)
        writeString(name)
        star
            ?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
            ?: writeInt(0)
    }

    override fun describeContents() =
        0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerTag> = ParcelCreator(24)
    }

}
