/*
 * Holds floats in a growable buffer where size counts the filled slots and toArray copies only
 * those.
 */
package app.serialization

import java.util.Arrays

class FloatArrayBuilder : ArrayBuilder() {
    public lateinit var data: FloatArray
    public var size: Int = 0

    override fun size(): Int { return this.size }

    override fun toArray(): Any {
        val copy: FloatArray = Arrays.copyOf(data, size)
        return copy as Any
    }

    /**
     * Grows to the larger of the request and double the length, so 10 slots become 20 for 11 or 25
     * for 25.
     */
    override fun ensureCapacity(capacity: Int) {
        if (data.size < capacity) {
            val newSize: Int = data.size * 2
            val copy: FloatArray = Arrays.copyOf(data, if (capacity > newSize) capacity else newSize)
            data = copy
        }
    }
}
