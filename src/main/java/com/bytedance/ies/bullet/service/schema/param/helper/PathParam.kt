/*
 * Declares a String param stored under "path", with an optional default.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import params.UserKvStore

class PathParam(defaultValue: String? = null) : UserKvStore<String>("path", ParamTypes.pathType, defaultValue)
