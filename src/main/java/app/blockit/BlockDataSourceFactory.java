/*
 * Wraps a guide info or a block entity as a BlockDataSource tagged with the matching
 * BlockDataSourceType, GUIDE_INFO or ENTITY, which BlockComponentView uses to tell the mount
 * config how to load a block. Each source holds the reference it was given and returns it from
 * getData, null included.
 */
package app.blockit;

import blockdata.BlockDataSource;

import com.larksuite.component.blockit.data.BlockGuideInfo;
import com.larksuite.component.blockit.entity.BlockEntity;
import com.larksuite.component.openplatform.api.entity.BlockDataSourceType;

public class BlockDataSourceFactory {
    public static BlockDataSource<BlockGuideInfo> fromGuideInfo(BlockGuideInfo blockInfo) {
        return new BlockDataSource<BlockGuideInfo>() {
            @Override
            public BlockDataSourceType getType() {
                return BlockDataSourceType.GUIDE_INFO;
            }

            @Override
            public BlockGuideInfo getData() {
                return blockInfo;
            }
        };
    }

    public static BlockDataSource<BlockEntity> fromEntity(BlockEntity blockEntity) {
        return new BlockDataSource<BlockEntity>() {
            @Override
            public BlockDataSourceType getType() {
                return BlockDataSourceType.ENTITY;
            }

            @Override
            public BlockEntity getData() {
                return blockEntity;
            }
        };
    }
}
