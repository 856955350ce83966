package app.model

import com.fasterxml.jackson.annotation.JsonIgnore as Identifier
import com.ixnolor.patos.ks.R

/**
 * With no icon given, the app logo drawable is used.
 */
data class MobileOperator(
    @field:Identifier var uuid: String = "",
    var name: String = "",
    var prefixes: List<String> = emptyList(),
    @field:Identifier var icon: Int = R.drawable.app_logo
) {
    companion object {
        const val nodeName = "mobileOperators"
    }
}
