/*
 * Returns a new ParseApiImpl.ParseFactoryImpl bound to the given context as the ParseApi.Factory,
 * one per call.
 */
package app.wellaren.factory

import android.content.Context
import com.ss.android.lark.wellaren.base.parse.ParseApi
import com.ss.android.lark.wellaren.impl.parse.ParseApiImpl

object ParseProvider {
    fun create(context: Context): ParseApi.Factory {
        return ParseApiImpl.ParseFactoryImpl(context)
    }
}
