/*
 * Moshi adapter for CurrentPlanResponse, which has a single key, subscriptionPlans. fromJson skips
 * unknown keys and records in a bit mask whether subscriptionPlans was seen. It builds the
 * response directly when the key was present, or through a cached reflective constructor that
 * applies the default when it was absent. toJson always writes the key.
 */
package com.dalmedor.core.user.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CurrentPlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentPlanResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptionPlans")

    private val subscriptionPlansAdapter: JsonAdapter<SubscriptionPlans> =
        moshi.adapter<SubscriptionPlans>(SubscriptionPlans::class.java, emptySet(), "subscriptionPlans")


    /**
     * Filled on the first decode that lacks subscriptionPlans and reused afterward.
     */
    @Volatile
    private var constructorRef: Constructor<CurrentPlanResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CurrentPlanResponse)"

    override fun fromJson(reader: JsonReader): CurrentPlanResponse {
        reader.beginObject()

        var subscriptionPlans: SubscriptionPlans? = null
        // Bit 0 is cleared when subscriptionPlans is read, and the other bits stay set.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null value throws, while a missing key falls through to the default.
                    subscriptionPlans = subscriptionPlansAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriptionPlans",
                            "subscriptionPlans",
                            reader
                        )
                    mask = mask and 0x1.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with bit 0 cleared, which means the key was present.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CurrentPlanResponse(
                subscriptionPlans = subscriptionPlans as SubscriptionPlans
            )
        }
        // The property was absent; the synthetic constructor fills in its default from the mask
        val localConstructor =
            constructorRef ?: CurrentPlanResponse::class.java.getDeclaredConstructor(
                SubscriptionPlans::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Here subscriptionPlans is null and mask is -1, so bit 0 tells the constructor to use
        // SubscriptionPlans(). The final null fills the marker parameter.
        return localConstructor.newInstance(
            subscriptionPlans,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentPlanResponse?) {
        // Rejects null rather than writing JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("subscriptionPlans")
        subscriptionPlansAdapter.toJson(writer, value.subscriptionPlans)

        writer.endObject()
    }
}
