package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * The constructor of a captured type: a key that holds the projection it captured.
 */
class CapturedTypeConstructor(val projection: TypeProjection) : ProjectionKey
