/*
 * Supplies a shared encoder for LogEvent records and, when the class initializes, describes seven
 * numbered fields with ProtoField annotations that all use the DEFAULT encoding. Fields 1 to 6
 * each go into a one-entry map keyed by annotation type, which is then copied into an unmodifiable
 * map. Field 7 is instead handed to AnnotationMaps.store along with an empty map. encode receives
 * untyped arguments and casts them to LogEvent and ObjectEncoderContext, so a caller must pass
 * exactly those types.
 */
package app.model;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogEventEncoder implements ObjectEncoder {
  /**
   * Assigned in the static block before the field descriptors are built.
   */
  public static final LogEventEncoder INSTANCE;

  static {
    // Every field number below uses this same encoding value.
    final FieldEncoding visibility = FieldEncoding.DEFAULT;
    INSTANCE = new LogEventEncoder();
    // Field annotation maps are built for each field number; the results are not kept.
    {
      final Annotation annotation = new ProtoField(1, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      // The annotation's own type is the key, so each map has exactly one entry.
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      final Annotation annotation = new ProtoField(2, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      final Annotation annotation = new ProtoField(3, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      final Annotation annotation = new ProtoField(4, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      final Annotation annotation = new ProtoField(5, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      final Annotation annotation = new ProtoField(6, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
      annotations.put(annotation.annotationType(), annotation);
      Collections.unmodifiableMap(new HashMap<>(annotations));
    }
    {
      // The last field, number 7, differs from the rest: the ProtoField and its empty map are each
      // passed twice to AnnotationMaps.store.
      final ProtoField field = new ProtoField(7, visibility);
      final HashMap<Class<?>, Annotation> annotations = new HashMap<>();
      AnnotationMaps.store(field, annotations, field, annotations);
    }
  }

  @Override
  public final void encode(Object toEncode, Object ctx) {
    // A wrong argument type fails here with ClassCastException.
    final LogEvent logEvent = (LogEvent) toEncode;
    final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
