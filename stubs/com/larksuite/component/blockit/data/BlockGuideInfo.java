/*
 * Stands in for the block engine's guide info: the block shown when a page has none yet.
 */
package com.larksuite.component.blockit.data;

public class BlockGuideInfo {
    public final String blockTypeId;

    public BlockGuideInfo(String blockTypeId) {
        this.blockTypeId = blockTypeId;
    }
}
