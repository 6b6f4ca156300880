/*
 * Declares the one call that injects dependencies into the CashSolbenex application object.
 */
package app.injection;

import com.miverix.cashpally.CashSolbenex;

public interface ApplicationInjector {
	void injectApp(CashSolbenex application);
}
