/*
 * Map key of a handler bound into a string-keyed multibinding, such as the app-link path it opens.
 */
package dagger.hilt.dwarf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface DwarfStringKey {
    String value();
}
