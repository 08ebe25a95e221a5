/*
 * Declares a String param stored under "authority", with an optional default.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import params.UserKvStore

class AuthorityParam(defaultValue: String? = null) : UserKvStore<String>("authority", ParamTypes.authorityType, defaultValue)
