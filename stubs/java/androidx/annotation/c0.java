// Stand-in for an androidx.annotation annotation under the short name that a caller puts on a long
// parameter (the real androidx.annotation jar has only the real names); it has no elements.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface c0 {
}
