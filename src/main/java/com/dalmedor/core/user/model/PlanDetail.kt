/*
 * Parcelable display value with a kind and an optional query parameter, written and read in the
 * same three-string order.
 */
package com.dalmedor.core.user.model

import android.os.Parcel
import android.os.Parcelable

data class PlanDetail(
        val displayValue: String = "",
        val type: PlanDetailType = PlanDetailType.TEXT,
        val queryParam: String? = null
): Parcelable {
    /**
     * The type comes back through enumValueOf, which throws on a name not in PlanDetailType;
     * unlike the first two strings, queryParam may be null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayValue)
            writeString(type.name)
            writeString(queryParam)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanDetail> {
        override fun createFromParcel(parcel: Parcel): PlanDetail {
            return PlanDetail(parcel)
        }

        override fun newArray(size: Int): Array<PlanDetail?> {
            return arrayOfNulls(size)
        }
    }
}
