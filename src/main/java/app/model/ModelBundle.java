/*
 * Holds a model, its labels and its config, copied from a Builder and cast to each field's type.
 */
package app.model;

public final class ModelBundle {
  public final Model model;
  public final Labels labels;
  public final ModelConfig config;

  public ModelBundle(final Builder builder) {
    this.model = (Model) builder.model;
    this.labels = (Labels) builder.labels;
    this.config = (ModelConfig) builder.config;
  }
}
