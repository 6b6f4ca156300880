/*
 * Defines one shared ObjectEncoder for LabelsRecord values. Class initialization creates that
 * instance, then builds tag annotations numbered 1 through 5 with the default int encoding, each
 * put in its own map keyed by annotation type. The fifth tag and its map go to
 * FieldDescriptors.describe.
 */
package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for {@link LabelsRecord} values, declaring the field tags 1 to 5.
 *
 * <p>Encoding itself is not supported and always throws.
 */
public final class EncoderG implements ObjectEncoder {
  public static final EncoderG INSTANCE;

  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new EncoderG();
    // Each tag gets its own descriptor map; only the last one is handed on.
    Annotation annotation = new TagAnnotation(1, encoding);
    // Keyed by annotationType(), so each map holds exactly one entry.
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new TagAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new TagAnnotation(3, encoding);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new TagAnnotation(4, encoding);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    final TagAnnotation tag = new TagAnnotation(5, encoding);
    final HashMap tagMap = new HashMap<>();
    // The same tag and the same map are passed in both argument pairs.
    FieldDescriptors.describe(tag, tagMap, tag, tagMap);
  }

  @Override
  public final void encode(final Object value,
      final Object context) {
    // Both casts run before the throw, so a wrong value or context type fails with
    // ClassCastException.
    final LabelsRecord record = (LabelsRecord) value;
    final ObjectEncoderContext sink = (ObjectEncoderContext) context;
    throw null;
  }
}
