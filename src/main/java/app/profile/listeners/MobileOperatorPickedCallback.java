/*
 * Handles a pick in the mobile operator list dialog. It writes the chosen label into the
 * fragment's operator field and stores the id of the matching MobileOperator as the selected
 * operator in the view model's user details. The dialog index is looked up in the operator list of
 * the container given to the constructor, so that list must have the same order as the dialog's
 * items.
 */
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

public final class MobileOperatorPickedCallback extends Lambda implements Function3 {
    public final UserEditDetailsFragment fragment;
    public final UserDetailsContainer operators;

    public MobileOperatorPickedCallback(UserEditDetailsFragment fragment, UserDetailsContainer operators) {
        super(3);
        this.fragment = fragment;
        this.operators = operators;
    }

    @Override
    public Object invoke(Object dialogArg, Object indexArg, Object textArg) {
        ListDialog dialog = (ListDialog) dialogArg;
        // The boxed index from the dialog is unboxed. Index 0 selects the first operator in the
        // list.
        int index = ((Number) indexArg).intValue();
        CharSequence text = (CharSequence) textArg;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        TextView operatorInput = this.fragment.mobileOperatorView;
        if (operatorInput != null) {
            operatorInput.setText(text.toString());
            UserDetailViewModel viewModel = this.fragment.getViewModel();
            // An index past the end of the operator list throws IndexOutOfBoundsException, after
            // the field text has already been set.
            MobileOperator operator = (MobileOperator) this.operators.getMobileOperatorList().get(index);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(operator, "mobileOperator");
            UserDetailsContainer userDetail = viewModel.userDetail;
            // The id goes to viewModel.userDetail rather than to the captured container. When that
            // is null, only the displayed text changes.
            if (userDetail != null) {
                userDetail.setSelectedMobileOperatorId(operator.getUuid());
            }
            return Unit.INSTANCE;
        }
        // When the operator field is missing, the call throws and nothing is updated.
        Intrinsics.throwUninitializedPropertyAccessException("txtMobileOperatorBinder");
        throw null;
    }
}
