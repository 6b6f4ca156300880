package app.model;

import java.util.ListIterator;

/**
 * Transforms elements through the transformer of its owner; {@code kind}
 * tells which owner type was given.
 */
public final class ConvertingIterator extends TransformedIterator {
  /**
   * 0 means FirstTransformer and 1 means SecondTransformer; the value is fixed by which
   * constructor is used.
   */
  public final int kind; 
  public final Object delegate;

  public ConvertingIterator(final FirstTransformer owner, final ListIterator ref) {
    super(ref);
    this.kind = 0;
    this.delegate = owner;
  }

  @Override
  public final Object transform(final Object obj) {
    switch (kind) {
      case 0:
        return ((FirstTransformer) delegate).transformer.transform(obj);
      // Any kind other than 0 is treated as SecondTransformer.
      default:
        return ((SecondTransformer) delegate).transformer.transform(obj);
    }
  }

  public ConvertingIterator(final SecondTransformer owner, final ListIterator ref) {
    super(ref);
    this.kind = 1;
    this.delegate = owner;
  }
}
