/*
 * Hands each new slides list to the intro fragment's adapter and redraws it.
 */
package onboarding;

import androidx.lifecycle.Observer;

import com.miverix.oboarding.OnBoardingFragment;

import java.util.List;

/**
 * The intro's slides list, handed to its pager (moved out of FragmentCallbacks, kind 8).
 */
public final class SlidesObserver implements Observer {
	/**
	 * Held as Object and cast to OnBoardingFragment on every change.
	 */
	public final Object target;

	public SlidesObserver(OnBoardingFragment fragment) {
		this.target = fragment;
	}

	@Override
	public void onChanged(Object value) {
		OnBoardingFragment fragment = (OnBoardingFragment) target;
		// The value must be a list of OnBoardingItem; this raw cast does not check the elements.
		List list = (List) value;
		OnBoardingAdapter adapter = fragment.adapter;
		// The whole list is replaced and every row is redrawn; no per-item change is
		// reported.
		adapter.items = list;
		adapter.notifyDataSetChanged();
	}
}
