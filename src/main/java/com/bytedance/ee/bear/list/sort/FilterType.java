/*
 * What a document list is filtered to, with the number stored for it.
 */
package com.bytedance.ee.bear.list.sort;

public enum FilterType {
    ALL(0), DOC(1), FOLDER(2), WIKI(3);

    private final int type;

    FilterType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
