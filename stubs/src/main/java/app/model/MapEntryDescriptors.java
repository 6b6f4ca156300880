// Stand-in: the key and value field descriptors that the tree's copied app.model.MapEntryEncoder
// writes a map entry under (firebase-encoders FieldDescriptors named "key" and "value").
package app.model;

import com.google.firebase.encoders.FieldDescriptor;

public final class MapEntryDescriptors {
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryDescriptors() {
    }
}
