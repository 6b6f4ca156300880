// Adapter: the generated component's name of javax.inject.Provider.
package providers;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
