/*
 * Serializer for PapPreSignRequest, written as two required string elements, plan_id and
 * consent_version. Encoding writes both fields unconditionally. Decoding collects the elements in
 * input order and marks each one in a bit mask, then rejects input missing either element. The
 * element indices 0 and 1 come from the descriptor's element order.
 */
package app.data.payment

import com.prirozo.app.data.payment.PapPreSignRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PapPreSignRequestSerializer : KSerializer<PapPreSignRequest> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.prirozo.app.data.payment.PapPreSignRequest") {
    element("plan_id", String.serializer().descriptor, isOptional = false)
    // Unlike CreateOrderRequest, consent_version here is a required, non-null string.
    element("consent_version", String.serializer().descriptor, isOptional = false)
  }

  override fun serialize(encoder: Encoder, `value`: PapPreSignRequest) {
    val descriptor_ = descriptor
    val output = encoder.beginStructure(descriptor_)
    output.encodeStringElement(descriptor_, 0, value.planId)
    output.encodeStringElement(descriptor_, 1, value.consentVersion)
    output.endStructure(descriptor_)
  }

  override fun deserialize(decoder: Decoder): PapPreSignRequest {
    val descriptor_ = descriptor
    val input = decoder.beginStructure(descriptor_)
    var index = 0
    var field0: String?
    field0 = null
    // Bit 0x1 marks plan_id and 0x2 consent_version.
    var seen0 = 0
    var field1: String?
    field1 = null
    var done = false
    while (!done) {
      // Keys may arrive in any order; -1 means no elements remain.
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
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    input.endStructure(descriptor_)
    // both fields are required
    if ((seen0 and 0x3) != 0x3) throwMissingFieldException(seen0, 0x3, descriptor_)
    // Both !! are guaranteed by the mask check above.
    return PapPreSignRequest(planId = field0!!, consentVersion = field1!!)
  }
}
