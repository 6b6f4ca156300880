package app.model;

/**
 * Value type encoded by {@link EncoderA}; equality and hashing are not
 * supported and always throw.
 */
public final class OpaqueKeyA {

  @Override
  public final boolean equals(final Object value) {
    // throw null raises NullPointerException, so instances cannot serve as hash keys.
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
