/*
 * Identifies an item of an editor toolbar.
 */
package com.bytedance.ee.bear.document.toolbar;

public interface ItemId {
}
