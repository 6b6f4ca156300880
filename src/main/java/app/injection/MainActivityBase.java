/*
 * Gives the main activity a lazily built Hilt activity component and injects the activity once its
 * context is available. The constructor registers MainActivityContextListener, which calls d() and
 * injects. d() creates the ActivityComponentManager under a lock on first use.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.util2.ComponentLookup;

public abstract class MainActivityBase extends androidx.appcompat.app.AppCompatActivity implements cc.b_2 {
	public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
	public final Object lock = new Object();
	public boolean injected = false;

	public MainActivityBase() {
		addOnContextAvailableListener(new MainActivityContextListener(this));
	}

	@Override
	public final Object d() {
		if (this.componentManager == null) {
			synchronized (this.lock) {
				if (this.componentManager == null) {
					this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
		// The extras are null when there is no intent. The activity, those extras and the default
		// factory are passed to the component that ComponentLookup finds.
		return ((ac.a_2.a_3) ComponentLookup.findComponent(this, ac.a_2.a_3.class)).a().a(this, getIntent() != null ? getIntent().getExtras() : null, defaultViewModelProviderFactory);
	}
}
