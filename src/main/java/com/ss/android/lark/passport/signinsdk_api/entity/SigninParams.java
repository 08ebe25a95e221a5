/*
 * Options of a sign-in request.
 */
package com.ss.android.lark.passport.signinsdk_api.entity;

public class SigninParams {
}
