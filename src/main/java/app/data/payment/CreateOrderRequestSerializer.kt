/*
 * Hand-written kotlinx.serialization serializer that maps CreateOrderRequest to an object with the
 * keys plan_id, payment_method and consent_version. Encoding always writes the two strings. It
 * writes consent_version only when that value is non-null or the format asks for default values.
 * Decoding reads elements in whatever order the format reports them and records each one in a bit
 * mask. It throws a missing-field error unless both required bits are set. The descriptor's
 * element order fixes the indices 0 to 2 that serialize and deserialize both hard-code, so the
 * three must change together.
 */
package app.data.payment

import com.prirozo.app.data.payment.CreateOrderRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object CreateOrderRequestSerializer : KSerializer<CreateOrderRequest> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prirozo.app.data.payment.CreateOrderRequest") {
    element("plan_id", String.serializer().descriptor, isOptional = false)
    element("payment_method", String.serializer().descriptor, isOptional = false)
    // isOptional = true lets input omit this key; field2 then keeps its initial null.
    element("consent_version", String.serializer().nullable.descriptor, isOptional = true)
  }

  override fun serialize(encoder: Encoder, `value`: CreateOrderRequest) {
    val descriptor_ = descriptor
    val output = encoder.beginStructure(descriptor_)
    output.encodeStringElement(descriptor_, 0, value.planId)
    output.encodeStringElement(descriptor_, 1, value.paymentMethod)
    // With encodeDefaults off and a null consentVersion, the key is left out of the output
    // entirely rather than written as null.
    val shouldEncode0 = output.shouldEncodeElementDefault(descriptor_, 2)
    if (shouldEncode0 || value.consentVersion != null) output.encodeNullableSerializableElement(descriptor_, 2, String.serializer(), value.consentVersion)
    output.endStructure(descriptor_)
  }

  override fun deserialize(decoder: Decoder): CreateOrderRequest {
    val descriptor_ = descriptor
    val input = decoder.beginStructure(descriptor_)
    var index = 0
    var field0: String?
    field0 = null
    // Bit 0x1 marks plan_id, 0x2 payment_method and 0x4 consent_version; a repeated key sets the
    // same bit again and its later value overwrites the earlier one.
    var seen0 = 0
    var field1: String?
    field1 = null
    var field2: String?
    field2 = null
    var done = false
    while (!done) {
      // Returns the next element index in input order, or -1 once the structure is exhausted,
      // which ends the loop.
      index = input.decodeElementIndex(descriptor_)
      when (index) {
        -1 -> done = true
        0 -> {
          field0 = input.decodeStringElement(descriptor_, 0)
          seen0 = seen0 or 0x1
        }
        1 -> {
          field1 = input.decodeStringElement(descriptor_, 1)
          seen0 = seen0 or 0x2
        }
        2 -> {
          // The current field2 is passed as the previous value; the result simply replaces it.
          field2 = input.decodeNullableSerializableElement(descriptor_, 2, String.serializer(), field2)
          seen0 = seen0 or 0x4
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    input.endStructure(descriptor_)
    // plan_id and payment_method are required
    if ((seen0 and 0x3) != 0x3) throwMissingFieldException(seen0, 0x3, descriptor_)
    // The !! cannot fail here, because the mask check above guarantees both fields were assigned.
    return CreateOrderRequest(planId = field0!!, paymentMethod = field1!!, consentVersion = field2)
  }
}
