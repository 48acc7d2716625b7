/*
 * Wraps a string as a constant typed as the module's built-in String type; toString adds double
 * quotes without escaping the content.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class StringConstant(value: String) : ConstantValue<String>(value) {
	override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType
	override fun toString(): String = "\"" + value + "\""
}
