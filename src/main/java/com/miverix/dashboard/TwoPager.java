/*
 * Vertical view that inflates a tab strip above a ViewPager2 and binds them. Callers must call
 * setTabNames before setAdapter, which attaches the adapter, titles tabs from the names by
 * position, and registers a page-change listener that shares index holders with a posted runnable.
 * The tab and page listeners are only stored here, and this view is handed to the page-change
 * listener.
 */
package com.miverix.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textview.MaterialTextView;
import com.miverix.cashpally.R;

import app.onboarding.TabbedProfileBinding;

import d6.Intrinsics;

import dashboard.TwoPagerPageChangeListener;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

import androidx.viewbinding.ViewBindings;

import y6.ViewPostRunnable;

public final class TwoPager extends LinearLayout {
    public List<String> tabNames;
    public TabbedProfileBinding binding;
    public FragmentStateAdapter adapter;
    public Function2<? super TabLayout.Tab, ? super Integer, Unit> tabListener;
    public Function2<? super TextView, ? super Integer, Unit> pageListener;

    public final void setAdapter(FragmentStateAdapter adapter) {
        Intrinsics.k(adapter, "adapter");
        this.adapter = adapter;
        if (!this.tabNames.isEmpty()) {
            // One mutable index, starting at 0, passed to both the posted runnable and the
            // page-change listener so they share the same value.
            Ref.IntRef tabIndexHolder = new Ref.IntRef();
         TabbedProfileBinding binding = this.binding;
         ((ViewPager2) binding.viewPager).setAdapter(this.adapter);
         // Tab titles come from tabNames by position: with ["Loans", "Profile"], position 1 is
         // titled "Profile"; an adapter with more pages than names makes get throw
         // IndexOutOfBoundsException.
         TabLayoutMediator mediator = new TabLayoutMediator((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager, (tab, position) -> tab.setText(tabNames.get(position)));
         mediator.attach();
         ((TabLayout) binding.tabLayout).post(new ViewPostRunnable(tabIndexHolder, binding));
         Ref.IntRef pageIndexHolder = new Ref.IntRef();
         ViewPager2 viewPager = (ViewPager2) binding.viewPager;
         TwoPagerPageChangeListener pageChangeListener = new TwoPagerPageChangeListener(pageIndexHolder, binding, tabIndexHolder, this);
         // Each call registers one more callback; callbacks from earlier calls stay registered.
         viewPager.registerOnPageChangeCallback(pageChangeListener);
      } else {
         // Thrown when no names were set, since the list starts empty in the constructor.
         throw  new RuntimeException("You have to set tabnames before adapter.");
         }
    }

   public final void setTabListener(Function2<? super TabLayout.Tab, ? super Integer, Unit> action) {
      Intrinsics.k(action, "action");
      this.tabListener = action;
   }

   public final void setPageListener(Function2<? super TextView, ? super Integer, Unit> action) {
      Intrinsics.k(action, "action");
      this.pageListener = action;
   }

   public final void setTabNames(List<String> list) {
      Intrinsics.k(list, "list");
      // Keeps the caller's list itself, so later edits to it change the titles of tabs created
      // afterwards.
      this.tabNames = list;
   }

   public TwoPager(Context mContext, AttributeSet attributeSet) {
      super(mContext, attributeSet);
      Intrinsics.k(mContext, "mContext");
      // A null attribute set fails this check, so the view can only be built with one, as XML
      // inflation provides.
      Intrinsics.k(attributeSet, "attributeSet");
      this.tabNames = new ArrayList<>();
      // 1 is LinearLayout.VERTICAL.
      this.setOrientation(1);
      // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes a
      // separate child of this LinearLayout.
      View viewRoot = LayoutInflater.from(mContext).inflate(R.layout.tab_viewpager_lib, this, false);
      this.addView(viewRoot);
      // i tracks the child being looked up, so the exception names the first missing one, e.g.
      // R.id.loan_vp if the pager is absent.
      int i = R.id.indicator;
      MaterialCardView view1 = ViewBindings.findChildViewById(viewRoot, R.id.indicator);
      if (view1 != null) {
         i = R.id.loan_tab;
         TabLayout layout = ViewBindings.findChildViewById(viewRoot, R.id.loan_tab);
         if (layout != null) {
            i = R.id.loan_tab_indicator;
            MaterialTextView view2 = ViewBindings.findChildViewById(viewRoot, R.id.loan_tab_indicator);
            if (view2 != null) {
               i = R.id.loan_vp;
               ViewPager2 pager = ViewBindings.findChildViewById(viewRoot, R.id.loan_vp);
               if (pager != null) {
                  i = R.id.tab_lay;
                  FrameLayout layout1 = ViewBindings.findChildViewById(viewRoot, R.id.tab_lay);
                  if (layout1 != null) {
                     this.binding = new TabbedProfileBinding((ConstraintLayout) viewRoot, view1, layout, view2, pager, layout1);
                     return;
                  }
               }
            }
         }
      }
      String resourceName = viewRoot.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
