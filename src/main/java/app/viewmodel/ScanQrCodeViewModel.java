/*
 * Holds live data for the scanned barcode and the header data, and converts a wheel state into
 * wheel data. searchBarcode launches a short coroutine on the view model's scope that posts the
 * barcode to barcodeLiveData. buildWheelData makes one slice with a random color for each campaign
 * gift, then adds a default slice at the end. It then works out the slice where the wheel must
 * stop: the winning gift's slice if there is one, otherwise the default slice. The shared Random
 * and the Application context are reached through the view model instance passed in.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnolor.patos.ks.R;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.common.AppContextHolder;
import app.model.CampaignGift;
import app.model.CampaignSettings;
import app.model.WheelState;
import app.data.repository.CampaignRepository;
import app.validator.QrCodeValidator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import wheel.WheelSlice;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class ScanQrCodeViewModel extends ViewModel {
    public final CampaignRepository campaignRepository;
    public final QrCodeValidator qrCodeValidator;
    public final Random random;
    public final AppContextHolder networkHelper;
    public final FirebaseAuth firebaseAuth;
    public final Application app;
    public final MutableLiveData<String> barcodeLiveData;
    public MutableLiveData<HeaderData> wheelDataLiveData;

    /**
     * The state counts as a win only when it carries a gift with a non-null ID.
     */
    public static final WheelData buildWheelData(ScanQrCodeViewModel viewModel, WheelState wheelState) {
        CampaignGift gift = wheelState.getGift();
        int index = 0;
        boolean isWinner;
        if (gift != null && gift.getId() != null) {
            Log.d("IsWinner: ", "true");
            Log.d("IsWinner GiftName: ", gift.getTitle());
            isWinner = true;
        } else {
            Log.d("IsWinner: ", "false");
            isWinner = false;
        }

        Iterable campaignGiftList = wheelState.getCampaignGiftList();
        // The gift list's size is used as the initial capacity, or 10 when the iterable is not a
        // collection.
        ArrayList giftSlices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(campaignGiftList, 10));
        for (CampaignGift campaignGift : (Iterable<CampaignGift>) campaignGiftList) {
            WheelSlice wheelSlice = new WheelSlice();
            wheelSlice.title = campaignGift.getTitle();
            // Each slice gets an opaque color. nextInt(256) yields each channel in the range 0 to
            // 255.
            wheelSlice.color = Color.argb(255, viewModel.random.nextInt(256), viewModel.random.nextInt(256), viewModel.random.nextInt(256));
            giftSlices.add(wheelSlice);
        }

        List wheelSlicesList = CollectionsKt.toMutableList(giftSlices);
        WheelSlice defaultWheelSlice = new WheelSlice();
        CampaignSettings campaignSettings = wheelState.getCampaignSettings();
        String defaultSliceTitle;
        // The default title falls back to an empty string when the settings or their title are
        // missing.
        if (campaignSettings == null || (defaultSliceTitle = campaignSettings.getDefaultSliceTitle()) == null) {
            defaultSliceTitle = "";
        }

        // A non-empty title is trimmed, and an empty one is replaced by the try-again string
        // resource. A title made only of spaces passes the length check and becomes empty after
        // trimming.
        defaultWheelSlice.title = defaultSliceTitle.length() > 0 ? kotlin.text.StringsKt.trim(defaultSliceTitle).toString()
                : viewModel.app.getApplicationContext().getString(R.string.try_again_your_luck);
        Context applicationContext = viewModel.app.getApplicationContext();
        defaultWheelSlice.color = androidx.core.content.ContextCompat.getColor(applicationContext, R.color.wheelDefaultItemColor);
        ArrayList slices = (ArrayList) wheelSlicesList;
        slices.add(defaultWheelSlice);
        // By default the wheel stops on the last slice, the default one. For example, with 3 gifts
        // the slices are 0 to 2 for the gifts and 3 for the default, so a loss stops at 3.
        int indexToStop = slices.size() - 1;
        CampaignGift selectedCampaignGift = wheelState.getGift();
        // If the winning gift's ID matches no gift in the list, indexToStop stays on the default
        // slice.
        if (isWinner) {
            for (Object item : wheelState.getCampaignGiftList()) {
                int nextIndex = index + 1;
                // The index can only become negative after an int overflow, and the check guards
                // against that.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                CampaignGift wheelGift = (CampaignGift) item;
                // Only a winning gift, which has an ID, moves indexToStop.
                if (Intrinsics.areEqual(wheelGift.getId(), selectedCampaignGift.getId())) {
                    Log.d("IsWinner IndexStop: ", String.valueOf(index));
                    // The loop does not break, so if several gifts share the winning ID, the last
                    // match is used. For example, a match on the second gift gives 1.
                    indexToStop = index;
                }
                index = nextIndex;
            }
        }

        // wheelSlicesList is the same list object as slices, so it includes the default slice.
        return new WheelData(isWinner, indexToStop, wheelSlicesList);
    }

    public ScanQrCodeViewModel(Application app, CampaignRepository campaignRepository, QrCodeValidator qrCodeValidator, Random random, AppContextHolder networkHelper, FirebaseAuth firebaseAuth) {
        this.app = app;
        this.campaignRepository = campaignRepository;
        this.qrCodeValidator = qrCodeValidator;
        this.random = random;
        this.networkHelper = networkHelper;
        this.firebaseAuth = firebaseAuth;
        this.barcodeLiveData = new MutableLiveData<>();
        this.wheelDataLiveData = new MutableLiveData<>();
    }

    public final void searchBarcode(String barcode) {
        // The coroutine runs on viewModelScope, which is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchBarcodeContinuation(barcode, null));
    }

    /**
     * An inner, non-static class, so its body can reach the enclosing view model's
     * barcodeLiveData.
     */
    @DebugMetadata(c = "com.example.wheelapp.ui.viewModel.ScanQrCodeViewModel$searchBarcode$1",
    f = "ScanQrCodeViewModel.kt",
    l = {},
    m = "invokeSuspend")
    final class SearchBarcodeContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        final String barcode;


        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // viewModelScope runs on the main dispatcher, which setValue requires.
            barcodeLiveData.setValue(barcode);
            return Unit.INSTANCE;
        }

        SearchBarcodeContinuation(String barcode, Continuation<? super SearchBarcodeContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.barcode = barcode;
        }

        @Override
        public final Continuation create(Object scope, Continuation completion) {
            // Makes a copy bound to the new completion and keeps the same barcode.
            return new SearchBarcodeContinuation(barcode, completion);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Builds a fresh instance and runs its body at once, since the body has no suspension
            // point.
            return ((SearchBarcodeContinuation)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }


}
