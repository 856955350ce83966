/*
 * Holds the campaigns screen's root, its card slider pager and a no-data text, each set once by
 * the constructor.
 */
package databinding;

import com.github.islamkhsh.CardSliderViewPager;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/** View binding of fragment_campaigns. */
public final class FragmentCampaignsBinding {
    public final ConstraintLayout root;
    /**
     * A third-party card slider pager rather than a plain ViewPager2.
     */
    public final CardSliderViewPager campaignViewPager;
    public final TextView txtNoData;

    public FragmentCampaignsBinding(ConstraintLayout root, CardSliderViewPager campaignViewPager, TextView txtNoData) {
        this.root = root;
        this.campaignViewPager = campaignViewPager;
        this.txtNoData = txtNoData;
    }
}
