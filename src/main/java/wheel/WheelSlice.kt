/*
 * @JvmField makes both plain public fields for Java callers, without getters.
 */
package wheel

/** One slice of the prize wheel: its text and its colour (ARGB). */
class WheelSlice {
    @JvmField
    var title: String = ""

    @JvmField
    var color: Int = 0
}
