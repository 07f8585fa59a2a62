/*
 * Reads and writes User as a JSON object with the keys id, email, emailSignature, gmail and
 * training, passing each value to an adapter obtained from the Moshi instance. fromJson walks the
 * object once and clears one bit of an int mask for each known key it reads. It then calls the
 * User constructor directly, or, when keys were missing, a reflectively found constructor that
 * also takes the mask. toJson writes all five keys in a fixed order.
 */
package com.dalmedor.core.user.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "emailSignature", "gmail", "training")

    /**
     * Shared by id, email and emailSignature.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val gmailAdapter: JsonAdapter<Gmail?> = moshi.adapter(Gmail::class.java, emptySet(), "gmail")

    private val trainingAdapter: JsonAdapter<Training?> = moshi.adapter(Training::class.java, emptySet(), "training")

    /**
     * Set after the first reflective lookup so later decodes with missing keys skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()

        var id: String? = null
        var email: String? = null
        var emailSignature: String? = null
        var gmail: Gmail? = null
        var training: Training? = null
        // Starts with every bit set, and bit n is cleared when the key at options index n is read,
        // so bits still set mark absent keys.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys that are not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws here, unlike an absent key, which only leaves
                    // its bit set.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    emailSignature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("emailSignature", "emailSignature", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    gmail = gmailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gmail", "gmail", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    training = trainingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("training", "training", reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 has only the low five bits cleared, so this holds only when all five keys
        // appeared. For example, with only id and email the mask is 0xfffffffc and the reflective
        // path below runs.
        if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return User(
                id = id as String,
                email = email as String,
                emailSignature = emailSignature as String,
                gmail = gmail as Gmail,
                training = training as Training
            )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults from the mask
        val localConstructor = constructorRef ?: User::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Gmail::class.java,
            Training::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Passes the fields that are still null along with the mask, whose set bits mark which
        // arguments the constructor must replace. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            email,
            emailSignature,
            gmail,
            training,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {

        // A null User is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")


        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("email")
        stringAdapter.toJson(writer, value.email)

        writer.name("emailSignature")
        stringAdapter.toJson(writer, value.emailSignature)

        writer.name("gmail")
        gmailAdapter.toJson(writer, value.gmail)

        writer.name("training")
        trainingAdapter.toJson(writer, value.training)

        writer.endObject()
    }
}
