/*
 * AccountService backed by the sign-in SDK's passport and its accessor.
 */
package com.bytedance.ee.bear.basesdk.services.route

import account.AccountService
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.internal.PassportAccessor

class PassportAccountService(val passport: Passport, val accessor: PassportAccessor) : AccountService
