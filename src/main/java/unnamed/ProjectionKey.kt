/*
 * Empty marker interface; TypeSubstitution.getReplacement takes one as its lookup key.
 */
package unnamed

interface ProjectionKey
