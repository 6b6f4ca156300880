/*
 * A multimap whose values for one key come back as a List from getValues.
 */
package app.model;

import com.google.common.collect.Multimap;
import java.util.List;

public interface ListMultimap<K, V> extends Multimap<K, V> {
    List<V> getValues(K key);
}
