/*
 * The error a meeting data request fails with: the framework's error result.
 */
package com.ss.android.vc.entity

typealias VCError = com.larksuite.framework.callback.Entity.ErrorResult
