/*
 * Shows the user's gifts in a list with an empty-state layout, and offers a dialer shortcut for
 * support. onCreateView checks every required child view into a binding; onViewCreated wires the
 * list to a WalletAdapter, observes the activity-scoped HomeViewModel's user details through a
 * WalletCallback and then starts listening for user changes. The two dialogs are created lazily on
 * first access.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.WalletAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.views.TLRecyclerView;
import com.ixnolor.patos.utils.MaImageView;

import databinding.FragmentWalletBinding;

import handlers.WalletCallback;
import handlers.WalletGiftActionHandler;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import app.viewmodel.HomeViewModel;

public final class WalletFragment extends BaseFragment {
   public static final Companion Companion = new Companion();
   public FragmentWalletBinding binding;
   public WalletAdapter userWalletAdapter;
   /**
    * Resolved from the activity's ViewModelStore, so this fragment shares one HomeViewModel with
    * the activity and its other fragments.
    */
   public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WalletViewModelResolver(this, new ActivityViewModelStoreProvider(this)));
   /**
    * The dialog providers run only on the first getValue, in the default synchronized mode, and
    * the same dialog instance is reused afterwards.
    */
   public final Lazy giftDetailsDialog = LazyKt.lazy(GiftDetailsDialogProvider.INSTANCE);
   public final Lazy callAdminDialog = LazyKt.lazy(CallAdminDialogProvider.INSTANCE);

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_wallet, container, false);
      // Each id is set just before its lookup, so the exception names the first missing view; if
      // only recyclerMyGifts were absent, id would end as R.id.recyclerMyGifts.
      int id = R.id.imgNoData;
      MaImageView imgNoData = (MaImageView) ViewBindings.findChildViewById(view, R.id.imgNoData);
      if (imgNoData != null) {
         id = R.id.layoutNoData;
         LinearLayout layoutNoData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutNoData);
         if (layoutNoData != null) {
            id = R.id.myGiftsContainer;
            ConstraintLayout myGiftsContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.myGiftsContainer);
            if (myGiftsContainer != null) {
               id = R.id.recyclerMyGifts;
               TLRecyclerView recyclerMyGifts = (TLRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerMyGifts);
               if (recyclerMyGifts != null) {
                  id = R.id.txtLblDescription;
                  TextView txtLblDescription = (TextView) ViewBindings.findChildViewById(view, R.id.txtLblDescription);
                  if (txtLblDescription != null) {
                     id = R.id.txtLblMyGifts;
                     TextView txtLblMyGifts = (TextView) ViewBindings.findChildViewById(view, R.id.txtLblMyGifts);
                     if (txtLblMyGifts != null) {
                        this.binding = new FragmentWalletBinding((ConstraintLayout) view, imgNoData, layoutNoData, myGiftsContainer, recyclerMyGifts, txtLblDescription, txtLblMyGifts);
                        // getBinding returns the field assigned just above; it is null before this
                        // point.
                        return this.getBinding().root;
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view) {
      Context context = this.requireContext();
      WalletGiftActionHandler walletGiftActionHandler = new WalletGiftActionHandler(this);
      this.userWalletAdapter = new WalletAdapter(context, walletGiftActionHandler);
      TLRecyclerView recyclerMyGifts = this.getBinding().recyclerMyGifts;
      this.requireContext();
      recyclerMyGifts.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
      recyclerMyGifts.setEmptyStateView(this.getBinding().layoutNoData);
      recyclerMyGifts.setAdapter(this.userWalletAdapter);
      HomeViewModel homeViewModel = (HomeViewModel) this.viewModel.getValue();
      // The observer is registered before listening starts, and both steps run on every view
      // creation; the observer is dropped when the view lifecycle ends.
      homeViewModel.userDetailsLive.observe(this.getViewLifecycleOwner(), new WalletCallback(homeViewModel, this));
      homeViewModel.listenForUserDetailsChanges();
   }

   /**
    * ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
    * permission is needed; requireActivity throws IllegalStateException if the fragment is
    * detached.
    */
   public static final void callSupport(WalletFragment fragment) {
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:+15550100000"));
      fragment.requireActivity().startActivity(intent);
   }

   /**
    * Returns null until onCreateView has bound the views.
    */
   public final FragmentWalletBinding getBinding() {
      return this.binding;
   }

   public static final class Companion {
   }
}
