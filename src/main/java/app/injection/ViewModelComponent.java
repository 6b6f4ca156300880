package app.injection;

/**
 * Base of the generated component's ViewModel part: the entry points that
 * {@link BaseReceiverEntryPoint} lists.
 */
public abstract class ViewModelComponent extends BaseReceiverEntryPoint implements dagger.hilt.android.components.ViewModelComponent {
}
