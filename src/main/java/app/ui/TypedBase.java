/*
 * Empty generic abstract base class that declares only a type parameter T.
 */
package app.ui;

public abstract class TypedBase<T> {
}
