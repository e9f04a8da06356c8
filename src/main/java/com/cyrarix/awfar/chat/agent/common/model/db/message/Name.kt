/*
 * Holds two optional names, savedAs and assignName, that Gson maps from JSON and that an Android
 * Parcel carries between components as two strings written in a fixed order.
 */
package com.cyrarix.awfar.chat.agent.common.model.db.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Name (
    @SerializedName("savedAs") var savedAs : String? = null,
    @SerializedName("assignName") var assignName : String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savedAs)
        parcel.writeString(assignName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Name> {
            // Reads the strings in the order writeToParcel wrote them, and a null string that was
            // written comes back as null.
            override fun createFromParcel(parcel: Parcel): Name {
                return Name(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Name?> {
                return arrayOfNulls(size)
            }
        }
    }
}
