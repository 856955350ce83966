package handlers;

import androidx.lifecycle.Observer;

import app.model.UserDetails;

import adapters.WalletAdapter;

import app.util.MapUtils;

import app.analytics.AnalyticsTracker;

import com.ixnolor.patos.ui.activity.home.fragments.WalletFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import download.FileCache;
import download.FileDownload;
import download.FileSource;

import app.viewmodel.HomeViewModel;
import kotlin.collections.CollectionsKt;

// Serves two callbacks; the captured values' types depend on which one is used
public final class WalletCallback implements Observer, FileDownload.Listener {
    /**
     * primary and secondary are cast on every call. Building this with the wrong pair for the
     * callback in use throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public WalletCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // download.FileDownload.Listener
    public final void onFileDownloaded(File file) {
        // Both source and file are set before onReady runs, so it sees the new source and file. If
        // onReady is null, the values are stored and nothing runs.
        FileCache.Entry entry = (FileCache.Entry) this.primary;
        FileSource source = (FileSource) this.secondary;
        Intrinsics.checkNotNullParameter(entry, "$slave");
        Intrinsics.checkNotNullParameter(file, "file");
        entry.source = source;
        entry.file = file;
        Runnable runnable = entry.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        HomeViewModel viewModel = (HomeViewModel) this.primary;
        WalletFragment walletFragment = (WalletFragment) this.secondary;
        UserDetails userDetails = (UserDetails) value;
        Intrinsics.checkNotNullParameter(viewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(walletFragment, "this$0");
        // unit stays null only when userDetails is null, and that sends control to the empty-list
        // branch below.
        Unit unit = null;
        if (userDetails != null) {
            WalletAdapter walletAdapter = walletFragment.userWalletAdapter;
            if (walletAdapter != null) {
                walletAdapter.setItems(CollectionsKt.toMutableList(CollectionsKt.sortedWith(userDetails.getGiftsWon(), new GiftDateComparator())));
                AnalyticsTracker analyticsTracker = walletFragment.getAnalyticsTracker();
                // The count covers all gifts won; for example, 3 gifts logs {"Size": 3}.
                int size = userDetails.getGiftsWon().size();
                Objects.requireNonNull(analyticsTracker);
                analyticsTracker.trackEvent("Wallet size", MapUtils.hashMapOf(new Pair[]{new Pair("Size", Integer.valueOf(size))}));
                unit = Unit.INSTANCE;
            } else {
                // An unset userWalletAdapter throws here rather than being skipped, and the same
                // holds in the empty branch.
                Intrinsics.throwUninitializedPropertyAccessException("userWalletAdapter");
                throw null;
            }
        }
        // No user details: show an empty wallet
        if (unit == null) {
            WalletAdapter walletAdapter2 = walletFragment.userWalletAdapter;
            if (walletAdapter2 != null) {
                walletAdapter2.setItems(new ArrayList());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userWalletAdapter");
                throw null;
            }
        }
    }
}
