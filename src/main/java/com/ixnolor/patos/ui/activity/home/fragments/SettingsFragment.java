/*
 * Builds a fixed settings menu in a vertical list: onCreateView inflates the layout and checks it
 * into a binding, and onViewCreated fills a SettingsMenuAdapter with nine hard-coded items, each
 * click routed through a SettingsMenuHandler bound to this fragment. The menu is rebuilt every
 * time the view is created.
 */
package com.ixnolor.patos.ui.activity.home.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.SettingsMenuAdapter;
import adapters.SettingsMenuItem;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BaseFragment;

import com.ixnolor.patos.ks.R;
import com.ixnolor.patos.ui.views.TLRecyclerView;

import databinding.FragmentSettingsBinding;

import handlers.SettingsMenuHandler;

import kotlin.collections.CollectionsKt;

public final class SettingsFragment extends BaseFragment {
   public static final Companion Companion = new Companion();
   public FragmentSettingsBinding binding;
   public SettingsMenuAdapter menuAdapter;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_settings, container, false);
      // id tracks the view being checked so the exception below names the first missing one.
      int id = R.id.recyclerSettingsListView;
      TLRecyclerView recyclerSettingsListView = (TLRecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerSettingsListView);
      if (recyclerSettingsListView != null) {
         id = R.id.txtLblDescription;
         // txtLblDescription must exist in the layout but is not kept in the binding.
         if ((TextView) ViewBindings.findChildViewById(view, R.id.txtLblDescription) != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new FragmentSettingsBinding(root, recyclerSettingsListView);
            return root;
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view) {
      Context context = this.requireContext();
      SettingsMenuHandler clickHandler = new SettingsMenuHandler(this);
      SettingsMenuAdapter adapter = new SettingsMenuAdapter(context, clickHandler);
      // Items appear in exactly this order, and the three "EMPTY" entries carry no title or icons.
      // Titles are read from string resources at view creation, so they follow the current
      // configuration. The version entry formats to "Version: 2.0-20".
      adapter.menuItems = CollectionsKt.mutableListOf(new SettingsMenuItem[]{new SettingsMenuItem("RATE_THE_APP", 1, this.getString(R.string.write_a_review), R.drawable.ic_baseline_star, R.drawable.bg_circle_green, 48), new SettingsMenuItem("GET_SUPPORT", 1, this.getString(R.string.contact), R.drawable.ic_baseline_mail_outline, R.drawable.bg_circle_blue, 48), new SettingsMenuItem("EMPTY", 3, null, 0, 0, 124), new SettingsMenuItem("TERMS_OF_USE", 1, this.getString(R.string.terms_and_conditions), R.drawable.ic_info, R.drawable.bg_circle_violet, 48), new SettingsMenuItem("PRIVACY_POLICY", 1, this.getString(R.string.privacy_policy), R.drawable.ic_lock, R.drawable.bg_circle_pink_dark, 48), new SettingsMenuItem("EMPTY", 3, null, 0, 0, 124), new SettingsMenuItem("ABOUT_US", 1, this.getString(R.string.about_us), R.drawable.ic_phone_call, 0, 112), new SettingsMenuItem("VERSION", 2, String.format("%s: %s-%s", new Object[]{"Version", "2.0", 20}), 0, 0, 120), new SettingsMenuItem("EMPTY", 3, null, 0, 0, 124)});
      // The list is replaced by direct field assignment, so the adapter has to be told its data
      // changed.
      adapter.notifyDataSetChanged();
      this.menuAdapter = adapter;
      TLRecyclerView recyclerView = this.binding.recyclerSettingsListView;
      this.requireContext();
      // Vertical and not reversed, so items are laid out top to bottom in list order.
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false));
      // The adapter is attached after its items and the layout manager are in place, so the first
      // layout already has the full menu.
      recyclerView.setAdapter(this.menuAdapter);
   }

   public static final class Companion {
   }
}
