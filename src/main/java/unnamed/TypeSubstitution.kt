/*
 * Abstract lookup from a ProjectionKey to a TypeProjection, possibly null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeProjection

abstract class TypeSubstitution {
	abstract fun getReplacement(key: ProjectionKey): TypeProjection?
}
