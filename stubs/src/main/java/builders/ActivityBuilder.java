// Adapter: the generated component's name of Hilt's ActivityComponentBuilder.
package builders;

public interface ActivityBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
