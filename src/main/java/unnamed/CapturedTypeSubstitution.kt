/*
 * Replaces each captured type constructor with the projection it captured, and a star projection
 * becomes an out-projection of its type; any other key gets null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class CapturedTypeSubstitution : TypeSubstitution() {
	override fun getReplacement(key: ProjectionKey): TypeProjection? {
		if (key !is CapturedTypeConstructor) {
			return null
		}
		if (key.projection.isStarProjection) {
			return TypeProjectionImpl(Variance.OUT_VARIANCE, key.projection.type)
		}
		return key.projection
	}
}
