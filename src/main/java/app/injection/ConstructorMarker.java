/*
 * Has no instances, since the only constructor is private; null is the only value callers can
 * pass.
 */
package app.injection;

/**
 * Marks the generated component's own constructors; callers pass null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
