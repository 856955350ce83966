/*
 * Lists notifications with a title, timestamp, icon and an unread marker. Winner notifications get
 * an extra line naming the winner and the gift. setNotifications replaces the list and redraws all
 * rows. As in the campaign slider, onCreateViewHolder stores each new binding in a shared field,
 * which the new holder copies. onBindViewHolder fills that holder from the notification at its
 * position and sends taps to onItemClick.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.OpenType
import app.common.StorageLocator
import app.common.hideView
import app.common.showView
import app.model.Notification2
import databinding.NotificationItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat

class NotificationAdapter(
    private val context: Context,
    @JvmField val onItemClick: (Notification2) -> Unit,
)
    : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>(), KoinComponent{

    private val imageResolver by inject<StorageLocator>()
    private lateinit var binding: NotificationItemBinding
    /**
     * Assigning this field directly skips the refresh; setNotifications both assigns and notifies.
     */
    @JvmField var notifications: List<Notification2> = mutableListOf()

    fun setNotifications(notifications: List<Notification2>) {
        this.notifications = notifications
        // Tells RecyclerView that the whole list may have changed, so every visible row is bound
        // again.
        notifyDataSetChanged()
    }

    inner class NotificationViewHolder(view: View): RecyclerView.ViewHolder(view){
        // Binding of the view this holder was created for
        val itemBinding: NotificationItemBinding = binding
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        binding =
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        // The gift status marker is shown only while the notification is unseen.
        if(notification.seen){
            holder.itemBinding.giftStatusContainer.hideView()
        }else {
            holder.itemBinding.giftStatusContainer.showView()
        }
        if(notification.type == OpenType.OPEN_WINNERS.type){
            holder.itemBinding.txtWinnerDescription.visibility = View.VISIBLE
            // Shows "name surname, phone" and then the gift title on the next line. A missing
            // userDetails or gift prints as "null" through Kotlin string templates.
            holder.itemBinding.txtWinnerDescription.text = "${notification.userDetails?.name} ${notification.userDetails?.surname}, ${notification.userDetails?.phone}\n${notification.gift?.title}"
        } else {
            // Hidden for other types, so a recycled row does not keep a winner line from an
            // earlier bind.
            holder.itemBinding.txtWinnerDescription.visibility = View.GONE
        }
        holder.itemBinding.txtNotificationTitle.text = notification.title
        // Shows a two-digit day and month, a four-digit year and the time on a 24-hour clock.
        holder.itemBinding.txtNotificationDateWon.text = SimpleDateFormat("dd.MM.yyyy HH:mm").format(notification.date)
        holder.itemBinding.imgNotificationIcon.load(
            imageUrl = imageResolver.getDrawableUrl(notification.image)
        )
        // The listener is set again on every bind so that a reused row reports its current
        // notification.
        holder.itemView.setOnClickListener {
            onItemClick(notification)
        }
    }
}
