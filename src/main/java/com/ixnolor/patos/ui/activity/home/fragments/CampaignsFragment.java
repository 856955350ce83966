/*
 * Shows campaigns in a card slider: onCreateView inflates the layout and checks it into a binding,
 * then onViewCreated attaches a CampaignAdapter, starts a campaigns fetch in the view model's
 * coroutine scope and observes the view model's campaigns LiveData. The CampaignViewModel is
 * resolved lazily from this fragment's own ViewModelStore, so it survives view recreation but is
 * not shared with other fragments.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.CampaignAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ixnolor.patos.ks.R;
import com.github.islamkhsh.CardSliderViewPager;

import databinding.FragmentCampaignsBinding;

import handlers.CampaignClickHandler;

import kotlin.Lazy;

import observers.CampaignsObserver;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.viewmodel.CampaignViewModel;
import app.viewmodel.GetCampaignsContinuation;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CampaignsFragment extends Fragment {
   public static final Companion Companion = new Companion();
   public FragmentCampaignsBinding binding;
   public CampaignAdapter adapter;
   /**
    * NONE mode skips locking, so the first getValue must happen on a single thread; here that is
    * the main thread in onViewCreated.
    */
   public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelResolver(this, new ViewModelStoreProvider(this)));

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_campaigns, container, false);
      // id always holds the view being checked, so the exception below names the first one
      // missing; for example a missing txtNoData leaves id at R.id.txtNoData.
      int id = R.id.campaignViewPager;
      CardSliderViewPager campaignViewPager = (CardSliderViewPager) ViewBindings.findChildViewById(view, R.id.campaignViewPager);
      if (campaignViewPager != null) {
         id = R.id.txtNoData;
         TextView txtNoData = (TextView) ViewBindings.findChildViewById(view, R.id.txtNoData);
         if (txtNoData != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new FragmentCampaignsBinding(root, campaignViewPager, txtNoData);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Context context = this.requireContext();
      CampaignAdapter campaignAdapter = this.adapter = new CampaignAdapter(context, new CampaignClickHandler(this));
      this.binding.campaignViewPager.setAdapter(campaignAdapter);
      CampaignViewModel vm = (CampaignViewModel) this.viewModel.getValue();
      // The fetch runs in viewModelScope, so it is cancelled only when the view model is cleared,
      // not when the view is destroyed; each newly created view starts another fetch.
      BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetCampaignsContinuation(vm, null));
      // Using the view lifecycle owner removes this observer when the view is destroyed, so
      // recreated views do not stack observers.
      vm.campaignsLiveData.observe(this.getViewLifecycleOwner(), new CampaignsObserver(this));
   }

   public static final class Companion {
   }
}
