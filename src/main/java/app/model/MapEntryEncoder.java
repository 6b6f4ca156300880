/*
 * Writes a map entry into an encoder context as two fields, the key under the KEY descriptor
 * followed by the value under VALUE.
 */
package app.model;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;
import java.util.Map;

/**
 * Encodes a map entry as its key and its value.
 */
public final class MapEntryEncoder implements ObjectEncoder {
  /**
   * One stateless instance can serve every call.
   */
  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
    // Raw cast, so any entry type is accepted; a non-entry argument throws ClassCastException.
    Map.Entry entry = (Map.Entry) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    context.add(MapEntryDescriptors.KEY, entry.getKey());
    context.add(MapEntryDescriptors.VALUE, entry.getValue());
  }
}
