// Adapter: the generated component's name of Hilt's FragmentComponentBuilder.
package builders;

public interface FragmentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
