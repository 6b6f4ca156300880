/*
 * Supplies a shared encoder for Metric records whose class initializer describes two numbered
 * fields using the DEFAULT encoding. Field 1 goes into a one-entry map keyed by annotation type.
 * Field 2 is passed with an empty map to AnnotationMaps.store.
 */
package app.model;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricEncoder implements ObjectEncoder {
  public static final MetricEncoder INSTANCE;

  static {
    final FieldEncoding visibility = FieldEncoding.DEFAULT;
    INSTANCE = new MetricEncoder();
    // Field annotation maps are built for each field number; the results are not kept.
    {
      final Annotation annotation = new ProtoField(1, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      // Field 2 takes a different path: the ProtoField and its map are each passed twice to
      // AnnotationMaps.store.
      final ProtoField field = new ProtoField(2, visibility);
      final HashMap<Class<?>, Annotation> annotations = new HashMap<>();
      AnnotationMaps.store(field, annotations, field, annotations);
    }
  }

  @Override
  public final void encode(Object toEncode, Object ctx) {
    // Both casts throw ClassCastException on other argument types.
    final Metric metric = (Metric) toEncode;
    final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
