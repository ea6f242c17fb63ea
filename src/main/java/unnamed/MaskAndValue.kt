/*
 * Exposes a read-only Int mask together with an Int value for implementers.
 */
package unnamed

internal interface MaskAndValue {
    val mask: Int
    val value: Int
}
