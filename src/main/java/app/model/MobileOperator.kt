/*
 * Mobile operator with number prefixes; Jackson skips uuid and icon, and icon defaults to the app
 * logo drawable.
 */
package app.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.ixnolor.patos.ks.R

data class MobileOperator(
    @field:JsonIgnore var uuid: String = "",
    var name: String = "",
    var prefixes: List<String> = emptyList(),
    @field:JsonIgnore var icon: Int = R.drawable.app_logo
) {
    companion object {
        const val nodeName = "mobileOperators"
    }
}
