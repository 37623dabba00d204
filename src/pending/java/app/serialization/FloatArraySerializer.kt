/*
 * Serializes a FloatArray element by element through a FloatArrayBuilder: toBuilder starts a
 * buffer from an existing array, readElement appends each decoded float, and writeContent writes
 * only the first size floats.
 */
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

class FloatArraySerializer(serializer: KSerializer<Float>) : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(serializer) {
    public companion object {
        public val INSTANCE: FloatArraySerializer = FloatArraySerializer(AnimationStatus)
    }

    override fun sizeOf(array: FloatArray): Int { return array.size }

    /**
     * Appends at index size and then bumps size, after ensureCapacity has made room.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: FloatArrayBuilder) {
        val value: Float = decoder.decodeFloatElement(descriptor, index)
        builder.ensureCapacity()
        val bufData: FloatArray = builder.data
        val bufSize: Int = builder.size
        builder.size = bufSize + 1
        bufData[bufSize] = value
    }

    override fun empty(): FloatArray { return FloatArray(0) }

    override fun toBuilder(array: FloatArray): FloatArrayBuilder {
        val builder: FloatArrayBuilder = FloatArrayBuilder()
        builder.data = array
        builder.size = array.size
        // An array shorter than 10 is copied into a new buffer of at least 10 slots, while a
        // longer one is used as it is, not copied.
        builder.ensureCapacity(10)
        return builder
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        for (i: Int in 0 until size) {
            val v: Float = content[i]
            encoder.encodeFloatElement(descriptor, i, v)
        }
    }
}
