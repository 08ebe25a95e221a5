/*
 * Marks a class that groups the params one schema or container takes.
 */
package params

interface ParamSet
