/*
 * Kinds of nodes in the docs tree: a document, a folder, or a shortcut to another node.
 */
package com.bytedance.ee.bear;

public final class NodeType {
    public static final int DOC = 0;
    public static final int FOLDER = 1;
    public static final int SHORTCUT = 2;

    private NodeType() {
    }

    public static boolean isShortcut(int nodeType) {
        return nodeType == SHORTCUT;
    }
}
