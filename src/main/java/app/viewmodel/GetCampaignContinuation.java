/*
 * Coroutine body that starts watching one campaign document. When it runs, it attaches a snapshot
 * listener to the document with the given ID in the campaigns collection. That listener is a
 * CampaignDocumentListener, which writes each update to campaignLiveData. The registration's
 * remove method is handed to the view model through addCloseable. The body has no suspension
 * point, so one call to invokeSuspend finishes it. create builds a fresh copy that keeps the
 * launch scope, and invoke runs that copy at once.
 */
package app.viewmodel;

import com.google.firebase.firestore.DocumentReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.example.wheelapp.ui.viewModel.CampaignViewModel$getCampaign$1",
f = "CampaignViewModel.kt",
l = {},
m = "invokeSuspend")
public final class GetCampaignContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CampaignViewModel viewModel;
    public final String campaignId;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope launchScope = (CoroutineScope) this.scope;
        // The campaign ID is used as the document ID within the campaigns collection.
        DocumentReference documentReference = this.viewModel.database.collection("campaigns").document(this.campaignId);
        CampaignDocumentListener listener = new CampaignDocumentListener(launchScope, this.viewModel);
        // The listener is removed when the view model is cleared.
        this.viewModel.addCloseable(documentReference.addSnapshotListener(listener)::remove);
        return Unit.INSTANCE;
    }

    public GetCampaignContinuation(CampaignViewModel viewModel,
                                   String campaignId, Continuation<? super GetCampaignContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.campaignId = campaignId;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        GetCampaignContinuation getCampaignContinuation =
                new GetCampaignContinuation(this.viewModel, this.campaignId, completion);
        // The scope is kept so that invokeSuspend can pass it to the listener.
        getCampaignContinuation.scope = scope;

        return getCampaignContinuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GetCampaignContinuation) this.create(
                (CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(
                Unit.INSTANCE);
    }
}
