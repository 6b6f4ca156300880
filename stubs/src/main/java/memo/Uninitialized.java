// Stand-in for Dagger's DoubleCheck marker (private in Dagger): a scoped field of the generated
// component holds one of these until its instance is created, and locks on it meanwhile.
package memo;

public final class Uninitialized {
}
