/*
 * Marks a class whose fields are injected by its hand-written Hilt_ base, hosted by parent.
 */
package dagger.hilt.android.dwarf

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class DwarfInjectPoint(val parent: KClass<*>)
