/*
 * Binds one notification list item: an icon, a title, the won date, a winner description and a
 * gift status view. inflate() creates the item from its layout and finds the children by id, and
 * the constructor stores them.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixnolor.patos.utils.MaImageView;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixnolor.patos.ks.R;

/** View binding of list_item_notification. */
public final class NotificationItemBinding {
    public final ConstraintLayout root;
    /**
     * Kept as plain View, so any view class in the layout fits.
     */
    public final View giftStatusContainer;
    public final MaImageView imgNotificationIcon;
    public final TextView txtNotificationDateWon;
    public final TextView txtNotificationTitle;
    public final TextView txtWinnerDescription;

    public NotificationItemBinding(ConstraintLayout root, View giftStatusContainer, MaImageView imgNotificationIcon, TextView txtNotificationDateWon, TextView txtNotificationTitle, TextView txtWinnerDescription) {
        this.root = root;
        this.giftStatusContainer = giftStatusContainer;
        this.imgNotificationIcon = imgNotificationIcon;
        this.txtNotificationDateWon = txtNotificationDateWon;
        this.txtNotificationTitle = txtNotificationTitle;
        this.txtWinnerDescription = txtWinnerDescription;
    }

    /**
     * LayoutInflater returns the inflated item only when attachToParent is false; when it is true
     * it returns parent, and the cast and lookups below then work on parent.
     */
    public static NotificationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_notification, parent, attachToParent);
        // findChildViewById searches the root's children, not root itself, and gives null for an
        // absent id; a view of another class makes its cast throw ClassCastException.
        return new NotificationItemBinding((ConstraintLayout) view, ViewBindings.findChildViewById(view, R.id.giftStatusContainer), (MaImageView) ViewBindings.findChildViewById(view, R.id.imgNotificationIcon), (TextView) ViewBindings.findChildViewById(view, R.id.txtNotificationDateWon), (TextView) ViewBindings.findChildViewById(view, R.id.txtNotificationTitle), (TextView) ViewBindings.findChildViewById(view, R.id.txtWinnerDescription));
    }
}
