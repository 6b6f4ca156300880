/*
 * Hilt calls injectActivity, the entry-point method; it hands the MainActivity straight to the
 * abstract injectMainActivity, whose body the generated component supplies.
 */
package app.injection;

/**
 * Base of the generated component's Activity part: the entry points that
 * {@link BaseActivityEntryPoint} lists.
 */
public abstract class ActivityComponent extends BaseActivityEntryPoint implements dagger.hilt.android.components.ActivityComponent {
    public abstract void injectMainActivity(com.miverix.cashpally.MainActivity activity);

    @Override
    public void injectActivity(com.miverix.cashpally.MainActivity activity) {
        injectMainActivity(activity);
    }
}
