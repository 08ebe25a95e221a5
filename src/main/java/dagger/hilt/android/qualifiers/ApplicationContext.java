/*
 * Qualifier for an injected Context that is the application's.
 */
package dagger.hilt.android.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * CLASS retention keeps the qualifier in class files for annotation processors but out of runtime
 * reflection. It may mark only methods, parameters and fields.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface ApplicationContext {
}
