/*
 * Something that belongs to the signed-in user's session and can give it out.
 */
package passportowner

import com.ss.android.lark.passportc.api.Passport

interface PassportComponentOwner {
    fun getUserSession(): Passport
}
