/*
 * Models a form's validation outcome as either the shared Idle value or a ValidationError carrying
 * one of seven FieldRule kinds, each with a single shared instance. The constructors that take a
 * g_2 argument ignore it, and every subclass passes null.
 */
package app.profile;

import d6.e_2;

import collections.g_2;

public abstract class FormState {
  public FormState() {
  }

  public FormState(g_2 marker) {
  }

  public static final class Idle extends FormState {

    /**
     * Shared instance; Idle has no equals override, so it compares by identity against this value.
     */
    public static final Idle INSTANCE = new Idle();

    public Idle() {
      super(null);
    }

  }

  /**
   * None of the rule kinds override equals or hashCode, so two rules match only when they are the
   * same object, which is why each kind exposes one INSTANCE.
   */
  public static abstract class FieldRule {

    public FieldRule(g_2 marker) {
    }

    public static final class Empty extends FormState.FieldRule {

      public static final Empty INSTANCE = new Empty();

      public Empty() {
        super(null);
      }

    }

    public static final class Format extends FormState.FieldRule {

      public static final Format INSTANCE = new Format();

      public Format() {
        super(null);
      }

    }

    public static final class Invalid extends FormState.FieldRule {

      public static final Invalid INSTANCE = new Invalid();

      public Invalid() {
        super(null);
      }

    }

    public static final class Required extends FormState.FieldRule {

      public static final Required INSTANCE = new Required();

      public Required() {
        super(null);
      }

    }

    public static final class Blank extends FormState.FieldRule {

      public static final Blank INSTANCE = new Blank();

      public Blank() {
        super(null);
      }

    }

    public static final class Length extends FormState.FieldRule {

      public static final Length INSTANCE = new Length();

      public Length() {
        super(null);
      }

    }

    public static final class Range extends FormState.FieldRule {

      public static final Range INSTANCE = new Range();

      public Range() {
        super(null);
      }

    }

  }

  public static final class ValidationError extends FormState {

    /**
     * The rule that failed; equality, hashing and the text form of the error depend on it alone.
     */
    public final FieldRule type;

    public ValidationError(final FieldRule type) {
      super(null);
      this.type = type;
    }

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      } else {
        if (!(other instanceof FormState.ValidationError)) {
          return false;
        } else {
          FormState.ValidationError that = (FormState.ValidationError) other;
          // Only the rule takes part in this comparison, after the same-object shortcut above.
          return e_2.b(this.type, that.type);
        }
      }
    }

    @Override
    public int hashCode() {
      // Uses the rule's identity hash, which agrees with equals when the shared instances are
      // used; type must not be null here.
      return this.type.hashCode();
    }

    @Override
    public java.lang.String toString() {
      // A rule has no toString of its own, so it prints as its class name followed by @ and a hex
      // hash.
      return new StringBuilder("ValidationError(type=")
      .append(this.type)
      .append(')')
      .toString();
    }
  }
}
