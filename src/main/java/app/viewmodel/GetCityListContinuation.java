/*
 * Saves the progress of fetchCities on the user detail view model, so that the call can resume
 * after it suspends.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.wheelapp.ui.viewModel.UserDetailViewModel",
f = "UserDetailViewModel.kt",
l = {126},
m = "getCityList")
public final class GetCityListContinuation extends ContinuationImpl {
    // Holds the value or failure that the call was resumed with, which fetchCities reads when it
    // re-enters.
    public Object result;
    public int labelState;
    public final UserDetailViewModel viewModel;

    public GetCityListContinuation(UserDetailViewModel viewModel, Continuation<? super GetCityListContinuation> continuation) {
        super((Continuation) continuation);

        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumed call, so fetchCities continues from saved state
        // instead of starting over.
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters fetchCities with this object, which carries the saved result and label.
        return this.viewModel.fetchCities(this);
    }
}
