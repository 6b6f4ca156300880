/*
 * Sets up the application-wide injection component. Hilt's ApplicationComponentManager builds the
 * component once, as an ApplicationComponentImpl with a ContextModule over this application. d
 * returns that component, and onCreate uses the same one to inject the app.
 */
package app.injection;

import android.app.Application;

import com.miverix.cashpally.CashSolbenex;

/**
 * Being abstract, this is only ever instantiated as a subclass; the cast in onCreate expects that
 * subclass to be CashSolbenex.
 */
public abstract class CashSolbenexApplication extends Application implements cc.b_2 {

	public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
		@Override
		public Object get() {
			return new ApplicationComponentImpl(new appcontext.ContextModule(CashSolbenexApplication.this), null);
		}
	});

	@Override
	public final Object d() {
		// The first call builds the component; later calls return the same instance.
		return this.componentManager.generatedComponent();
	}

	/**
	 * Injection runs before super.onCreate. The cast throws ClassCastException unless this object
	 * is a CashSolbenex.
	 */
	@Override
	public void onCreate() {
		((ApplicationInjector) this.componentManager.generatedComponent()).injectApp((CashSolbenex) this);
		super.onCreate();
	}
}
