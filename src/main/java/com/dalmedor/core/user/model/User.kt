/*
 * User profile that Moshi serializes through a generated adapter and that Android parcels field by
 * field, with nested Gmail and Training written inline; CREATOR also holds the DataStore
 * preferences key for a string entry named user.
 */
package com.dalmedor.core.user.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import androidx.datastore.preferences.core.stringPreferencesKey

@JsonClass(generateAdapter = true)
data class User(
        val id: String = "",
        val email: String = "",
        val emailSignature: String = "",
        val gmail: Gmail = Gmail(),
        val training: Training = Training(),
) : Parcelable {

    /**
     * A blank email such as "  " counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = email.isNotBlank()
    val isEmailClientLinked: Boolean
        get() = gmail.isAuthorized

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(emailSignature)
        gmail.writeToParcel(parcel, flags)
        training.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads the three strings, then Gmail and Training, matching the order in
            // writeToParcel.
            return User(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Gmail.CREATOR.createFromParcel(parcel),
                    Training.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }

        const val KEY = "user"
        /**
         * Typed DataStore key for a string value stored under KEY.
         */
        val DATA_STORE_KEY = stringPreferencesKey(KEY)
    }
}
