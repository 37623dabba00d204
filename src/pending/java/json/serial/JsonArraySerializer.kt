/*
 * Reads and writes a JsonArray as a list whose elements are handled by ClearFlagEffect, and
 * rejects any decoder or encoder that the verify helpers refuse.
 */
package json.serial

import app.serialization.ListLikeDescriptor
import app.serialization.ListLikeSerializer
import jsonutil.verifyJsonDecoder
import jsonutil.verifyJsonEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// JsonArray 的序列化器：按列表逐个元素读写 JsonElement。
object JsonArraySerializer : KSerializer<JsonArray> {
    override val descriptor: SerialDescriptor = JsonArrayDescriptor
    
    override fun deserialize(decoder: Decoder): JsonArray {
        // 确保这是 JSON 解码器
        decoder.verifyJsonDecoder()
        val elementSerializer = ClearFlagEffect
        // Decoding goes through ListLikeSerializer, and the resulting list is wrapped unchanged
        // into a JsonArray.
        val list = ListLikeSerializer(elementSerializer, 0).deserialize(decoder) as List<JsonElement>
        return JsonArray(list)
    }
    
    override fun serialize(encoder: Encoder, value: JsonArray) {
        // 确保这是 JSON 编码器
        encoder.verifyJsonEncoder()
        val elementSerializer = ClearFlagEffect
        val listDescriptor = ListLikeDescriptor(elementSerializer.descriptor, 1)
        val size = value.size
        // Encoding is done by hand: one structure is opened, each element is written at its
        // position index, and the structure is closed, so an empty array writes only the begin and
        // the end.
        val composite = encoder.beginStructure(listDescriptor)
        val iterator = value.iterator()
        // The iterator advances in step with i, so the element written at index i is the array's
        // i-th item.
        for (i in 0 until size) {
            composite.encodeSerializableElement(listDescriptor, i, elementSerializer, iterator.next())
        }
        composite.endStructure(listDescriptor)
    }
}
