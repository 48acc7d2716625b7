/*
 * Implements TypeSystem with the given message sink and the default overriding utility.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

class DefaultStrategy(override val messageSink: MessageSink) : TypeSystem {
	override val overridingUtil: OverridingUtil = OverridingUtil.DEFAULT
}
