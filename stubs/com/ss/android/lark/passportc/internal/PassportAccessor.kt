/*
 * Stands in for the sign-in SDK's internal accessor of a passport.
 */
package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passportc.api.Passport

class PassportAccessor(val passport: Passport)
