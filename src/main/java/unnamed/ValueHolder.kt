/*
 * A typed node that also carries a descriptor.
 */
package unnamed

interface ValueHolder : TypedNode {
    val descriptor: Descriptor
}
