/*
 * Describes a subscription plan and writes it into a Parcel field by field, and Creator reads the
 * same sequence back. The write order and the read order must stay identical.
 */
package com.dalmedor.core.user.response

import android.os.Parcel
import android.os.Parcelable

import com.dalmedor.core.user.model.PlanDetail
import com.dalmedor.core.user.model.PlanType

data class SubscriptionPlans(
    val planId: PlanType = PlanType.NONE,
    val planName: String = "",
    val planDetails: List<PlanDetail> = emptyList(),
    val planExpiry: Long = 0L,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by name and restored with valueOf, which throws for a name that PlanType lacks.
        parcel.writeString(planId.name)
        parcel.writeString(planName)
        // The count is written first so the reader knows how many PlanDetail entries follow.
        parcel.writeInt(planDetails.size)
        for (detail in planDetails) {
            detail.writeToParcel(parcel, flags)
        }
        parcel.writeLong(planExpiry)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubscriptionPlans> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPlans {
            // Each !! throws if its string slot was null, which writeToParcel never writes for
            // these two fields.
            val planId = PlanType.valueOf(parcel.readString()!!)
            val planName = parcel.readString()!!
            val size = parcel.readInt()
            val planDetails = ArrayList<PlanDetail>(size)
            var index = 0
            // Reads exactly size entries, so with size 0 the loop is skipped and the list stays
            // empty.
            while (index != size) {
                planDetails.add(PlanDetail.CREATOR.createFromParcel(parcel))
                index++
            }
            val planExpiry = parcel.readLong()
            return SubscriptionPlans(planId, planName, planDetails, planExpiry)
        }

        override fun newArray(size: Int): Array<SubscriptionPlans?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPlans> = Creator()
    }
}
