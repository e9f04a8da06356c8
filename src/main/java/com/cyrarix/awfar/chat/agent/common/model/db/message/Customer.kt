/*
 * Models a customer contact that Gson maps from JSON and that an Android Parcel carries between
 * components. writeToParcel emits the fields in constructor order, and CREATOR.createFromParcel
 * reads them back by position into the constructor, so adding, removing or reordering a field
 * needs matching changes in both. Nested Name and Status go as Parcelables, lastMessage as a
 * Serializable, and agent as a generic value.
 */
package com.cyrarix.awfar.chat.agent.common.model.db.message

import android.os.Parcel
import android.os.Parcelable
import com.cyrarix.awfar.chat.agent.common.model.ContactMessage
import com.cyrarix.awfar.chat.agent.common.model.Status
import com.google.gson.annotations.SerializedName

open class Customer(
        @SerializedName("agent") var agent : Any? = null,
        @SerializedName("_id") var id: String? = null,
        @SerializedName("instance") var instance : String? = null,
        @SerializedName("isActive") var isActive : Boolean? = null,
        @SerializedName("name") var name: Name? = null,
        @SerializedName("remoteJid") var remoteJid: String? = null,
        @SerializedName("lastMessage") var lastMessage: ContactMessage? = null,
        @SerializedName("status") var status: Status? = null,
        @SerializedName("isBlocked") var isBlocked: Boolean? = null,
        @SerializedName("location") var location: String? = null,
        @SerializedName("email") var email: String? = null,
        @SerializedName("comment") var comment: String? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("cphone") var phone: String? = null,
        @SerializedName("repeatOrder") var repeatOrder: String? = null,
        @SerializedName("tags") var tags: List<String>? = null,
        var count : Int=0
) :Parcelable {

    /**
     * The last message's time, or null when there is none. Not parcelled: it is read from
     * lastMessage.
     */
    val lastMessageTime: Long?
        get() = lastMessage?.time

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // agent is untyped, so writeValue tags it with its runtime type, and readValue needs a
        // class loader able to load that type, here Customer's.
        parcel.writeValue(agent)
        parcel.writeString(id)
        parcel.writeString(instance)
        // A null isActive writes just 0, true writes 1 then 1, and false writes 1 then 0;
        // isBlocked below follows the same pattern.
        parcel.writeInt(if (isActive != null) 1 else 0)
        isActive?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeParcelable(name, flags)
        parcel.writeString(remoteJid)
        // lastMessage travels as a Serializable rather than a Parcelable, and the reader casts the
        // result back to ContactMessage.
        parcel.writeSerializable(lastMessage)
        parcel.writeParcelable(status, flags)
        parcel.writeInt(if (isBlocked != null) 1 else 0)
        isBlocked?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(location)
        parcel.writeString(email)
        parcel.writeString(comment)
        parcel.writeString(address)
        parcel.writeString(phone)
        parcel.writeString(repeatOrder)
        // tags may be null, and the reader uses createStringArrayList, which rebuilds the list as
        // an ArrayList, or gives null when null was written.
        parcel.writeStringList(tags)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            // Nullable booleans are preceded by an int flag: 0 means null.
            override fun createFromParcel(parcel: Parcel): Customer {
                // These are positional constructor arguments, so each read must match the type and
                // order of the write in writeToParcel, and one mismatch shifts every later value.
                return Customer(
                    parcel.readValue(Customer::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable<Name>(Customer::class.java.classLoader),
                    parcel.readString(),
                    parcel.readSerializable() as ContactMessage?,
                    parcel.readParcelable<Status>(Customer::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
