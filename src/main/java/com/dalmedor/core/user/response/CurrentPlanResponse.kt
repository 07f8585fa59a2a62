/*
 * Wraps the current subscription plan and exposes whether it counts as active. It parcels itself
 * by handing all of the work to SubscriptionPlans.
 */
package com.dalmedor.core.user.response

import android.os.Parcel
import android.os.Parcelable

import com.dalmedor.core.user.model.PlanType

import com.squareup.moshi.JsonClass

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Moshi decodes this class through CurrentPlanResponseJsonAdapter. A missing subscriptionPlans key
 * yields the default, whose planId is NONE.
 */
@JsonClass(generateAdapter = true)
data class CurrentPlanResponse(
    val subscriptionPlans: SubscriptionPlans = SubscriptionPlans()
) : Parcelable {
    val isActive: Boolean
        get() {
            // Any planId other than NONE, TRIAL_EXPIRED or EXPIRED counts as active, so the
            // default instance is inactive.
            return (subscriptionPlans.planId != PlanType.NONE) &&
                    (subscriptionPlans.planId != PlanType.TRIAL_EXPIRED) &&
                    (subscriptionPlans.planId != PlanType.EXPIRED)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subscriptionPlans.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrentPlanResponse> {
        override fun createFromParcel(parcel: Parcel): CurrentPlanResponse {
            // Must read exactly what writeToParcel wrote, which is only the SubscriptionPlans
            // fields.
            return CurrentPlanResponse(SubscriptionPlans.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CurrentPlanResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * DataStore preferences key under which the plan is stored as a string.
         */
        val DATA_STORE_KEY: Preferences.Key<String> = stringPreferencesKey("currentPlan")

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentPlanResponse> = Creator()
    }
}
