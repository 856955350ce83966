/*
 * Holds the views of the home screen as final fields, set once from the constructor arguments in
 * parameter order. Unlike CampaignDetailsBinding it has no inflate method, so a caller must find
 * every view and pass it in. Nothing is checked for null.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;
import com.ixnolor.patos.ui.views.PatosConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of activity_home. */
public final class ActivityHomeBinding {
    public final ConstraintLayout root;
    /**
     * The login control is a MaImageView, not a Button.
     */
    public final MaImageView btnLogin;
    /**
     * The notifications control is a whole ConstraintLayout rather than a button view;
     * btnNotificationsStatusNew is a separate FrameLayout field.
     */
    public final ConstraintLayout btnNotifications;
    public final FrameLayout btnNotificationsStatusNew;
    public final MaterialButton btnScanQr;
    /**
     * A PatosConstraintLayout, the app's ConstraintLayout subclass.
     */
    public final PatosConstraintLayout containerAccount;
    /**
     * The tab bar is a plain RecyclerView.
     */
    public final RecyclerView customTabBar;
    public final ImageView imgAppLogo;
    public final ImageView imgBottom;
    public final TextView txtAccountName;
    public final TextView txtTitle;
    public final ViewPager2 viewPagerFragmentContainer;

    public ActivityHomeBinding(ConstraintLayout root, MaImageView btnLogin, ConstraintLayout btnNotifications, FrameLayout btnNotificationsStatusNew, MaterialButton btnScanQr, PatosConstraintLayout containerAccount, RecyclerView customTabBar, ImageView imgAppLogo, ImageView imgBottom, TextView txtAccountName, TextView txtTitle, ViewPager2 viewPagerFragmentContainer) {
        this.root = root;
        this.btnLogin = btnLogin;
        this.btnNotifications = btnNotifications;
        this.btnNotificationsStatusNew = btnNotificationsStatusNew;
        this.btnScanQr = btnScanQr;
        this.containerAccount = containerAccount;
        this.customTabBar = customTabBar;
        this.imgAppLogo = imgAppLogo;
        this.imgBottom = imgBottom;
        this.txtAccountName = txtAccountName;
        this.txtTitle = txtTitle;
        this.viewPagerFragmentContainer = viewPagerFragmentContainer;
    }
}
