// Adapter: the generated component's name of Hilt's ActivityRetainedComponentBuilder.
package builders;

public interface ActivityRetainedBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
