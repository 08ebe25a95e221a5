/*
 * A repository that follows the signed-in user (see UserScopedRepository).
 */
package com.ss.android.lark.passportc.convention.repository

import com.ss.android.lark.passportc.api.Passport

abstract class BaseRepository(passport: Passport) : UserScopedRepository(passport)
