/*
 * Describes a JSON array as a list structure with one element slot. Name, kind and nullability are
 * fixed here, while element index lookup and element descriptors come from listDescriptor, which
 * is built over the descriptor of ClearFlagEffect. Optional and annotation queries still pass the
 * index through listDescriptor before answering false or an empty list.
 */
package json.serial

import app.serialization.ListLikeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * 作用：JsonArray 的描述符；类型名固定为 "kotlinx.serialization.json.JsonArray"，
 * 元素相关的查询交给元素为 JsonElement 的列表描述符。
 */
object JsonArrayDescriptor : SerialDescriptor {
    val listDescriptor = ListLikeDescriptor(ClearFlagEffect.descriptor, 1)

    override val serialName: String = "kotlinx.serialization.json.JsonArray"
    override val isNullable: Boolean get() = false
    override val elementsCount: Int get() = 1

    override fun getElementIndex(name: String): Int {
        return listDescriptor.getElementIndex(name)
    }

    /**
     * Answers with the index as text without consulting listDescriptor, so index 0 gives "0".
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun isElementOptional(index: Int): Boolean {
        // 由列表描述符校验索引
        listDescriptor.isElementOptional(index)
        return false
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        // 由列表描述符校验索引
        listDescriptor.getElementAnnotations(index)
        return emptyList()
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return listDescriptor.getElementDescriptor(index)
    }

    override val kind: SerialKind get() = StructureKind.LIST
    override val annotations: List<Annotation> get() = emptyList()
    override val isInline: Boolean get() = false
}
