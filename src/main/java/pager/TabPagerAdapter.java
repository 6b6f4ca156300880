/*
 * Supplies a ViewPager2 with two fragment pages, picking the pair by the tab type given at
 * construction: type 0 yields a current loan page then a loan history page, and any other type
 * yields a current requests page then a request history page.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.loans.current.CurrentLoanFragment;

import app.loans.history.LoanHistoryFragment;

import app.requests.CurrentRequestsFragment;

import app.vouch.history.RequestHistoryFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
   public final int type;
   
   public TabPagerAdapter(Fragment fragment, int tabType) {
      super(fragment);
      type = tabType;
   }
   
   @Override
   public Fragment createFragment(int i) {
      switch (type) {
         case 0: 
            switch (i) {
               case 0: return new CurrentLoanFragment();
               
               case 1: return new LoanHistoryFragment();
               
               // Positions beyond 1 fall back to the first page, and getItemCount keeps the pager
               // to positions 0 and 1.
               default: return new CurrentLoanFragment();
            }
         default: {
            switch (i) {
               case 0: return new CurrentRequestsFragment();
               
               case 1: return new RequestHistoryFragment();
               
               default: return new CurrentRequestsFragment();
            }
         }
      }
   }
   
   @Override
   public int getItemCount() { return 2; }
   
}
