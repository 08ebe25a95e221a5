/*
 * Supplies workplace block rendering: renderBlocks preloads blocks on a background task, and
 * createComponentView builds a fresh BlockComponentView for each bundle. The background task turns
 * each block info into a BlockEntity, skips type IDs already handled, logs the rest and preloads
 * them in one batch.
 */
package app.blockit;

import com.larksuite.component.blockit.entity.BlockEntity;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.common.util.ResourceUtils;
import com.ss.android.lark.openplatform.common.util.ThreadUtils;

import blockinfo.BlockInfo;
import blockitapi.BlockitApi;
import codetrace.CodeTrace;

import java.util.ArrayList;
import java.util.List;

import blockcomponent.BlockComponentContract;

import blockrender.RenderProvider;

public class WPBlockComponentRenderProvider implements RenderProvider {

    /**
     * Static, so it is shared by every provider; entries are only added, so a type ID is preloaded
     * at most once per process.
     */
    private static final List<String> mGadgetPreviewSend = new ArrayList<>();

    private static void filterAndReportBlocks(List<BlockInfo> blockInfoList) {
        List<BlockEntity> blockEntityList = new ArrayList<>();
        for (BlockInfo blockInfo : blockInfoList) {
            // Deduplication is by type ID, not instance: infos with type IDs A, A, B yield
            // entities for the first A and for B.
            if (mGadgetPreviewSend.contains(blockInfo.getTypeId())) {
                continue;
            }
            BlockEntity blockEntity = new BlockEntity(blockInfo.getInstanceId());
            blockEntity.setBlockTypeID(blockInfo.getTypeId());
            blockEntity.setAppIDStr(blockInfo.getAppId());
            blockEntityList.add(blockEntity);
            String msg = "instanceId:" + blockEntity.getBlockID() + " typeId:" + blockEntity.getBlockTypeID() + " appId:" + blockEntity.getAppIDStr();
            CodeTrace.record("modules/biz/appcenter/workplace-assembly/", "WPBlockComponentRenderProvider", "47");
            Log.i("WPBlockComponentRenderP", msg);
            mGadgetPreviewSend.add(blockInfo.getTypeId());
        }

        // A batch left empty by filtering skips the preload call.
        if (!ResourceUtils.isEmpty(blockEntityList)) {
            BlockitApi.preload(blockEntityList);
        }
    }

    @Override
    public void renderBlocks(List<BlockInfo> blockInfoList) {
        ThreadUtils.submitTask(() -> {
            filterAndReportBlocks(blockInfoList);
        });
    }

    @Override
    public BlockComponentContract createComponentView(WPComponentBundle bundle) {
        return new BlockComponentView(bundle);
    }
}
