/*
 * Exposes an overriding utility and a message sink; DEFAULT is a DefaultStrategy built with
 * MessageSink.DEFAULT.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

interface TypeSystem : TypeSystemBase {
	val overridingUtil: OverridingUtil
	val messageSink: MessageSink
	companion object {
		val DEFAULT: DefaultStrategy = DefaultStrategy(MessageSink.DEFAULT)
	}
}
