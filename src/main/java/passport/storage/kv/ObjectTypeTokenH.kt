/*
 * Subclasses Gson's TypeToken with Any, so its type resolves to Object.
 */
package passport.storage.kv

import com.google.gson.reflect.TypeToken

class ObjectTypeTokenH : TypeToken<Any>()
