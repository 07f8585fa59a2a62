/*
 * Parcelable training progress with a level indicator and dashboard URLs; writeToParcel and the
 * parcel constructor share one field order.
 */
package com.dalmedor.core.user.model

import android.os.Parcel
import android.os.Parcelable

data class Training (
    val overallProgress: Float = 0.0f,
    val indicator: Indicator = Indicator.LOW,
    val dashboardBaseUrl: String  = "",
    val dashboardRedirectUrl: UrlData = UrlData(),
): Parcelable{
    /**
     * The UrlData is read straight from the same parcel, because writeToParcel appends its fields
     * inline with no class name or null marker; any change in either order misaligns every later
     * read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            UrlData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(overallProgress)
        parcel.writeString(indicator.name)
        parcel.writeString(dashboardBaseUrl)
        dashboardRedirectUrl.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Training> {
        override fun createFromParcel(parcel: Parcel): Training {
            return Training(parcel)
        }

        override fun newArray(size: Int): Array<Training?> {
            return arrayOfNulls(size)
        }
    }

}
