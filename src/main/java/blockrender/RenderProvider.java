/*
 * Renders workplace blocks: preloads a page's blocks and makes the view of one block.
 */
package blockrender;

import com.ss.android.lark.appcenter.component.model.WPComponentBundle;

import java.util.List;

import blockcomponent.BlockComponentContract;
import blockinfo.BlockInfo;

public interface RenderProvider {
    void renderBlocks(List<BlockInfo> blockInfoList);

    BlockComponentContract createComponentView(WPComponentBundle bundle);
}
