package unnamed

class StringConstant(value: String) : ConstantValue<String>(value) {
	override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType
	/**
	 * Wraps the value in double quotes, e.g. abc renders as "abc".
	 */
	override fun toString(): String = ("\"" + this.value) + "\""
}
