/*
 * Hosts one workplace block. mountBlock turns the WPComponentBundle into a BlockContext and
 * BlockConfig and passes them to BlockitApi.mount, and the other methods relay lifecycle changes,
 * update notices, menu clicks and container resizes to the block. Several inputs arrive after
 * construction: setBlockId enables refresh and unmount, setRenderCallback enables menu and resize
 * results, and setBlockitListener must be set before any lifecycle or update event. When a
 * BlockDebugService is registered, a debug panel is added whose label lets a tester force-update
 * the block.
 */
package app.blockit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import blockconfig.BlockConfig;
import blockdebug.BlockDebugService;
import blockhost.BlockHost;
import blockitapi.BlockitApi;
import blockkeys.BlockKeys;
import blockmenu.BlockMenuItem;
import codetrace.CodeTrace;

import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.larksuite.component.blockit.core.BlockContext;
import com.larksuite.component.blockit.core.BlockLifecycleObserver;
import com.larksuite.component.blockit.core.BlockUpdateListener;
import com.larksuite.component.blockit.core.BlockitHandle;
import com.larksuite.component.blockit.data.BlockGuideInfo;
import com.larksuite.component.blockit.data.BlockLaunchType;
import com.larksuite.component.blockit.entity.BlockEntity;
import com.larksuite.framework.apiplugin.LKEvent;
import com.ss.android.lark.app.R;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.base.container.api.entity.OPContainerBundle;
import com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs.ApplicationMeta;
import com.ss.android.lark.opmonitor.trace.OPTrace;
import com.ss.android.lark.utils.UIHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import blockcomponent.BlockComponentContract;

public class BlockComponentView implements BlockComponentContract {


    private final WPComponentBundle bundle;
    /**
     * Fixed at construction: true when the service loader finds any BlockDebugService, which turns
     * on the debug panel, the label and the force-update menu.
     */
    private final boolean debugEnabled;
    /**
     * Null until mountBlock copies the trace from the BlockContext it builds.
     */
    public OPTrace trace;

    public BlockComponentView(WPComponentBundle componentBundle) {
        this.bundle = componentBundle;
        // Kept so the debug force-update menu can ask the bundle's owner to reload the component.
        componentCallback = bundle.getComponentCallback();
        debugEnabled = ClaymoreServiceLoader.loadFirstOrNull(BlockDebugService.class) != null;
    }

    @Override
    public OPTrace getTrace() {
        return trace;
    }

    @Override
    public void mountBlock() {
        BlockEntity blockEntity = new BlockEntity(bundle.getBlockId());
        blockEntity.setAppID(bundle.getAppId());
        blockEntity.setBlockTypeID(bundle.getBlockTypeId());
        blockEntity.setSourceData(bundle.getSourceData());

        Bundle blockParams = new Bundle();
        // The launch param is always set, even when null; the preview token is set only when
        // non-empty.
        blockParams.putString(BlockKeys.KEY_LAUNCH_PARAM, bundle.getLaunchParam());
        if (!TextUtils.isEmpty(bundle.getPreviewToken())) {
            blockParams.putString("preview_token", bundle.getPreviewToken());
        }

        // Tells the block whether the bundle asked for a forced update ("force_update") or a
        // normal launch ("default").
        blockParams.putString("block_launch_type", bundle.isForceUpdate() ? "force_update" : "default");

        BlockContext blockitBuilder = new BlockContext(blockParams, bundle.getContext());
        if (bundle.isDemoBlock()) {
            blockitBuilder.registerApi("_openDemoBlock", OPContainerBundle.API_TYPE.INVOKE);
        }
        // Block log lines go to onBlockLog, which writes them to the bundle's logger when there is
        // one.
        blockitBuilder.setLogCallback((level, log) -> this.onBlockLog(level, log));
        blockitBuilder.setEnabled(true);
        blockitBuilder.putHostData("workplace", bundle.getHostData());
        blockitBuilder.setLayoutConfig(bundle.getLayoutConfig());
        if (bundle.getExtraConfig() != null) {
            blockitBuilder.setExtraConfig(bundle.getExtraConfig());
        }

        logInfo("BlockitView mountBlockit>>> block params inject success>>> ");

        trace = blockitBuilder.getTrace();

        logInfo("BlockitView isCreatedBlock>>>---" + bundle.isCreatedBlock());

        final BlockConfig.Builder configBuilder = new BlockConfig.Builder();
        Object guideInfoObj = bundle.getGuideInfo();
        // A non-null guide info must be a BlockGuideInfo, or the cast throws ClassCastException.
        BlockGuideInfo guideInfo = guideInfoObj != null ? (BlockGuideInfo) guideInfoObj : null;
        Object entityObj = bundle.getBlockEntity();
        // The guide-info data source, auto-load and the load callback are the defaults; the branch
        // below may replace the data source and always adds the launch type.
        configBuilder
                .setDataSource(BlockDataSourceFactory.fromGuideInfo(guideInfo))
                .setContainer(bundle.getContainerView())
                .setAutoLoad(true)
                .setContext(blockitBuilder)
                .setCallback(new BlockLoadCallback(bundle, this));

        // Three launch cases: a created block with an entity loads that entity; a created block
        // without one launches by app ID and block ID and keeps the guide-info source; any other
        // block loads the entity built from the bundle at the top.
        if (bundle.isCreatedBlock()) {
            if (entityObj != null) {
                configBuilder.setDataSource(BlockDataSourceFactory.fromEntity((BlockEntity) entityObj));
                configBuilder.setLaunchType(BlockLaunchType.ENTITY);
            } else {
                configBuilder.setAppId(bundle.getAppId())
                        .setBlockId(bundle.getBlockId())
                        .setLaunchType(BlockLaunchType.ID);
            }
        } else {
            configBuilder
                    .setLaunchType(BlockLaunchType.ENTITY)
                    .setDataSource(BlockDataSourceFactory.fromEntity(blockEntity));
        }

        final BlockConfig config = configBuilder.build();
        // The debug panel is added after mounting; with debug on, it needs the container view
        // already attached to a ViewGroup parent.
        BlockitApi.mount(config);

        showDebugPanel();
    }

    private final WPComponentBundle.ComponentCallback componentCallback;
    /**
     * Null until setBlockId and again after unmount; in both states refresh and unmount do
     * nothing.
     */
    private Long blockId;
    /**
     * Receives menu results, resize results and debug events; while it is null, menu clicks and
     * resizes are dropped.
     */
    private BlockHost renderCallback;
    private BlockitHandle blockitListener;
    /**
     * Makes showDebugPanel add the panel at most once per view, even if mountBlock runs again.
     */
    private final AtomicBoolean debugPanelShown = new AtomicBoolean(false);

    @Override
    public void refresh() {
        if (blockId != null) {
            BlockitApi.refresh(blockId);
        }
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        // setBlockitListener must have been called first; only the observer inside the handle may
        // be absent.
        BlockLifecycleObserver listener = blockitListener.lifecycleObserver;
        if (listener != null) {
            listener.onLifecycleEvent(event);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void unmount() {
        if (blockId != null) {
            BlockitApi.unmount(blockId);
            // Clearing the ID makes a second unmount, or a refresh after unmount, do nothing.
            blockId = null;
        }
    }

    @Override
    public void onButtonSlotClick(String blockId, BlockMenuItem menu) {
        if (menu == null || renderCallback == null) {
            return;
        }

        // With debug on, the debug key is handled here by reloading with FORCE_UPDATE and is not
        // forwarded; with debug off it is passed on like any other menu.
        if (debugEnabled && "forceUpdateForTest".equals(menu.key)) {
            componentCallback.reload(ApplicationMeta.LoadType.FORCE_UPDATE, "forceUpdate");
            return;
        }

        // If a put fails, the error is logged and the partly filled JSON is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put("key", menu.key);
            param.put("iconUrl", menu.iconUrl);
            param.put("name", menu.name);
        } catch (JSONException e) {
            CodeTrace.record("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "256");
            Log.e("BlockComponentView", "JSONException", e);
        }

        logInfo("BlockitView onButtonSlotClick>>> menu clicked:" + param);
        // The string blockId parameter shadows the Long field, so the ID the host reported is the
        // one passed on.
        renderCallback.notifyResult(blockId, param);
    }

    @Override
    public void notifyUpdate() {
        // Same precondition as onLifecycleEvent: the handle must be set, but its update listener
        // may be null.
        BlockUpdateListener listener = blockitListener.updateListener;
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @Override
    public void onContainerResize(String blockId, int newWidth, int newHeight, int oldWidth, int oldHeight) {
        if (renderCallback == null) {
            return;
        }

        JSONObject param = new JSONObject();
        try {
            // Sizes reach the block in dp, converted by UIHelper.px2dp; only the new width and
            // height are sent.
            param.put("height", UIHelper.px2dp(newHeight));
            param.put("width", UIHelper.px2dp(newWidth));
        } catch (JSONException e) {
            CodeTrace.record("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "289");
            Log.e("BlockComponentView", "JSONException", e);
        }

        logInfo("BlockitView onContainerResize>>> result:" + param);

        renderCallback.notifyResult(blockId, param);
    }

    private void showDebugPanel() {
        // compareAndSet lets the first call with debug on build the panel and makes every later
        // call skip it.
        if (debugEnabled && debugPanelShown.compareAndSet(false, true)) {
            ViewGroup wpPreview = (ViewGroup) bundle.getContainerView().getParent();
            if (wpPreview.findViewById(R.id.block_debug_panel) != null) {
                wpPreview.removeView(wpPreview.findViewById(R.id.block_debug_panel));
            }

            RelativeLayout debugPanel = new RelativeLayout(bundle.getContext());
            debugPanel.bringToFront();
            debugPanel.setId(R.id.block_debug_panel);
            debugPanel.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout container = new LinearLayout(bundle.getContext());
            container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.VERTICAL);
            debugPanel.addView(container);

            wpPreview.addView(debugPanel);

            // The label pins to the panel's right edge and is added to the panel itself, not to
            // the inner LinearLayout.
            addDebugLabel(new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}, "DebugTips:WPComponent New Container");
        }
    }

    public void setRenderCallback(BlockHost callback) {
        this.renderCallback = callback;
    }

    public void setBlockitListener(BlockitHandle blockitListener) {
        this.blockitListener = blockitListener;
    }

    public void setBlockId(Long blockId) {
        this.blockId = blockId;
    }

    private void logInfo(String message) {
        bundle.getLogger().info(message);
    }

    /**
     * Adds a red text label with the given RelativeLayout rules to the debug panel, which it finds
     * by ID in the container's parent; it adds nothing when debug is off or the panel is absent.
     */
    private void addDebugLabel(int[] rules, String text) {
        if (!debugEnabled) {
            return;
        }

        final TextView updateLabel = new TextView(bundle.getContext());
        // Tapping the label asks the host to add the force-update menu item.
        updateLabel.setOnClickListener(view -> onDebugLabelClick(view));

        final RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for (int rule : rules) {
            lp.addRule(rule);
        }

        updateLabel.setLayoutParams(lp);
        updateLabel.setText(text);
        updateLabel.setTextColor(Color.RED);

        ViewGroup wpPreview = (ViewGroup) bundle.getContainerView().getParent();
        RelativeLayout updateLine = (RelativeLayout) wpPreview.findViewById(R.id.block_debug_panel);
        if (updateLine == null)
            return;
        updateLine.addView(updateLabel);
    }

    // 点击调试标签时添加强制更新菜单
    private void onDebugLabelClick(View view) {
        addForceUpdateMenu();
    }

    /**
     * Builds a BlockMenuItem with key forceUpdateForTest and sends it as an addMenuItem event;
     * when the block later reports a click on it, onButtonSlotClick reloads the component. Any
     * failure, including a missing render callback, is caught and logged.
     */
    private void addForceUpdateMenu() {
        if (!debugEnabled) {
            return;
        }

        try {
            final JSONObject forceUpdateMenuParam = new JSONObject();
            final BlockMenuItem forceUpdateMenuItem = new BlockMenuItem();
            forceUpdateMenuItem.key = "forceUpdateForTest";
            JsonObject menuName = new JsonObject();
            menuName.addProperty("zh_cn", "Debug:ForceUpdate");
            forceUpdateMenuItem.name = menuName;
            forceUpdateMenuItem.iconUrl = "https://test";
            // Gson serializes the item to a string that org.json then parses, because the event
            // takes an org.json JSONObject.
            forceUpdateMenuParam.put("menuItem", new JSONObject(new Gson().toJson(forceUpdateMenuItem)));
            final LKEvent testAddMenuEvent = new LKEvent.Builder()
                    .setEventName("addMenuItem")
                    .setParams(forceUpdateMenuParam)
                    .build();
            renderCallback.sendEvent(testAddMenuEvent);
        } catch (Exception e) {
            CodeTrace.record("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "205");
            Log.e("BlockComponentView", "Exception", e);
        }
    }

    private void onBlockLog(int level, String log) {
        if (bundle.getLogger() != null) {
            bundle.getLogger().log(level, log);
        }
    }
}
