// Stand-in for Dagger's DoubleCheck.reentrantCheck, over this component's own Uninitialized
// markers: a scoped binding that was created again while being created must be the same instance.
package memo;

public final class ScopeCheck {
    private ScopeCheck() {
    }

    public static Object verifyNotReentered(Object current, Object created) {
        if (!(current instanceof Uninitialized) && current != created) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + created + ". This is likely due to a circular dependency.");
        }
        return created;
    }
}
