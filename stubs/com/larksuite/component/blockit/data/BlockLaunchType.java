/*
 * Stands in for the block engine's launch kinds: by entity data or by app and block ids.
 */
package com.larksuite.component.blockit.data;

public enum BlockLaunchType {
    ENTITY, ID
}
