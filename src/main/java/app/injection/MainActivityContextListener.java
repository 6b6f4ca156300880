/*
 * Injects MainActivity when its context becomes available, using the component from d() as a
 * MainActivityInjector.
 */
package app.injection;

import android.content.Context;

import com.miverix.cashpally.MainActivity;

public class MainActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
	public final MainActivityBase activity;

	public MainActivityContextListener(MainActivityBase mainActivityBase) {
		this.activity = mainActivityBase;
	}

	@Override
	public void onContextAvailable(Context context) {
		MainActivityBase activity = this.activity;
		// Injects the activity only once
		if (!activity.injected) {
			// The flag is set before injecting, so a repeated callback returns without a second
			// injection.
			activity.injected = true;
			((MainActivityInjector) activity.d()).injectActivity((MainActivity) activity);
		}
	}
}
