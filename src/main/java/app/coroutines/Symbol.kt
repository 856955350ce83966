/*
 * toString wraps the name in angle brackets, so Symbol("DONE") prints <DONE>.
 */
package app.coroutines

/**
 * A unique marker object, printed as its name.
 */
class Symbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
