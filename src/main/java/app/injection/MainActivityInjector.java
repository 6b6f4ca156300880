/*
 * Declares the call that injects dependencies into MainActivity; MainActivityContextListener uses
 * it.
 */
package app.injection;

import com.miverix.cashpally.MainActivity;

public interface MainActivityInjector {
	void injectActivity(MainActivity mainActivity);
}
