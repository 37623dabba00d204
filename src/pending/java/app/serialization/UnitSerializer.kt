/*
 * Serializes Kotlin's Unit by forwarding the descriptor, serialize and deserialize to one
 * UnitSerialDelegate.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {
    /**
     * Created once with the object, so every call shares this delegate.
     */
    val unitDelegate: UnitSerialDelegate = UnitSerialDelegate()

    override val descriptor: SerialDescriptor
        get() = unitDelegate.descriptor

    override fun serialize(encoder: Encoder, value: Unit) { unitDelegate.serialize(encoder, value) }

    override fun deserialize(decoder: Decoder) { unitDelegate.deserialize(decoder) }
}
