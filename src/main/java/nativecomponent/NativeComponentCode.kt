/*
 * Which native component a bridge call concerns.
 */
package nativecomponent

enum class NativeComponentCode { INPUT, VIDEO, CAMERA, CUSTOM, EXTRA }
