/*
 * Parcelable record of whether a Gmail account is authorized, and its address; the parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.dalmedor.core.user.model

import android.os.Parcel
import android.os.Parcelable

data class Gmail(
    val isAuthorized: Boolean = false,
    val email: String = ""
) : Parcelable {
    /**
     * Any nonzero int reads as true, and a null email string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isAuthorized) 1 else 0)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gmail> {
        override fun createFromParcel(parcel: Parcel): Gmail {
            return Gmail(parcel)
        }

        override fun newArray(size: Int): Array<Gmail?> {
            return arrayOfNulls(size)
        }
    }

}
