/*
 * Stands in for the block engine's update hook: a block hears that its data changed.
 */
package com.larksuite.component.blockit.core;

public interface BlockUpdateListener {
    void onUpdate();
}
