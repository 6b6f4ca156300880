/*
 * Supplies a shared encoder for SessionInfo records whose class initializer describes three
 * numbered fields, all using the DEFAULT encoding. Fields 1 and 2 each go into a one-entry map
 * keyed by annotation type. Field 3 is passed with an empty map to AnnotationMaps.store. encode
 * casts its untyped arguments to SessionInfo and ObjectEncoderContext.
 */
package app.model;

import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SessionEncoder implements ObjectEncoder {
  /**
   * Set in the static block before the field descriptors are built.
   */
  public static final SessionEncoder INSTANCE;

  static {
    final FieldEncoding visibility = FieldEncoding.DEFAULT;
    INSTANCE = new SessionEncoder();
    // Field annotation maps are built for each field number; the results are not kept.
    {
      final Annotation annotation = new ProtoField(1, visibility);
      final Map<Class<?>, Annotation> annotations = new HashMap<>();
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
      // The last field, number 3, goes through AnnotationMaps.store, with the ProtoField and its
      // map each given twice.
      final ProtoField field = new ProtoField(3, visibility);
      final HashMap<Class<?>, Annotation> annotations = new HashMap<>();
      AnnotationMaps.store(field, annotations, field, annotations);
    }
  }

  @Override
  public final void encode(Object toEncode, Object ctx) {
    // Another argument type throws ClassCastException here.
    final SessionInfo sessionInfo = (SessionInfo) toEncode;
    final ObjectEncoderContext context = (ObjectEncoderContext) ctx;
    throw null;
  }
}
