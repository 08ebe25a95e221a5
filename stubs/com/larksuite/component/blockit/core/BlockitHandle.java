/*
 * Stands in for the block engine's handle of a loaded block: the hooks the block listens on.
 */
package com.larksuite.component.blockit.core;

public class BlockitHandle {
    public BlockLifecycleObserver lifecycleObserver;
    public BlockUpdateListener updateListener;
}
