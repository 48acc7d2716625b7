/*
 * Finds a resource through this class's loader, falling back to the system loader; it returns null
 * if neither has it.
 */
package unnamed

import java.io.InputStream

class ResourceLoader internal constructor() {
	fun getResourceStream(path: String): InputStream? = javaClass.classLoader?.getResourceAsStream(path) ?: ClassLoader.getSystemResourceAsStream(path)
}
