/*
 * Shows menu items as two kinds of row, picked by whether the item has a non-blank title: text
 * rows and icon-only rows. getItemViewType maps each item to TEXT or ICON, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder sizes each row as a fraction of parentWidth. It
 * then shows the selected or normal icon, title colour and status dot according to the item's
 * selected flag, and sends taps to onItemClick. menuItems is filled by the caller and read by
 * position on each bind.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnolor.patos.ks.R
import com.ixnolor.patos.utils.MaImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

class MenuAdapter(
    private val context: Context,
    private val parentWidth: Int,
    @JvmField val onItemClick: (MenuItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for titled rows; the title, icon and status views are looked up once here rather than
     * on every bind.
     */
    inner class MenuTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txtViewTitle)
        val icon: MaImageView = view.findViewById(R.id.imgMenuIcon)
        val iconStatus: MaImageView = view.findViewById(R.id.imgMenuIconStatus)
    }

    inner class MenuIconViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txtViewTitle)
        val icon: MaImageView = view.findViewById(R.id.imgMenuIcon)
        val iconStatus: MaImageView = view.findViewById(R.id.imgMenuIconStatus)
    }

    /**
     * Glide's ALL strategy caches both the downloaded data and the decoded images on disk. It is
     * passed to every icon load below.
     */
    private val diskCacheStrategy = DiskCacheStrategy.ALL

    @JvmField
    var selectedPosition = 0

    /**
     * Null, empty and whitespace-only titles give ICON; for example "  " becomes ICON and "Home"
     * becomes TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (menuItems[position].menuTitle.isNullOrBlank()) {
            ICON
        } else {
            TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TEXT -> {
                holder as MenuTextViewHolder
                val menuItem = menuItems[position]
                // Text rows take 58% of parentWidth; with parentWidth 1000 the row is 580 px wide.
                if (menuItem.menuTitle?.trim().isNullOrEmpty().not()) {
                    val params = holder.itemView.layoutParams
                    params.width = (0.58 * parentWidth).toInt()
                    holder.itemView.layoutParams = params
                }
                holder.title.text = menuItem.menuTitle
                // The branch loads the icon that matches the selected state and also yields the
                // colour resource for the title: white when selected, semi-white otherwise.
                val textColor = if (menuItem.selected) {
                    holder.icon.load(
                        imageUrl = menuItem.iconSelected,
                        diskCacheStrategy = diskCacheStrategy
                    )
                    R.color.white
                } else {
                    holder.icon.load(
                        imageUrl = menuItem.iconNormal,
                        diskCacheStrategy = diskCacheStrategy
                    )
                    R.color.colorSemiWhite
                }

                // getColor turns the colour resource id into the colour value that setTextColor
                // needs.
                holder.title.setTextColor(context.getColor(textColor))

                // The status dot is visible only for the selected item. Its image is still chosen
                // from the same flag, so a reused view always holds the matching drawable.
                holder.iconStatus.visibility =
                    if (menuItem.selected) View.VISIBLE else View.GONE
                holder.iconStatus.load(
                    imageUrl = if (menuItem.selected.not()) {
                        R.drawable.ic_menu_status_circle
                    } else {
                        R.drawable.ic_menu_status_circle_selected
                    },
                    diskCacheStrategy = diskCacheStrategy
                )
                // Set on every bind so that a recycled row reports the item it currently shows.
                holder.itemView.setOnClickListener {
                    onItemClick(menuItem)
                }
            }
            ICON -> {
                holder as MenuIconViewHolder
                val menuItem = menuItems[position]
                // Every icon row except the last takes 15% of parentWidth and the last takes 10%.
                // With parentWidth 1000 and 4 items, positions 0 to 2 get 150 px and position 3
                // gets 100 px.
                if (menuItem.menuTitle?.trim().isNullOrEmpty()) {
                    val params = holder.itemView.layoutParams
                    val weight = if (holder.bindingAdapterPosition != itemCount - 1) {
                        0.15
                    } else {
                        0.10
                    }
                    params.width = (weight * parentWidth).toInt()
                    holder.itemView.layoutParams = params
                }
                if (menuItem.selected) {
                    holder.icon.load(
                        imageUrl = menuItem.iconSelected,
                        diskCacheStrategy = diskCacheStrategy
                    )
                } else {
                    holder.icon.load(
                        imageUrl = menuItem.iconNormal,
                        diskCacheStrategy = diskCacheStrategy
                    )
                }
                holder.iconStatus.visibility =
                    if (menuItem.selected) View.VISIBLE else View.GONE
                holder.iconStatus.load(
                    imageUrl = if (menuItem.selected.not()) {
                        R.drawable.ic_menu_status_circle
                    } else {
                        R.drawable.ic_menu_status_circle_selected
                    },
                    diskCacheStrategy = diskCacheStrategy
                )
                holder.itemView.setOnClickListener {
                    onItemClick(menuItem)
                }
            }
        }
    }

    /**
     * Callers change this list directly; the adapter does not notify RecyclerView of those
     * changes, so the caller must do so.
     */
    @JvmField
    var menuItems = mutableListOf<MenuItem>()

    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * Each view type gets its own layout; any value other than TEXT or ICON falls back to the icon
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEXT -> {
                MenuTextViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_item_menu_text, parent, false)
                )
            }
            ICON -> {
                MenuIconViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_item_menu_icon, parent, false)
                )
            }
            else -> {
                MenuIconViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.list_item_menu_icon, parent, false)
                )
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    companion object {
        const val TEXT = 0
        const val ICON = 1
    }
}
