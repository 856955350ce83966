/*
 * Parses a link once, at construction, and keeps its parts as read-only values.
 */
package app.links

import android.net.Uri

/** A link split into the key it is stored under (scheme, host and path), its query as the value and its fragment as the extra. */
class UriData(link: String) {
    private val uri: Uri = Uri.parse(link)
    /**
     * A null path adds nothing, so a link with only scheme and host gets a key ending at the host.
     * Query and fragment never enter the key.
     */
    val key: String = "${uri.scheme}://${uri.host}${uri.path ?: ""}"
    val value: String? = uri.query
    val extra: String? = uri.fragment

    override fun toString(): String = uri.toString()
}
