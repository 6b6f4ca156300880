package app.model;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Encoder for {@link PayloadRecord} values, declaring the field tags 1 to 3.
 *
 * <p>Encoding itself is not supported and always throws.
 */
public final class EncoderH implements ObjectEncoder {
  public static final EncoderH INSTANCE;

  static {
    final IntEncoding encoding = IntEncoding.DEFAULT;
    // INSTANCE is set first, before any descriptor work in this initializer.
    INSTANCE = new EncoderH();
    // Each tag gets its own descriptor map; only the last one is handed on.
    Annotation annotation = new TagAnnotation(1, encoding);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new TagAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    final TagAnnotation tag = new TagAnnotation(3, encoding);
    final HashMap tagMap = new HashMap<>();
    // Tag 3's annotation and map are each passed twice, as the first and third and as the second
    // and fourth arguments.
    FieldDescriptors.describe(tag, tagMap, tag, tagMap);
  }

  @Override
  public final void encode(final Object value,
      final Object context) {
    // Both casts run before the throw, so an argument of another type fails with
    // ClassCastException rather than NullPointerException.
    final PayloadRecord record = (PayloadRecord) value;
    final ObjectEncoderContext sink = (ObjectEncoderContext) context;
    throw null;
  }
}
