package app.loans.current;

import sentinel.NoValue;

/**
 * Mutable single-slot box. Value is cast to T without a check, so a wrong type shows up only where
 * it is read.
 */
public final class ValueHolder<T> {
    public T value;

    public ValueHolder(Object value) {
        this.value = (T) value;
    }

    // Starts out holding the no-value marker.
    public ValueHolder() {
        this((T)NoValue.INSTANCE);
    }
}
