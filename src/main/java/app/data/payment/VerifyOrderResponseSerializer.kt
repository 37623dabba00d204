/*
 * Maps VerifyOrderResponse to a structure with success, is_member, expires_at and message, of
 * which only success is required. Deserialize loops over the element indices the decoder reports
 * and tracks which ones it read in a bitmask. Optional fields that are absent fall back to false
 * or null. Serialize always writes success; it writes the other fields only when they differ from
 * those defaults or when the encoder asks for defaults.
 */
package app.data.payment

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object VerifyOrderResponseSerializer : GeneratedSerializer<VerifyOrderResponse> {
    /**
     * Element indices 0 to 3 here must match the when branches in deserialize and the encode calls
     * in serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prirozo.app.data.payment.VerifyOrderResponse") { element("success", Boolean.serializer().descriptor, isOptional = false)
        element("is_member", Boolean.serializer().descriptor, isOptional = true)
        element("expires_at", Long.serializer().nullable.descriptor, isOptional = true)
        element("message", String.serializer().nullable.descriptor, isOptional = true) }

    /**
     * The nullable serializers for expires_at and message let an explicit null be read or written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), Boolean.serializer(), Long.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): VerifyOrderResponse {
        val descriptor = descriptor
        // These starting values act as defaults: an absent is_member stays false, and an absent
        // expires_at or message stays null, matching the data class defaults.
        var expiresAt: Long? = null
        var message: String? = null
        var success = false
        var isMember = false
        // Bits 1, 2, 4 and 8 mark success, is_member, expires_at and message; only bit 1 is
        // checked after the loop.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    success = composite.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    isMember = composite.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // An explicit null in the input leaves expiresAt null, the same result as an
                    // absent key.
                    expiresAt = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), expiresAt)
                    seen = seen or 4
                }
                3 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), message)
                    seen = seen or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // Only "success" is required
        if ((seen and 1) != 1) {
            // Example: input with only is_member set to true gives seen == 2, so 2 and 1 is 0 and
            // success is reported missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        return VerifyOrderResponse(success, isMember, expiresAt, message)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: VerifyOrderResponse) {
        val desc = VerifyOrderResponseSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeBooleanElement(desc, 0, value.success)
        // Example: when defaults are not encoded, a false isMember is skipped, so a response with
        // success true and nothing else serializes to only the success element.
        if (output.shouldEncodeElementDefault(desc, 1) || value.isMember) output.encodeBooleanElement(desc, 1, value.isMember)
        // expires_at and message are written, possibly as null, only when they are non-null or
        // when the encoder requests defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.expiresAt != null) output.encodeNullableSerializableElement(desc, 2, Long.serializer(), value.expiresAt)
        if (output.shouldEncodeElementDefault(desc, 3) || value.message != null) output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.message)
        output.endStructure(desc)
    }
}
