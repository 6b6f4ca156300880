// Adapter: the nullness marker that Play services' stubs carry; the androidx.annotation artifact
// served here has no such annotation, so this one only documents, as that one does.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
