/*
 * Declares an interface with no members; DEFAULT is one shared anonymous instance.
 */
package unnamed

interface MessageSink {
	companion object {
		val DEFAULT: MessageSink = object : MessageSink {}
	}
}
