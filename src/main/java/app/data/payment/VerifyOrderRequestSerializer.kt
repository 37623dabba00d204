/*
 * Converts VerifyOrderRequest to and from a two-field structure named order_id and plan_id. The
 * descriptor fixes the element names and their order. Deserialize handles whichever indices the
 * decoder reports and records each field it reads in a bitmask. Serialize writes both fields in
 * descriptor order. Both fields are mandatory in each direction.
 */
package app.data.payment

import com.prirozo.app.data.payment.VerifyOrderRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object VerifyOrderRequestSerializer : GeneratedSerializer<VerifyOrderRequest> {
    /**
     * Index 0 is order_id and index 1 is plan_id; deserialize and serialize both rely on these
     * indices, so reordering elements here breaks both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prirozo.app.data.payment.VerifyOrderRequest") { element("order_id", String.serializer().descriptor, isOptional = false)
        element("plan_id", String.serializer().descriptor, isOptional = false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): VerifyOrderRequest {
        val descriptor = descriptor
        var orderId: String? = null
        var planId: String? = null
        // Bit 1 marks order_id and bit 2 marks plan_id; a complete request ends with seen == 3.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var flag = true
        while (flag) {
            // Fields may arrive in any order; the loop ends only on DECODE_DONE, and any index
            // other than 0 or 1 is rejected.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    orderId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    planId = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) {
            // Example: input with only order_id gives seen == 1, so 1 and 3 is 1, not 3, and
            // plan_id is reported missing.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The bitmask check above ensures both variables were assigned, so these non-null
        // assertions hold.
        return VerifyOrderRequest(orderId!!, planId!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: VerifyOrderRequest) {
        // Neither element has a default, so both are written unconditionally.
        val desc = VerifyOrderRequestSerializer.descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.orderId)
        output.encodeStringElement(desc, 1, value.planId)
        output.endStructure(desc)
    }
}
