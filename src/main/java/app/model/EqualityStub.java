/*
 * Declares a final class that overrides both equals and hashCode.
 */
package app.model;

public final class EqualityStub {
  @Override
  public final boolean equals(Object other) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
