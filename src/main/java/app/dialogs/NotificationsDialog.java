/*
 * Shows the user's notifications in a bottom sheet list in descending date order and lets each
 * item open its target. The HomeViewModel is resolved lazily through Koin from this fragment's
 * ViewModelStore by ViewModelResolver and StoreProvider. onCreateView checks the layout's children
 * and fills binding; onViewCreated wires the close and cancel buttons, creates
 * notificationsAdapter with a NotificationClickHandler, and observes userNotificationsLive with a
 * NotificationsCallback that sorts each emission by date and replaces the adapter's list. onResume
 * asks the view model to listen for changes each time the sheet resumes.
 */
package app.dialogs;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.NotificationAdapter;

import app.auth.NotificationHelper;

import bindings.NotificationsDialogBinding;

import com.ixnolor.patos.ui.views.TLRecyclerView;
import com.ixnolor.patos.utils.MaImageView;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Reflection;

import app.onboarding.FragmentClickListener;

import org.koin.androidx.viewmodel.GetViewModelKt;

import app.viewmodel.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NotificationsDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreateView; every use in onViewCreated rechecks it and throws if it is still null.
     */
    public NotificationsDialogBinding binding;
    public final NotificationHelper notificationHelper;
    /**
     * Shared with NotificationsCallback and without a value until onViewCreated runs.
     */
    public NotificationAdapter notificationsAdapter;
    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first getValue must not race with another
     * thread; the resolver runs once and its result is reused.
     */
    public final kotlin.Lazy viewModel;

    /**
     * notificationHelper must be non-null; NotificationClickHandler uses it to build each item's
     * intent.
     */
    public NotificationsDialog(NotificationHelper notificationHelper) {
        Intrinsics.checkNotNullParameter(notificationHelper, "notificationHelper");
        this.notificationHelper = notificationHelper;
        // Both lambdas receive this fragment, so the view model comes from the fragment's own
        // ViewModelStore and Koin scope.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NotificationsDialog.ViewModelResolver(this, new NotificationsDialog.StoreProvider(this)));
    }


    public final HomeViewModel getViewModel() {
        // The first call resolves HomeViewModel through ViewModelResolver; later calls return the
        // same instance.
        return (HomeViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(com.ixnolor.patos.ks.R.layout.dialog_notifications, container, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // that is missing.
        int missingId = com.ixnolor.patos.ks.R.id.btnCancel;
        // Each lookup runs only when the one before it succeeded, so at most one missing id is
        // reported.
        MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.btnCancel);
        if (btnCancel != null) {
            missingId = com.ixnolor.patos.ks.R.id.imgBtnClose;
            ImageButton imgBtnClose = (ImageButton) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.imgBtnClose);
            if (imgBtnClose != null) {
                missingId = com.ixnolor.patos.ks.R.id.imgNoData;
                MaImageView imgNoData = (MaImageView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.imgNoData);
                if (imgNoData != null) {
                    missingId = com.ixnolor.patos.ks.R.id.layoutNoData;
                    LinearLayout layoutNoData = (LinearLayout) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.layoutNoData);
                    if (layoutNoData != null) {
                        missingId = com.ixnolor.patos.ks.R.id.recyclerCities;
                        TLRecyclerView recyclerCities = (TLRecyclerView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.recyclerCities);
                        if (recyclerCities != null) {
                            missingId = com.ixnolor.patos.ks.R.id.txtLblDescription;
                            // txtLblDescription and txtTitle must exist, but neither is kept in
                            // the binding; the same local is reused for both lookups.
                            TextView text = (TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtLblDescription);
                            if (text != null) {
                                missingId = com.ixnolor.patos.ks.R.id.txtTitle;
                                text = (TextView) ViewBindings.findChildViewById(view, com.ixnolor.patos.ks.R.id.txtTitle);
                                if (text != null) {
                                    RelativeLayout relativeLayout = (RelativeLayout) view;
                                    // The binding keeps the root and four children; imgNoData,
                                    // like the two text views, is only checked for presence.
                                    this.binding = new NotificationsDialogBinding(relativeLayout, btnCancel, imgBtnClose, layoutNoData, recyclerCities);
                                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.root");
                                    return relativeLayout;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the id that was being looked up when a lookup returned null.
        String resName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // listenForUserNotificationsChanges is called on every onResume, after super.onResume().
        getViewModel().listenForUserNotificationsChanges();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NotificationsDialogBinding notificationsDialogBinding = this.binding;
        if (notificationsDialogBinding != null) {
            // The close button's listener is a FragmentClickListener with this fragment and 1; the
            // cancel button below uses the same class with 3.
            notificationsDialogBinding.imgBtnClose.setOnClickListener(new FragmentClickListener(this, 1));
            Context context = this.requireContext();
            // The handler keeps a reference to this dialog to reach its view model, helper and
            // context when an item is clicked.
            NotificationClickHandler handleNotificationClick = new NotificationClickHandler(this);
            // The adapter must exist before the observer is registered below.
            // NotificationsCallback.onChanged does not complete normally while
            // notificationsAdapter is null.
            this.notificationsAdapter = new NotificationAdapter(context, handleNotificationClick);
            notificationsDialogBinding = this.binding;
            if (notificationsDialogBinding != null) {
                TLRecyclerView recyclerCities = notificationsDialogBinding.recyclerCities;
                this.requireContext();
                // Orientation 1 is vertical and the layout is not reversed, so items appear in the
                // adapter's list order.
                recyclerCities.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
                NotificationAdapter notificationAdapter = this.notificationsAdapter;
                if (notificationAdapter != null) {
                    recyclerCities.setAdapter(notificationAdapter);
                    notificationsDialogBinding = this.binding;
                    if (notificationsDialogBinding != null) {
                        // layoutNoData is handed to the recycler as its empty-state view.
                        recyclerCities.setEmptyStateView(notificationsDialogBinding.layoutNoData);
                        NotificationAdapter notificationAdapter2 = this.notificationsAdapter;
                        if (notificationAdapter2 != null) {
                            // The adapter starts with an empty list and notifyDataSetChanged() is
                            // called. The list stays in that state until userNotificationsLive
                            // first emits.
                            notificationAdapter2.notifications = CollectionsKt.emptyList();
                            // notifyDataSetChanged makes the recycler redraw with no items until
                            // data arrives.
                            notificationAdapter2.notifyDataSetChanged();
                            HomeViewModel homeViewModel = getViewModel();
                            // requireActivity() is the owner passed to observe. Every emission
                            // replaces the whole adapter list.
                            homeViewModel.userNotificationsLive.observe(requireActivity(), new NotificationsCallback(homeViewModel, this));
                            notificationsDialogBinding = this.binding;
                            if (notificationsDialogBinding != null) {
                                // Reached only when every earlier step succeeded; the else
                                // branches below each throw for the property that was null.
                                notificationsDialogBinding.btnCancel.setOnClickListener(new FragmentClickListener(this, 3));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * callbacks is cast to ViewModelStoreOwner without a check, so it must implement it. A
     * SavedStateRegistryOwner is optional and is null when callbacks does not implement it.
     */
    public static final class StoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ComponentCallbacks callbacks;

        @Override
        public final Object invoke() {
            ComponentCallbacks componentCallbacks = this.callbacks;
            // callbacks is this fragment when built from NotificationsDialog, and an androidx
            // Fragment implements ViewModelStoreOwner, so the cast holds there.
            ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) componentCallbacks;
            androidx.savedstate.SavedStateRegistryOwner registryOwner = componentCallbacks instanceof androidx.savedstate.SavedStateRegistryOwner ? (androidx.savedstate.SavedStateRegistryOwner) componentCallbacks : null;
            Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
            // The store is returned as is; ViewModelResolver passes it to Koin.
            ViewModelStore viewModelStore = storeOwner.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
            return viewModelStore;
        }

        public StoreProvider(ComponentCallbacks callbacks) {
            super(0);
            this.callbacks = callbacks;
        }
    }

    /**
     * Resolves HomeViewModel through Koin's resolveViewModel, using the class and the
     * ViewModelStore supplier given at construction.
     */
    public static final class ViewModelResolver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final ComponentCallbacks callbacks;
        public final kotlin.jvm.functions.Function0 storeProvider;

        public ViewModelResolver(ComponentCallbacks callbacks, kotlin.jvm.functions.Function0 storeProvider) {
            super(0);
            this.callbacks = callbacks;
            this.storeProvider = storeProvider;
        }

        @Override
        public final Object invoke() {
            // Arguments are the class, the store, no key, empty creation extras, no qualifier, the
            // Koin scope of callbacks and no parameters; a view model already held in that store
            // for the class is returned instead of a new one.
            return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), (ViewModelStore) storeProvider.invoke(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks), null);
        }
    }

}
