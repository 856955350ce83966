package app.profile.listeners;

import android.widget.TextView;

import app.model.MobileOperator;
import app.model.UserDetailsContainer;
import pickers.ListDialog;
import app.viewmodel.UserDetailViewModel;

import com.ixnolor.patos.ui.activity.userProfile.fragments.UserEditDetailsFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ListDialog calls this with (dialog, index, text). The index must match a position in
 * getMobileOperatorList, so the dialog items have to be built in that list's order.
 */
public final class MobileOperatorPickedCallback extends Lambda implements Function3 {
    public final UserEditDetailsFragment fragment;
    public final UserDetailsContainer operators;

    public MobileOperatorPickedCallback(UserEditDetailsFragment fragment, UserDetailsContainer operators) {
        super(3);
        this.fragment = fragment;
        this.operators = operators;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ListDialog dialog = (ListDialog) obj;
        int intValue = ((Number) obj2).intValue();
        CharSequence charSequence = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // A null mobileOperatorView throws as an uninitialized lateinit named
        // txtMobileOperatorBinder.
        TextView textView = this.fragment.mobileOperatorView;
        if (textView != null) {
            textView.setText(charSequence.toString());
            UserDetailViewModel viewModel = this.fragment.getViewModel();
            // The index is read from the container captured at construction, while the id is
            // written to viewModel.userDetail as it is at call time. An index outside the list
            // throws.
            MobileOperator operator = (MobileOperator) this.operators.getMobileOperatorList().get(intValue);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(operator, "mobileOperator");
            UserDetailsContainer userDetailsData = viewModel.userDetail;
            if (userDetailsData != null) {
                userDetailsData.setSelectedMobileOperatorId(operator.getUuid());
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("txtMobileOperatorBinder");
        throw null;
    }
}
