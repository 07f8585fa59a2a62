/*
 * Parcelable display value with a TextType and a query parameter, stored as three strings in a
 * fixed order.
 */
package com.dalmedor.core.user.model

import android.os.Parcel
import android.os.Parcelable

data class UrlData (
    val displayValue: String = "",
    val type: TextType = TextType.TEXT,
    val queryParam: String  = ""
): Parcelable{
    /**
     * All three strings must be non-null, and the type name goes through enumValueOf, which throws
     * if TextType has no such constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayValue)
        parcel.writeString(type.name)
        parcel.writeString(queryParam)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlData> {
        override fun createFromParcel(parcel: Parcel): UrlData {
            return UrlData(parcel)
        }

        override fun newArray(size: Int): Array<UrlData?> {
            return arrayOfNulls(size)
        }
    }

}
