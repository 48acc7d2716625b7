/*
 * Models JVM types as a sealed set of forms: primitive, object by internal name, and array of an
 * element type. Their text comes from TypeRenderer. The companion holds shared Primitive instances
 * for eight primitive types.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

sealed class JvmType {
	class Primitive(val primitiveType: JvmPrimitiveType?) : JvmType()
	class ObjectType(val internalName: String) : JvmType()
	class ArrayType(val elementType: JvmType) : JvmType()
	override fun toString(): String = TypeRenderer.render(this)
	companion object {
		val BOOLEAN = JvmType.Primitive(JvmPrimitiveType.BOOLEAN)
		val CHAR = JvmType.Primitive(JvmPrimitiveType.CHAR)
		val BYTE = JvmType.Primitive(JvmPrimitiveType.BYTE)
		val SHORT = JvmType.Primitive(JvmPrimitiveType.SHORT)
		val INT = JvmType.Primitive(JvmPrimitiveType.INT)
		val FLOAT = JvmType.Primitive(JvmPrimitiveType.FLOAT)
		val LONG = JvmType.Primitive(JvmPrimitiveType.LONG)
		val DOUBLE = JvmType.Primitive(JvmPrimitiveType.DOUBLE)
	}
}
