package app.injection;

import android.app.Application;

import com.miverix.cashpally.CashSolbenex;

public abstract class InjectingApplication extends Application implements cc.b_2 {

	public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
	});

	@Override
	public final Object d() {
		return this.componentManager.d();
	}

	/**
	 * Injection runs before super.onCreate. The cast throws ClassCastException unless this object
	 * is a CashSolbenex.
	 */
	@Override
	public void onCreate() {
		((ApplicationInjector) this.componentManager.d()).injectApp((CashSolbenex) this);
		super.onCreate();
	}
}
