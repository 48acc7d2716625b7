package unnamed

/**
 * Renders a JvmType as a JVM descriptor: I, Ljava/lang/String;, [I; a null primitive is V.
 */
object TypeRenderer {
	fun render(type: JvmType): String = when (type) {
		is JvmType.Primitive -> type.primitiveType?.desc ?: "V"
		is JvmType.ObjectType -> "L" + type.internalName + ";"
		is JvmType.ArrayType -> "[" + render(type.elementType)
	}
}
