/*
 * Declares an empty interface that has no members.
 */
package unnamed

interface Descriptor
