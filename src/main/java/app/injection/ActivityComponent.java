package app.injection;

/**
 * Base of the generated component's Activity part: the entry points that
 * {@link BaseActivityEntryPoint} lists.
 */
public abstract class ActivityComponent extends BaseActivityEntryPoint implements dagger.hilt.android.components.ActivityComponent {
}
