/*
 * Declares an empty interface that other types implement purely as a tag.
 */
package fragment

interface QuaternaryMarker
