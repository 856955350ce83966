/*
 * Coroutine body that watches the published campaigns. It queries the campaigns collection for
 * documents whose isPublished field is true. It attaches a CampaignsListListener to that query and
 * stores the registration on the view model, so that onCleared can remove it. The body has no
 * suspension point and finishes in one call.
 */
package app.viewmodel;

import com.google.firebase.firestore.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.wheelapp.ui.viewModel.CampaignViewModel$getCampaigns$1",
f = "CampaignViewModel.kt",
l = {},
m = "invokeSuspend")
public final class GetCampaignsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CampaignViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only documents whose isPublished field equals the Boolean true match the query.
        Query query = this.viewModel.database.collection("campaigns").whereEqualTo("isPublished", Boolean.TRUE);
        // A new listener is registered each time this body runs, and replaces the previous one.
        CampaignsListListener listener = new CampaignsListListener(this.viewModel);
        // Removing the old registration first means at most one list listener writes to
        // campaignsLiveData at a time.
        if (this.viewModel.campaignsRegistration != null) {
            this.viewModel.campaignsRegistration.remove();
        }
        this.viewModel.campaignsRegistration = query.addSnapshotListener(listener);
        return Unit.INSTANCE;
    }

    public GetCampaignsContinuation(CampaignViewModel viewModel,
                                    Continuation<? super GetCampaignsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // The scope is not kept, because the body never reads it.
        return ( new GetCampaignsContinuation(this.viewModel, completion));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the new completion and runs its body immediately.
        return ((GetCampaignsContinuation) this.create(
                (CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }
}
