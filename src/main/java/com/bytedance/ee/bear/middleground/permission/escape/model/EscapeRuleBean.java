/*
 * A permission-escape rule an invitation instance is created under.
 */
package com.bytedance.ee.bear.middleground.permission.escape.model;

public class EscapeRuleBean {
}
