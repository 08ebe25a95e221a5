/*
 * Where inline AI runs.
 */
package com.ss.android.lark.inline.ai.api;

public enum ScenarioType {
    Email, Doc, Chat
}
