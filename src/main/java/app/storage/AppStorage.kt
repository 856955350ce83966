/*
 * Writes string entries to Hawk, which must be initialized before put is called.
 */
package app.storage

import com.orhanobut.hawk.Hawk

/** The app's key-value store (Hawk) under the name the link callback writes to. */
object AppStorage {
    @JvmStatic
    fun put(key: String, value: String) {
        Hawk.put(key, value)
    }
}
