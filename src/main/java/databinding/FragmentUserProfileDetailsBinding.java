/*
 * Binds the user profile details screen: text views for contact, personal and coupon data, plus
 * edit and sign-out buttons. inflate() builds the view tree, finds each view by id on the new root
 * and passes them to the constructor in order; getRoot() hands the caller the root to place on
 * screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

import com.ixnolor.patos.ks.R;

/**
 * Views of fragment_user_profile_details.
 */
public final class FragmentUserProfileDetailsBinding implements ViewBinding {
    /**
     * Typed as plain View, so the layout's top element can be any view class.
     */
    public final View rootView;
    public final TextView phoneText;
    public final TextView nameText;
    public final TextView surnameText;
    public final TextView accountText;
    public final TextView birthDateText;
    public final TextView cityText;
    public final TextView couponsUsedText;
    public final TextView giftsWonText;
    public final TextView lastCouponDateText;
    public final MaterialButton btnEditProfile;
    public final MaterialButton btnSignOut;

    public FragmentUserProfileDetailsBinding(View rootView, TextView phoneText, TextView nameText, TextView surnameText, TextView accountText, TextView birthDateText, TextView cityText, TextView couponsUsedText, TextView giftsWonText, TextView lastCouponDateText, MaterialButton btnEditProfile, MaterialButton btnSignOut) {
        this.rootView = rootView;
        this.phoneText = phoneText;
        this.nameText = nameText;
        this.surnameText = surnameText;
        this.accountText = accountText;
        this.birthDateText = birthDateText;
        this.cityText = cityText;
        this.couponsUsedText = couponsUsedText;
        this.giftsWonText = giftsWonText;
        this.lastCouponDateText = lastCouponDateText;
        this.btnEditProfile = btnEditProfile;
        this.btnSignOut = btnSignOut;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the root is not added to parent; parent only supplies
     * layout parameters, and the caller must attach the returned root itself.
     */
    public static FragmentUserProfileDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_user_profile_details, parent, false);
        // findViewById searches the whole new tree, root included; an absent id leaves that field
        // null, and a view of another class makes its cast throw ClassCastException. Arguments
        // must follow the constructor's order, since nine of them are TextViews and a swap would
        // still compile.
        return new FragmentUserProfileDetailsBinding(root, (TextView) root.findViewById(R.id.phoneText), (TextView) root.findViewById(R.id.nameText), (TextView) root.findViewById(R.id.surnameText), (TextView) root.findViewById(R.id.accountText), (TextView) root.findViewById(R.id.birthDateText), (TextView) root.findViewById(R.id.cityText), (TextView) root.findViewById(R.id.couponsUsedText), (TextView) root.findViewById(R.id.giftsWonText), (TextView) root.findViewById(R.id.lastCouponDateText),
                (MaterialButton) root.findViewById(R.id.btnEditProfile), (MaterialButton) root.findViewById(R.id.btnSignOut));
    }
}
