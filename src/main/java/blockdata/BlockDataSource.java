/*
 * Where a block's data comes from, tagged with its kind.
 */
package blockdata;

import com.larksuite.component.openplatform.api.entity.BlockDataSourceType;

public interface BlockDataSource<T> {
    BlockDataSourceType getType();

    T getData();
}
