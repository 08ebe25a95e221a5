/*
 * Told how the AI assistant's onboarding ended.
 */
package com.ss.android.lark.myai.api;

public interface OnBoardingCallback {
}
