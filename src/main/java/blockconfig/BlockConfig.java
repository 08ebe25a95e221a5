/*
 * How to mount one block: where its data comes from (a data source, or app and block ids), the
 * container view, the block context, and who hears that it loaded.
 */
package blockconfig;

import android.view.View;

import com.larksuite.component.blockit.core.BlockContext;
import com.larksuite.component.blockit.data.BlockLaunchType;

import blockdata.BlockDataSource;

/**
 * Once built, a config cannot change: each field is final and is set only from a Builder in the
 * private constructor.
 */
public class BlockConfig {
    /**
     * Nothing here makes dataSource and the appId/blockId pair exclusive, or requires either of
     * them. A field whose setter was never called stays null.
     */
    public final BlockDataSource<?> dataSource;
    public final View container;
    /**
     * This is false unless setAutoLoad(true) was called, since the builder's boolean starts false.
     */
    public final boolean autoLoad;
    public final BlockContext context;
    public final BlockLoadListener callback;
    public final BlockLaunchType launchType;
    public final String appId;
    public final String blockId;

    /**
     * Copies the builder's current values. Setter calls made after build change only the builder,
     * not configs built earlier. The referenced objects, such as the container view, are shared
     * rather than copied.
     */
    private BlockConfig(Builder b) {
        dataSource = b.dataSource;
        container = b.container;
        autoLoad = b.autoLoad;
        context = b.context;
        callback = b.callback;
        launchType = b.launchType;
        appId = b.appId;
        blockId = b.blockId;
    }

    /**
     * Each setter stores its value and returns this builder, so calls chain. Calling a setter
     * twice keeps the last value.
     */
    public static class Builder {
        private BlockDataSource<?> dataSource;
        private View container;
        private boolean autoLoad;
        private BlockContext context;
        private BlockLoadListener callback;
        private BlockLaunchType launchType;
        private String appId;
        private String blockId;

        public Builder setDataSource(BlockDataSource<?> dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setContainer(View container) {
            this.container = container;
            return this;
        }

        public Builder setAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder setContext(BlockContext context) {
            this.context = context;
            return this;
        }

        public Builder setCallback(BlockLoadListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setLaunchType(BlockLaunchType launchType) {
            this.launchType = launchType;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setBlockId(String blockId) {
            this.blockId = blockId;
            return this;
        }

        /**
         * Checks nothing. A builder can be built more than once, and each call gives a new config
         * holding the values set so far.
         */
        public BlockConfig build() {
            return new BlockConfig(this);
        }
    }
}
