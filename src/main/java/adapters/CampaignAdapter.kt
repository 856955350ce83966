/*
 * Feeds a card slider with campaigns, showing each one's image, title and end date and passing
 * taps on a card to onItemClick. Each call to onCreateViewHolder inflates a new binding into the
 * shared binding field. The view holder copies that field when it is constructed, so each holder
 * keeps the binding made for it. bindItem then fills that binding from the campaign at the
 * requested position in campaigns.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.islamkhsh.CardSliderAdapter
import app.common.StorageLocator
import app.model.Campaign
import databinding.CampaignItemBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.SimpleDateFormat

class CampaignAdapter(
    context: Context,
    @JvmField val onItemClick: (Campaign) -> Unit
) : CardSliderAdapter<CampaignAdapter.CampaignViewHolder>(), KoinComponent {

    private val imageResolver by inject<StorageLocator>()

    lateinit var binding: CampaignItemBinding
    /**
     * Assigning a new list does not refresh the slider on its own; getItemCount and bindItem both
     * read whatever list is here at the time.
     */
    var campaigns = listOf<Campaign>()

    override fun getItemCount(): Int {
        return campaigns.size
    }


    override fun bindItem(holder: CampaignViewHolder, position: Int) {
        val campaign = campaigns[position]

        holder.itemBinding.imageViewCampaign.load(
            imageUrl = imageResolver.getDrawableUrl(campaign.image)
        )
        holder.itemBinding.txtCampaignTitle.text = campaign.title
        // The pattern gives the day without padding, the full month name and a four-digit year, in
        // the device's default locale.
        holder.itemBinding.txtCampaignDate.text = SimpleDateFormat("d MMMM yyyy").format(campaign.validTo)
        // The listener is set again on every bind so that a recycled card reports the campaign it
        // now shows, not an earlier one.
        holder.itemView.setOnClickListener {
            onItemClick(campaign)
        }
    }

    inner class CampaignViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Binding of the view this holder was created for
        val itemBinding: CampaignItemBinding = binding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        // This assignment must come before the holder is built, because the holder's initializer
        // copies this field.
        binding =
            CampaignItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignViewHolder(binding.root)
    }
}
