/*
 * Feeds a RecyclerView of settings rows and picks one of four layouts per item from its menuType:
 * 0 is a header, 1 a normal entry, 2 a version line, and any other value an empty spacer.
 * getItemViewType reads menuType from menuItems. onCreateViewHolder inflates the matching layout
 * and wraps it in a binding and holder. onBindViewHolder then copies the item at the same position
 * into that holder's views. Header and normal rows get click listeners built from this adapter and
 * the bound item. menuItems is shared mutable state, so any change to it has to be followed by a
 * RecyclerView notify call.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import bindings.NormalMenuBinding
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.utils.MaImageView
import headerbindings.HeaderMenuBinding
import spacebindings.EmptySpaceBinding
import versionbindings.VersionMenuBinding

/**
 * The context is used only to resolve icon background drawables while binding.
 */
class SettingsMenuAdapter internal constructor(
    private val context: Context,
    @JvmField val onMenuClick: (SettingsMenuItem) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each of these four fields is reassigned every time a row of its type is created, so it holds
     * only the most recent binding; the bind step reads the holder's own binding instead.
     */
    private lateinit var normalMenuBinding: NormalMenuBinding
    private lateinit var headerBinding: HeaderMenuBinding
    private lateinit var emptySpaceBinding: EmptySpaceBinding
    private lateinit var versionBinding: VersionMenuBinding

    /**
     * Position-indexed source for the count, the view types and the bound text; callers may
     * replace or mutate it directly.
     */
    @JvmField
    var menuItems: MutableList<SettingsMenuItem> = ArrayList()

    inner class MenuViewHolder(val binding: NormalMenuBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: HeaderMenuBinding) : RecyclerView.ViewHolder(binding.root)
    inner class EmptySpaceViewHolder(row: View) : RecyclerView.ViewHolder(row)
    inner class VersionViewHolder(val binding: VersionMenuBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Turns a view type into a holder: types 0 to 2 get their own layouts, and every other value,
     * including 3, gets the empty-space layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // header
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_settings_menu_header, parent, false)
                // A header layout without txtHeaderTitle fails here, with the child's resource
                // name in the message, instead of failing later on a null dereference.
                val txtHeaderTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtHeaderTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.txtHeaderTitle)
                    )
                headerBinding = HeaderMenuBinding(view as ConstraintLayout, txtHeaderTitle)
                HeaderViewHolder(headerBinding)
            }
            // normal menu entry
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_settings_normal_menu, parent, false)
                // id reported when a required child view is missing
                var missingId = R.id.imgMenuIcon
                // missingId is advanced just before each lookup, so the exception names the first
                // absent child; if imgMenuIcon is found but imgMenuIconCotainer is not, the
                // message carries imgMenuIconCotainer.
                val imgMenuIcon = ViewBindings.findChildViewById<MaImageView>(view, R.id.imgMenuIcon)
                if (imgMenuIcon != null) {
                    missingId = R.id.imgMenuIconCotainer
                    val imgMenuIconContainer =
                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.imgMenuIconCotainer)
                    if (imgMenuIconContainer != null) {
                        missingId = R.id.txtMenuTitle
                        val txtMenuTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtMenuTitle)
                        if (txtMenuTitle != null) {
                            normalMenuBinding = NormalMenuBinding(
                                view as CardView,
                                imgMenuIcon,
                                imgMenuIconContainer,
                                txtMenuTitle
                            )
                            // The early return skips the throw below, which is reached only when
                            // one of the three lookups came back null.
                            return MenuViewHolder(normalMenuBinding)
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // version
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_menu_version, parent, false)
                val txtVersion = ViewBindings.findChildViewById<TextView>(view, R.id.txtVersion)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.txtVersion)
                    )
                versionBinding = VersionMenuBinding(view as ConstraintLayout, txtVersion)
                VersionViewHolder(versionBinding)
            }
            else -> {
                // Spacer rows need no child views, so the generated inflate is used with
                // attachToParent false, as RecyclerView requires.
                emptySpaceBinding = EmptySpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptySpaceViewHolder(emptySpaceBinding.root)
            }
        }
    }

    /**
     * Dispatches on the holder's view type; each cast relies on onCreateViewHolder having built
     * the matching holder class for that type. Types other than 0 to 3 are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // normal menu entry
            holder.itemViewType == 1 -> {
                val menuViewHolder = holder as MenuViewHolder
                val normalMenuBinding = menuViewHolder.binding
                val settingsItem = menuItems[position]

                // An iconNormal of -1 marks an item without an icon, so no image load is
                // requested.
                if (settingsItem.iconNormal != -1) {
                    normalMenuBinding.imgMenuIcon.load(settingsItem.iconNormal)
                }
                // A backgroundColor of -1 means no background; setting it to null keeps a recycled
                // holder from showing the previous item's background.
                if (settingsItem.backgroundColor != -1) {
                    normalMenuBinding.imgMenuIconContainer.background =
                        ContextCompat.getDrawable(
                            context,
                            settingsItem.backgroundColor
                        )
                } else {
                    normalMenuBinding.imgMenuIconContainer.background = null
                }
                normalMenuBinding.txtMenuTitle.text = settingsItem.menuTitle

                // The listener receives this adapter and the item bound at this position, and it
                // is replaced on each bind, so a recycled row clicks as its current item.
                menuViewHolder.itemView.setOnClickListener(
                    SettingsItemClickListener(
                        (this),
                        settingsItem
                    )
                )

            }
            // version
            holder.itemViewType == 2 -> {
                val versionViewHolder = holder as VersionViewHolder
                val versionBinding = versionViewHolder.binding
                val settingsItem = menuItems[position]

                // Version rows reuse menuTitle as their displayed text.
                versionBinding.txtVersion.text = settingsItem.menuTitle
            }
            // empty space
            holder.itemViewType == 3 -> {
                val emptyViewHolder = holder as EmptySpaceViewHolder
                val settingsItem = menuItems[position]
            }
            // header
            holder.itemViewType == 0 -> {
                val menuViewHolder = holder as HeaderViewHolder
                val headerBinding = menuViewHolder.binding
                val settingsItem = menuItems[position]

                headerBinding.txtHeaderTitle.text = settingsItem.menuTitle

                // Header rows are clickable too, through a separate listener class that receives
                // the same adapter and item.
                menuViewHolder.itemView.setOnClickListener(
                    SettingsHeaderClickListener(
                        (this),
                        settingsItem
                    )
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * menuType doubles as the view type, so it has to be between 0 and 3 for onBindViewHolder to
     * recognize it.
     */
    override fun getItemViewType(position: Int): Int = menuItems[position].menuType

}
