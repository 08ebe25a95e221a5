/*
 * Stand-in for the AI SDK's error: a numeric code and a message.
 */
package c56

data class ErrorInfo(val code: Int, val message: String?)
