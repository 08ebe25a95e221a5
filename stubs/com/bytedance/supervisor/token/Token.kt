/*
 * Stands in for the supervisor's access token: names the caller and the sensitive operations it
 * is denied (none by default).
 */
package com.bytedance.supervisor.token

class Token(val caller: String, val denied: Set<String> = emptySet())
