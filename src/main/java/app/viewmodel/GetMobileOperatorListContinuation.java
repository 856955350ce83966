package app.viewmodel;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.wheelapp.ui.viewModel.UserDetailViewModel",
f = "UserDetailViewModel.kt",
l = {133},
m = "getMobileOperatorList")
public final class GetMobileOperatorListContinuation extends ContinuationImpl {
    // These lists are kept across the suspension so fetchPhoneOperators can resume with them.
    public ArrayList resultList;
    public ArrayList operatorList;
    public Object result;
    public int label;
    public final UserDetailViewModel viewModel;

    public GetMobileOperatorListContinuation(UserDetailViewModel viewModel, Continuation<? super GetMobileOperatorListContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit flags a resume, so fetchPhoneOperators continues from label.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchPhoneOperators(this);
    }
}
