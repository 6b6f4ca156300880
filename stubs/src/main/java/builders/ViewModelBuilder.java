// Adapter: the generated component's name of Hilt's ViewModelComponentBuilder.
package builders;

public interface ViewModelBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
