/*
 * An editor toolbar: its items in order, and which of them open a sub-toolbar (none by default).
 */
package com.bytedance.ee.bear.document.toolbar;

import java.util.ArrayList;
import java.util.List;

public class Toolbar {
    private final List<ItemId> children = new ArrayList<>();

    public ItemId[] getChildren() {
        return children.toArray(new ItemId[0]);
    }

    public void addChild(ItemId itemId) {
        children.add(itemId);
    }

    public boolean supportSubToolbar(ItemId itemId) {
        return false;
    }
}
