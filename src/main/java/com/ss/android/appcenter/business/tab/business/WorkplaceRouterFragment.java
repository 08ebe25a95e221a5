/*
 * Hosts the workplace tab and swaps one child page into the content container, chosen by the
 * template the router reports. A null template gives the legacy workplace page, a web template
 * gives the web page, a low-code template gives the low-code page, and any other type shows the
 * error state. bindTabApp must run before the view is created, because it builds the RouterHelper;
 * onViewCreated then dereferences it, wires views and status listeners, and starts routing. Router
 * callbacks (changeContainer, onTemplateChanged) replace or update currentContent, and tab,
 * lifecycle and title calls are forwarded to that same child. App links from execCommand either
 * navigate inside the current web template or ask the router to switch templates.
 */
package com.ss.android.appcenter.business.tab.business;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.larksuite.component.universe_design.toast.UDToast;
import com.ss.android.appcenter.business.helper.LottieHelper;
import com.ss.android.appcenter.business.helper.SessionHelper;
import com.ss.android.appcenter.business.helper.StepTracer;
import com.ss.android.appcenter.business.helper.WebSessionHelper;
import com.ss.android.appcenter.business.monitor.statistics.BizStatistics;
import com.ss.android.appcenter.business.tab.business.tips.NetworkStatusTips;
import com.ss.android.appcenter.business.tab.fragmentv3.background.BackgroundInfoEntry;
import com.ss.android.appcenter.business.tab.fragmentv3.constants.BackgroundConstants;
import com.ss.android.appcenter.business.tab.gadget.AppCenterWebFragment;
import com.ss.android.appcenter.business.view.StatusController;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.common.util.ErrorCodeMapper;
import com.ss.android.appcenter.common.util.KvUtilsKt;
import com.ss.android.appcenter.common.view.TopCropImageView;
import com.ss.android.appcenter.common.view.biz.WorkplaceErrorView;
import com.ss.android.appcenter.common.view.biz.WorkplaceErrorViewV2;
import com.ss.android.appcenter.common.view.biz.WorkplaceLoadingView;
import com.ss.android.appcenter.engine.model.NodeParams;
import com.ss.android.appcenter.engine.template.TemplateHolder;
import com.ss.android.appcenter.engine.template.TemplateWrapper;
import com.ss.android.appcenter.preload.PreloadInfo;
import com.ss.android.lark.image.ImageLoader;
import com.ss.android.lark.image.api.DataSource;
import com.ss.android.lark.image.api.DiskCacheStrategy;
import com.ss.android.lark.image.api.Target;
import com.ss.android.lark.image.entity.PassThroughImage;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.maincore.ITitleController;
import com.ss.android.lark.maincore.ITitleInfo;
import com.ss.android.lark.maintab.export.BaseTabFragment;
import com.ss.android.lark.maintab.export.ITabTitleConfig;
import com.ss.android.lark.maintab.export.TabAppInfo;
import com.ss.android.lark.maintab.export.TabSite;
import com.ss.android.lark.opmonitor.model.OPMonitorCode;
import com.ss.android.lark.resources.R;
import com.ss.android.lark.rustinfrabridge.netstate.api.NetworkLevelListener;

import guard.CollectionGuard;

import ensure.FixEnsureHelper;

import errorpage.ErrorPageUtils;

import imagelistener.ImageLoadListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import legacyworkplace.LegacyWorkplaceFragment;

import lowcode.LowCodeFragment;
import lowcode.LowCodeManager;

import monitorcode.ImageEventCode;
import monitorcode.WorkplaceEventCode;

import opevent.OpEvent;

import pagecontent.PageContent;
import pagecontent.PageUtils;

import perftrace.PerfTracker;

import router.ContainerHost;
import router.RouterHelper;
import router.TemplateReceiver;

import tabapp.TabAppLifeListener;
import tabapp.TabAppOptions;

import tabdelegate.DefaultTitleInfo;
import tabdelegate.FragmentDelegate;
import tabdelegate.StateHandlerItem;

import tabinfo.TabInfoProvider;

import templateinfo.TemplateInfo;

import theme.ThemeUtils;

import com.ss.android.vc.common.utils.ThreadUtils;

import tipsview.ViewFactory;

import workplaceenv.WorkplaceEnv;

/**
 * 路由
 */
public class WorkplaceRouterFragment extends BaseTabFragment implements PageContent, ContainerHost {

    /**
     * Used as the content container's top padding while the network tips bar is visible, so the
     * content starts below that bar.
     */
    public static final int TITLE_BAR_HEIGHT = KvUtilsKt.dpToPx(43.0F);
    /**
     * The same instance is kept so onDestroy unregisters exactly what was registered; it stays
     * null when an app link was passed to the constructor, because initViews then skips
     * registration.
     */
    @Nullable
    private NetworkLevelListener networkListener;



    /**
     * The child page currently added to fragment_container. It is null before the first
     * changeContainer, after an unsupported template and after onDestroy. It is volatile because
     * router callbacks write it while tab and lifecycle callbacks read it, and every read is
     * null-checked.
     */
    private volatile @Nullable
    PageContent currentContent;   //注：此处使用@Nullable修饰，表明其可能为null

    /**
     * Created once by ensureRouterHelper and set to null in onDestroy, so code that can run around
     * teardown checks it for null before use.
     */
    private RouterHelper routerHelper;  //路由helper

    /**
     * Only assigned in initTitleAndRouter and handed to the RouterHelper constructor; it is unset
     * until bindTabApp runs.
     */
    @NonNull
    private TabInfoProvider tabInfoProvider;

    /**
     * Positioned below the title bar by initViews. Only low-code templates load an image into it;
     * other templates clear it in onTemplateChanged.
     */
    private @Nullable TopCropImageView backgroundImage;

    /**
     * Created in the constructor rather than with the view, so the app-link constructor can switch
     * on preview mode before any view exists.
     */
    private StatusController statusController;

    private FrameLayout contentContainer;


    /**
     * Taken from routerHelper in initViews. createPageFragment and setupLoadingAndError read it,
     * so initViews has to run first.
     */
    @Nullable private StateHandlerItem workplaceModel;


    /**
     * Supplies the title bar height that offsets the background, tips, loading and error views.
     */
    @Nullable private ITitleController titleController;

    private LinearLayout tipsContainer;

    /**
     * Receives the scene from createPageFragment and the network level from updateNetworkTips.
     */
    private NetworkStatusTips networkTips;

    /**
     * Handles host-tab callbacks (tab site, release, reset, back press, single click, commands,
     * tab app binding) and supplies the title controller and tab info provider passed to
     * initTitleAndRouter.
     */
    private FragmentDelegate fragmentDelegate = new FragmentDelegate(this);

    /**
     * Created lazily the first time ERROR_V2 is shown and then reused; hidden again when that
     * status ends.
     */
    @Nullable
    private WorkplaceErrorViewV2 workplaceErrorView;
    /**
     * The session template holder captured at view creation. onDestroy clears the session only if
     * the holder is still that same object.
     */
    @Nullable
    private TemplateHolder templateRef = null;
    /**
     * A non-empty value makes this instance a preview: preview mode on the status controller and
     * no network tips listener.
     */
    private String appLink;

    /**
     * Chains to the no-arg constructor first, so statusController exists before enablePreviewMode
     * is called on it.
     */
    public WorkplaceRouterFragment(@Nullable String appLink) {
        this();
        this.appLink = appLink;
        if (!TextUtils.isEmpty(appLink)) {
            statusController.enablePreviewMode();
        }
    }

    /**
     * Every construction path goes through here, so statusController is never null once the object
     * is built.
     */
    public WorkplaceRouterFragment() {
        initStatusController();
    }

    private void handleAppLink(@Nullable String appLink) {
        if (WorkplaceEnv.getInstance().getFeatureGating() == null) {
            AppCenterLogger.debug("WorkplaceRouterFragment", "FeatureGatingProvider is NULL ");
            return;
        }
        if (TextUtils.isEmpty(appLink)) {
            return;
        }
        Uri appLinkUri = Uri.parse(appLink);
        String appId = appLinkUri.getQueryParameter("id");
        OpEvent.create("op_workplace_event")
                .setMonitorCode(WorkplaceEventCode.APPLINK_START)
                .addCategoryValue("id", appId)
                .flush();
        // A link with no query parameters at all is ignored silently; one that has parameters but
        // no id shows a toast and reports error_type 1.
        if (TextUtils.isEmpty(appId)) {
            if (appLinkUri.getQueryParameterNames().isEmpty() || getContext() == null) {
                return;
            }
            UDToast.show(getContext(), R.string.OpenPlatform_WpApplink_RedirectFailedErr);
            OpEvent.create("op_workplace_event")
                    .setMonitorCode(WorkplaceEventCode.APPLINK_FAILED)
                    .addCategoryValue("id", appId)
                    .addCategoryValue("error_type", 1)
                    .flush();
            return;
        }
        // The legacy workplace page cannot be switched by app link, so this case reports
        // error_type 2 instead of routing.
        if (currentContent instanceof LegacyWorkplaceFragment) {
            UDToast.show(getContext(), R.string.OpenPlatform_WpApplink_LaunchFailedErr1);
            OpEvent.create("op_workplace_event")
                    .setMonitorCode(WorkplaceEventCode.APPLINK_FAILED)
                    .addCategoryValue("id", appId)
                    .addCategoryValue("error_type", 2)
                    .flush();
            return;
        }
        // The Android-specific path takes priority; the generic path is used only when
        // path_android is missing or empty.
        String path = appLinkUri.getQueryParameter("path_android");
        if (TextUtils.isEmpty(path)) {
            path = appLinkUri.getQueryParameter("path");
        }
        // Normalised to empty so the character counting below and the isEmpty check later never
        // see null.
        path = path == null ? "" : path;
        // Copied into a mutable set so the routing keys can be removed; the names left over are
        // passed through as page params.
        Set<String> urlQueryParams = new HashSet<String>(appLinkUri.getQueryParameterNames());
        urlQueryParams.remove("id");
        urlQueryParams.remove("path_android");
        urlQueryParams.remove("path");
        HashMap<String, String> params = new HashMap<>();
        // Each count is the length lost after deleting that character, i.e. the number of '?' and
        // of '=' in path; for home?a=1 both are 1.
        int schemeIndex = path.length() - path.replace("?", "").length();
        int equalIndex = path.length() - path.replace("=", "").length();
        if (schemeIndex == 1 && equalIndex >= 1) {
            AppCenterLogger.warn("WorkplaceRouterFragment", "changeTemplateByAppLink: path contains ?");
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(appLinkUri.getScheme())
                    .append("://")
                    .append(appLinkUri.getHost());
            if (path.startsWith("/")) {
                pathBuilder.append(path);
            } else {
                pathBuilder.append("/").append(path);
            }
            Uri pathUri = Uri.parse(pathBuilder.toString());
            // The split result is used only when the rebuilt URI yields a non-empty path;
            // otherwise path and params stay as they were.
            if (!TextUtils.isEmpty(pathUri.getPath())) {
                path = pathUri.getPath();
                for (String paramKey : pathUri.getQueryParameterNames()) {
                    putParam(params, paramKey, pathUri.getQueryParameter(paramKey));
                }
            }
        }
        // Outer link params are put after the ones split from path, so on a shared key the outer
        // link's value overwrites the other.
        for (String param : urlQueryParams) {
            String paramVal = appLinkUri.getQueryParameter(param);
            putParam(params, param, paramVal);
        }
        RouterHelper helper = routerHelper;
        if (helper == null) {
            FixEnsureHelper.report("modules/biz/appcenter/workplace/", "WorkplaceRouterFragment", "937");
            Log.e("WorkplaceRouterFragment", "mRouterHelper is null");
            return;
        }

        TemplateInfo templateInfo =
                helper.getTemplateRepository().getCurrentTemplate();
        // Same template already showing: only a web template with a non-empty path or params is
        // navigated in place, and only when the current child is the web page. Other template
        // types just log and report. A different id asks the router to change template.
        if (templateInfo != null && appId.equals(templateInfo.id)) {
            AppCenterLogger.info("WorkplaceRouterFragment", "template id is equal, type is " + templateInfo.tplType);
            if (templateInfo.isWeb()) {
                if ((!TextUtils.isEmpty(path) || !params.isEmpty()) && currentContent instanceof AppCenterWebFragment) {
                    ((AppCenterWebFragment) currentContent).navigate(path, params);
                }
            }
            OpEvent.create("op_workplace_event")
                    .setMonitorCode(WorkplaceEventCode.APPLINK_SAME_TEMPLATE)
                    .addCategoryValue("id", appId)
                    .flush();
        } else {
            routerHelper.changeTemplate(appId, path, params);
        }
    }

    /**
     * 初始化状态控制器
     */
    private void initStatusController() {
        statusController = new StatusController();
    }

    /**
     * Builds the helper only once; later calls keep the first instance, including the title
     * controller and tab info provider it was built with.
     */
    private void ensureRouterHelper() {
        if (this.routerHelper == null) {
            routerHelper = new RouterHelper(this, titleController, tabInfoProvider);
        }
    }

    /**
     * 设置loading和error状态的界面
     *
     * @param view
     */
    private void setupLoadingAndError(@NonNull View view) {
        // Status listeners are registered before any status is set, so the first LOADING or ERROR
        // change already reaches its view.
        StepTracer.INSTANCE.mark("step_wkp_router_start");
        WorkplaceLoadingView loadingView = view.findViewById(R.id.loading);

        // Starts the loading animation only while the loading view is visible and stops it when
        // hidden.
        statusController.addListener(new StatusController.Listener() {
            @Override
            public void onHide() {
                loadingView.setVisibility(View.GONE);
                LottieHelper.setAnimating(false, loadingView.getLottieAnimationView());
            }

            @Override
            public void onShow(@Nullable String id) {
                loadingView.setVisibility(View.VISIBLE);
                LottieHelper.setAnimating(true, loadingView.getLottieAnimationView());
            }
        }, StatusController.Status.LOADING);


        // The legacy ERROR view is registered with addView, so the controller toggles it directly;
        // tapping it retries.
        WorkplaceErrorView errorView = view.findViewById(R.id.error);
        errorView.setup();
        errorView.setOnClickListener(view1 -> onRetryClicked(view1));
        statusController.addView(errorView, StatusController.Status.ERROR);

        statusController.addListener(new StatusController.Listener() {
            @Override
            public void onHide() {
            }

            @Override
            public void onShow(@Nullable String id) {
            }
        }, StatusController.Status.CONTENT);


        // ERROR_V2 uses its own lazily built error view, whose tap shows loading and forces a
        // router refresh, the same as onRetryClicked.
        statusController.addListener(new StatusController.Listener() {
            private void onRetry(View view) {
                AppCenterLogger.info("WorkplaceRouterFragment", "click retry. showLoading");
                showStatus(StatusController.Status.LOADING);
                if (routerHelper != null) {
                    routerHelper.refresh(true);
                } else {
                    FixEnsureHelper.report("modules/biz/appcenter/workplace/", "WorkplaceRouterFragment$5", "336");
                    Log.e("WorkplaceRouterFragment", "mRouterHelper is null");
                }
            }

            @Override
            public void onHide() {
                if (workplaceErrorView != null) {
                    workplaceErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow(@Nullable String id) {
                // Created only once a content container exists, and inserted at index 0 so it is
                // drawn beneath views added to the container later.
                if (workplaceErrorView == null && contentContainer != null) {
                    workplaceErrorView = new WorkplaceErrorViewV2(view.getContext());
                    workplaceErrorView.setBackgroundResource(R.color.bg_body);
                    workplaceErrorView.setVisibility(View.GONE);
                    workplaceErrorView.setOnClickListener(v -> onRetry(v));
                    contentContainer.addView(workplaceErrorView, 0);
                }

                if (workplaceErrorView != null) {
                    // The status id (empty when set through showStatus) is mapped to a monitor
                    // code that selects the message shown.
                    OPMonitorCode errorMsg = ErrorCodeMapper.INSTANCE.toMonitorCode(id);
                    workplaceErrorView.setErrorMessage(errorMsg);
                    workplaceErrorView.setVisibility(View.VISIBLE);
                }
            }
        }, StatusController.Status.ERROR_V2);

        setupPreviewErrorView(view);

        // Unless the feature gate forces loading at once, loading is shown only after 300 ms, and
        // then only if no status was set in the meantime; a fast first load therefore never
        // flashes the spinner.
        if (!WorkplaceEnv.getInstance().getFeatureGating().isEnable("lark.workplace.page_loading.always")) {
            // 延迟显示，防止太快
            view.postDelayed(() ->
                    showLoadingDelayed(), 300L
            );
        } else {
            showStatus(StatusController.Status.LOADING);
        }

        // Reads workplaceModel, which initViews assigns, so this method depends on initViews
        // having run first.
        ITitleController titleController = workplaceModel.getTitleController();
        errorView.setPadding(0, titleController.getTitleBarHeight(), 0, 0);
        loadingView.setPadding(0, titleController.getTitleBarHeight(), 0, 0);
        WorkplaceEnv.getInstance().getLaunchTracker().onPageStart();
    }

    /**
     * 初始化view
     *
     * @param view view
     */
    private void initViews(View view) {
        // Sets up the view references that the status listeners and network callbacks later use;
        // onViewCreated calls it before setupLoadingAndError.
        backgroundImage = view.findViewById(R.id.workplace_background);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, titleController.getTitleBarHeight(),0,0);
        backgroundImage.setLayoutParams(params);
        // Assigned here from the router; createPageFragment and setupLoadingAndError both use it.
        this.workplaceModel = routerHelper.getWorkplaceModel();
        contentContainer = view.findViewById(R.id.fragment_container);

        tipsContainer = view.findViewById(R.id.tips_container);
        tipsContainer.setPadding(0, titleController.getTitleBarHeight(), 0, 0);

        networkTips = view.findViewById(R.id.network_status_tips);

        tipsContainer.addView(ViewFactory.INSTANCE.createTipsView(view.getContext()));

        // Network tips are wired only when there is no app link; the preview instance never
        // registers for network changes.
        if (TextUtils.isEmpty(appLink)) {
            updateNetworkTips(WorkplaceEnv.getInstance().getHostService().getCurNetWorkLevel());
            registerNetworkListener();
        }
    }


    /**
     * 重试点击
     *
     * @param v v
     */
    private void onRetryClicked(View v) {
        // Sets LOADING first so the error view is replaced at once, then forces a router refresh
        // to fetch again.
        AppCenterLogger.info("WorkplaceRouterFragment", "click retry. showLoading");
        showStatus(StatusController.Status.LOADING);

        if (routerHelper != null) {
            routerHelper.refresh(true);
        } else {
            FixEnsureHelper.report("modules/biz/appcenter/workplace/", "WorkplaceRouterFragment", "306");
            Log.e("WorkplaceRouterFragment", "mRouterHelper is null");
        }
    }

    /**
     * Runs 300 ms after view setup; it does nothing once any status has been set or when the tab
     * is not visible to the user.
     */
    private void showLoadingDelayed() {
        AppCenterLogger.info("WorkplaceRouterFragment", "delay>>> try showImageLoading");
        if (statusController.isUninitialized() && getUserVisibleHint()) {
            AppCenterLogger.info("WorkplaceRouterFragment", "delay>>> now is uninit");
            showStatus(StatusController.Status.LOADING);
        }
    }

    /**
     * Picks the light image, or the dark one in dark mode, and loads it only when fsUnit, key and
     * url are all non-empty. Any other case, including null parse results, falls through and
     * clears the current image. The load event is started before the request and flushed once with
     * success or failure, and with isCached set for every source other than REMOTE.
     */
    private void loadBackgroundImage(@Nullable NodeParams bgObj) {
        AppCenterLogger.info("WorkplaceRouterFragment", "loading background image, and background image view is null:" + (backgroundImage == null));
        if (backgroundImage == null) {
            return;
        }
        BackgroundInfoEntry backgroundInfos = BackgroundConstants.parseBackground(bgObj);

        if (backgroundInfos != null) {
            String fsUnit = backgroundInfos.getLight().getFsUnit();
            String key = backgroundInfos.getLight().getKey();
            String imageUrl = backgroundInfos.getLight().getUrl();
            if (ThemeUtils.isDarkMode(backgroundImage.getContext())) {
                fsUnit = backgroundInfos.getDark().getFsUnit();
                key = backgroundInfos.getDark().getKey();
                imageUrl = backgroundInfos.getDark().getUrl();
            }
            if (!TextUtils.isEmpty(fsUnit) &&
                    !TextUtils.isEmpty(key) &&
                    !TextUtils.isEmpty(imageUrl)) {
                OpEvent event = OpEvent.create("op_workplace_event");
                event.setMonitorCode(ImageEventCode.BACKGROUND_IMAGE_LOAD)
                        .addCategoryValue("fsUnit", fsUnit)
                        .addCategoryValue("key", key);
                event.timing();
                ImageLoader.with(this)
                        .load(new PassThroughImage(key, fsUnit))
                        .override(backgroundImage.getWidth(), backgroundImage.getHeight())
                        .dontAnimate(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new ImageLoadListener() {
                            @Override
                            public boolean onLoadFailed(Exception e, Object model, Target target, boolean isFirstResource) {
                                event.setResultTypeFail().timing().flush();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object model, Object resource, Target target, DataSource dataSource, boolean isFirstResource) {
                                boolean isCached = !(dataSource == DataSource.REMOTE);
                                event.setResultTypeSuccess().addCategoryValue("isCached", isCached).timing().flush();
                                return false;
                            }
                        })
                        .into(backgroundImage);
                return;
            }
        }
        //background图片资源为空时，要清除图片
        if(backgroundImage.getDrawable() != null){
            // The clear is posted to the UI thread so this method can be reached from a non-UI
            // thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    backgroundImage.setImageDrawable(null);
                }
            });
        }
    }

    /**
     * The callback can come from the host's network service thread; the padding change it triggers
     * is posted to the UI thread in setContainerPaddingTop.
     */
    private void registerNetworkListener() {
        if (networkListener != null) {
            return;
        }
        networkListener = new NetworkLevelListener() {
            @Override
            public void onNetworkLevelChanged(NetworkLevel networkLevel) {
                if (networkTips == null) {
                    return;
                }
                updateNetworkTips(networkLevel);
            }
        };
        WorkplaceEnv.getInstance().getHostService().registerNetworkLevelListener(networkListener);
    }


    /**
     * On PREVIEW_ERROR the current child is removed first. An error view is shown only when the id
     * maps to known error page info; if it does not, the container is left empty.
     */
    private void setupPreviewErrorView(@NonNull View view) {
        statusController.addListener(new StatusController.Listener() {
            private WorkplaceErrorViewV2 errorView;

            @Override
            public void onHide() {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow(@Nullable String id) {
                // 预览失败，直接移除content fragment
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (currentContent != null) {
                    transaction.remove(currentContent.getPageContent());
                    transaction.commitAllowingStateLoss();
                }
                ErrorPageUtils.ErrorPageInfo info = ErrorPageUtils.getErrorPage(id);
                if (info == null) {
                    return;
                }
                if (errorView == null && contentContainer != null) {
                    errorView = new WorkplaceErrorViewV2(view.getContext());
                    errorView.setBackgroundResource(R.color.bg_body);
                    errorView.setVisibility(View.GONE);
                    errorView.setupPreviewStyle();
                    contentContainer.addView(errorView, 0);
                }
                if (errorView != null) {
                    errorView.setImageRes(info.imageRes);
                    errorView.setErrorMessage(info.message);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        }, StatusController.Status.PREVIEW_ERROR);

    }

    private void unregisterNetworkListener() {
        WorkplaceEnv.getInstance().getHostService().unregisterNetworkLevelListener(networkListener);
    }

    /**
     * Skips the post when the padding already matches, so repeated network callbacks at the same
     * level cause no extra layout work.
     */
    private void setContainerPaddingTop(int paddingTop) {
        if (contentContainer != null && contentContainer.getPaddingTop() != paddingTop) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentContainer.setPadding(0, paddingTop, 0, 0);
                }
            });
        }
    }

    /**
     * Shows or hides the tips for the level, and shifts the content down by TITLE_BAR_HEIGHT only
     * while the tips are shown.
     */
    private void updateNetworkTips(NetworkLevelListener.NetworkLevel networkLevel) {
        if (networkTips == null) {
            return;
        }
        networkTips.update(networkLevel);
        if (NetworkStatusTips.shouldShow(networkLevel)) {
            setContainerPaddingTop(TITLE_BAR_HEIGHT);
        } else {
            setContainerPaddingTop(0);
        }
    }

    /**
     * Calls CollectionGuard.check on the map, then puts the entry and returns whatever value the
     * key held before.
     */
    public static Object putParam(HashMap map, @Nullable Object key, @Nullable Object value) {
        CollectionGuard.check(null, map);
        return map.put(key, value);
    }

    /**
     * 根据模版信息，创建不同的PageContent
     *
     * @param templateInfo
     * @param path
     * @param params
     * @return
     */
    @Nullable
    public PageContent createPageFragment(@Nullable TemplateInfo templateInfo, @Nullable String path, @Nullable HashMap<String, String> params) {
        //旧版专门的工作台
        if (templateInfo == null) {
            // No template means the legacy workplace; it gets the preload and host info, and the
            // tips scene is set to match.
            LegacyWorkplaceFragment LegacyWorkplaceFragment = new LegacyWorkplaceFragment(workplaceModel.getTitleController());
            LegacyWorkplaceFragment.setPreloadInfo(getPreloadInfo());
            LegacyWorkplaceFragment.setHostInfo(fragmentDelegate.getHostInfo());
            if (networkTips != null) {
                networkTips.setScene(NetworkStatusTips.Scene.OLD_WORKPLACE);
            }
            return LegacyWorkplaceFragment;
        }
        //H5应用
        if (templateInfo.isWeb()) {
            //如果进行过预加载
            PageContent pageContent = WebSessionHelper.INSTANCE.getPreloadedContent(templateInfo.tplType);
            // A web page preloaded for this template type is reused; if nothing was preloaded or
            // it is of another class, a new page is created. Either way it is bound to this
            // template, path and params.
            AppCenterWebFragment webFragment;
            if (pageContent instanceof AppCenterWebFragment) {
                AppCenterLogger.info("WorkplaceRouterFragment", "use preload appcenter web fragment");
                webFragment = (AppCenterWebFragment) pageContent;
            } else {
                AppCenterLogger.info("WorkplaceRouterFragment", "create new appcenter web fragment");
                webFragment = new AppCenterWebFragment();
            }
            webFragment.bindTemplate(templateInfo, workplaceModel, path, params);
            if (networkTips != null) {
                networkTips.setScene(NetworkStatusTips.Scene.H5_WORKPLACE);
            }
            return webFragment;
        }
        //低代码类型的模版
        if (templateInfo.isLowCode()) {
            //如果进行过预加载
            PageContent pageContent = WebSessionHelper.INSTANCE.getPreloadedContent(templateInfo.tplType);
            // Low-code pages follow the same reuse rule and are bound to the router's template
            // holder and preload info when the router exists.
            LowCodeFragment lowCodeFragment;
            if (pageContent instanceof LowCodeFragment) {
                AppCenterLogger.info("WorkplaceRouterFragment", "use preload appcenter lowcode fragment");
                lowCodeFragment = (LowCodeFragment) pageContent;
            } else {
                AppCenterLogger.info("WorkplaceRouterFragment", "create new appcenter lowcode fragment");
                lowCodeFragment = new LowCodeFragment();
            }
            lowCodeFragment.bindWorkplace(workplaceModel, routerHelper != null ? routerHelper.getTemplateHolder() : null, routerHelper != null ? routerHelper.getPreloadInfo() : null);
            if (networkTips != null) {
                networkTips.setScene(NetworkStatusTips.Scene.TEMPLATE_WORKPLACE);
            }
            return lowCodeFragment;
        }
        // Unsupported template types return null, which changeContainer turns into the ERROR
        // status.
        if (networkTips != null) {
            networkTips.setScene(NetworkStatusTips.Scene.UNKNOWN);
        }
        return null;
    }

    /**
     * 模版变化，变更展示容器
     *
     * @param templateInfo templateInfo
     */
    @Override
    public void changeContainer(@Nullable final TemplateInfo templateInfo, @Nullable final String path, @Nullable final HashMap<String, String> params) {

        // Replaces the child in a single transaction: the old one is removed and the new one added
        // to fragment_container. executePendingTransactions applies it at once, so CONTENT status
        // and notifyContentDraw happen with the child already attached. commitAllowingStateLoss
        // lets the switch go through even after state was saved. Preloaded content is cleared
        // after creation, so a preloaded page is used at most once. Any exception ends in the
        // ERROR status.
        try {
            AppCenterLogger.info("WorkplaceRouterFragment", String.format("changeContainer: this.hashCode: %x, isAdded: %b, isDetached: %b", hashCode(), isAdded(), isDetached()));
            //页面已不在界面上时取消变更
            if (!isAdded()) {
                OpEvent.reportError("changeContainer", new Exception("WorkplaceRouterFragment is not added!"));
                showStatus(StatusController.Status.ERROR);
                return;
            }
            final FragmentManager fragmentManager = getChildFragmentManager();
            final PageContent pageContent = createPageFragment(templateInfo, path, params);
            // Only low-code pages report a new session, tagged with the template id and the
            // current session id.
            if (pageContent instanceof LowCodeFragment && templateInfo != null) {
                BizStatistics.reportSession("new", null, templateInfo.id, SessionHelper.getInstance().getTemplateHolder().getSessionId());
            }
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentContent != null) {
                transaction.remove(currentContent.getPageContent());
                PerfTracker.INSTANCE.markSwitch();
            } else {
                PerfTracker.INSTANCE.markFirstLoad();
            }
            StepTracer.INSTANCE.mark("step_wkp_router_end");
            // The step trace is finished here for every case except web templates, which leave it
            // open.
            if (templateInfo == null || !templateInfo.isWeb()) {
                StepTracer.INSTANCE.finish();
            }
            WebSessionHelper.INSTANCE.clearPreloaded();
            if (pageContent == null) {
                AppCenterLogger.warn("WorkplaceRouterFragment", "changeContainer:target not support!!!" + templateInfo);
                showStatus(StatusController.Status.ERROR);
                currentContent = null;
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            } else {
                AppCenterLogger.info("WorkplaceRouterFragment", "changeContainer:templateInfo=" + templateInfo);
                currentContent = pageContent;
                // The child is given this fragment's visibility before it is added, so it starts
                // with the right hint.
                currentContent.getPageContent().setUserVisibleHint(getUserVisibleHint());
                transaction.add(R.id.fragment_container, currentContent.getPageContent());
                transaction.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
                showStatus(StatusController.Status.CONTENT);
                pageContent.notifyContentDraw(fragmentDelegate.isContentDrawn());
            }
        } catch (Exception e) {
            AppCenterLogger.error("WorkplaceRouterFragment", "changeContainer exception:", e);
            OpEvent.reportError("changeContainer", e);
            showStatus(StatusController.Status.ERROR);
        }

    }

    @Override
    public void onTabSiteAttached(@NonNull final TabSite tabSite, int loginStatus) {
        fragmentDelegate.onTabSiteAttached(tabSite, loginStatus);
    }


    @Override
    public Context getHostContext() {
        // Gives the router the fragment's context; before attach or after detach this is null.
        return getContext();
    }

    @Override
    public void onTabRelease() {
        fragmentDelegate.onTabRelease();
    }

    public StatusController getStatusController() {
        // Exposes the shared status controller so other code can read or drive the same overlay
        // states.
        return statusController;
    }

    @Override
    public TemplateReceiver getTemplateReceiver() {
        // Returns null unless the current child accepts templates, which includes when there is no
        // child.
        if (currentContent instanceof TemplateReceiver) {
            return (TemplateReceiver) currentContent;
        }
        return null;
    }

    /**
     * 为指定Activity预先加载本页面的布局
     *
     * @param parentView
     * @param pageService
     */
    @Override
    public void preloadLayout(@NonNull Activity parentView, @Nullable Object pageService) {
        // Pre-inflates the same layout that onCreateView later obtains, so the first view creation
        // can reuse it.
        WebSessionHelper.INSTANCE.preInflate(R.layout.workplace_router_status_fragment, parentView);
    }

    /**
     * 变更模版
     *
     * @param templateWrapper 最新的模版信息
     */
    @Override
    public void onTemplateChanged(@Nullable TemplateWrapper templateWrapper) {
        // Templates are only forwarded to a child that accepts them. The background image is
        // applied for low-code children and cleared for others before the child applies the
        // template.
        if (!(currentContent instanceof TemplateReceiver)) {
            AppCenterLogger.info("WorkplaceRouterFragment", "templateChanged canceled:" + currentContent);
            return;
        }

        AppCenterLogger.info("WorkplaceRouterFragment", "templateChanged:child=" + currentContent + ",tpl=" + templateWrapper);

        TemplateReceiver child = (TemplateReceiver) currentContent;

        if (currentContent instanceof LowCodeFragment) {
            loadBackgroundImage(templateWrapper.getTemplate());
        } else {
            if (backgroundImage != null && backgroundImage.getDrawable() != null) {
                backgroundImage.setImageDrawable(null);
            }
        }
        child.applyTemplate(templateWrapper);
    }

    //region 生命周期


    public void initTitleAndRouter(@Nullable ITitleController titleController, @NonNull TabInfoProvider tabInfoProvider) {
        // Called from bindTabApp; it must run before onViewCreated, because the router built here
        // is dereferenced there without a null check.
        this.titleController = titleController;
        this.tabInfoProvider = tabInfoProvider;
        ensureRouterHelper();
        StepTracer.INSTANCE.mark("step_wkp_router_create");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onAttach>>> this.hashCode: %x", hashCode()));
        // The delegate is told about the attach after the super call, so it already sees an
        // attached fragment.
        fragmentDelegate.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The low-code manager is prepared before the view is obtained, ahead of any low-code page
        // being created.
        LowCodeManager.getInstance().prepare();
        // Uses the view pre-inflated by preloadLayout when one exists for this layout.
        return WebSessionHelper.INSTANCE.obtainView(getContext(), R.layout.workplace_router_status_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read from the flag written in onSaveInstanceState; here it is only logged.
        boolean isRestoreInstance = savedInstanceState != null && savedInstanceState.getBoolean("workplaceHasSaveInstanceState");
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onViewCreated>>> this.hashCode: %x, isRestoreInstance: %b",
                hashCode(), isRestoreInstance));

        // The view may be recreated, so the old child reference and router state are dropped; the
        // next changeContainer then counts as a first load.
        currentContent = null;
        routerHelper.reset();

        initViews(view);
        setupLoadingAndError(view);

        // Routing starts only after the views and status listeners exist, so its first callbacks
        // can show content or errors.
        routerHelper.start();
        // Captured after start, so onDestroy can tell whether a newer instance has replaced the
        // session's holder since.
        templateRef = SessionHelper.getInstance().getTemplateHolder();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onStart>>> this.hashCode: %x", hashCode()));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onResume>>> this.hashCode: %x", hashCode()));
        if (routerHelper == null) {
            FixEnsureHelper.report("modules/biz/appcenter/workplace/", "WorkplaceRouterFragment", "753");
            Log.e("WorkplaceRouterFragment", "mRouterHelper is null");
            return;
        }

        // A non-forced refresh on every resume; retries pass true instead.
        routerHelper.refresh(false);
    }

    /**
     * Passes the new status to the controller, along with the package id that error listeners
     * receive. Error statuses also report a page error, notify the main tab that content was drawn
     * so it stops waiting, and finish the step trace.
     */
    @Override
    public void updateStatus(StatusController.Status newStatus, @Nullable String packageId) {
        if (statusController == null) {
            return;
        }

        statusController.setStatus(newStatus, null, packageId);

        if ((StatusController.Status.ERROR == newStatus) || (StatusController.Status.ERROR_V2 == newStatus)) {
            WorkplaceEnv.getInstance().getLaunchTracker().onPageError();
            WorkplaceEnv.getInstance().getHostService().notifyMainTabFragmentContentDraw();
            StepTracer.INSTANCE.finish();
        }
    }

    @Override
    public void showStatus(StatusController.Status newStatus) {
        // Sets a status without a package id; the listeners receive an empty id.
        updateStatus(newStatus, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onPause>>> this.hashCode: %x", hashCode()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the bundle so the next onViewCreated can tell a restore from a fresh start.
        outState.putBoolean("workplaceHasSaveInstanceState", true);

        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onSaveInstanceState>>> this.hashCode: %x", hashCode()));
    }

    @Override
    public void onStop() {
        super.onStop();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onStop>>> this.hashCode: %x", hashCode()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onDestroyView>>> this.hashCode: %x", hashCode()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed here rather than in onDestroyView, so it stays registered across
        // view recreation.
        unregisterNetworkListener();
        currentContent = null;
        // The session is cleared only when no holder was captured or the holder is unchanged since
        // this view was created; a session that a newer instance replaced is left alone.
        boolean shouldClear = templateRef == null || templateRef == SessionHelper.getInstance().getTemplateHolder();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onDestroy>>> this.hashCode: %x", hashCode()) + " shouldClear =" + shouldClear);
        if (shouldClear) {
            SessionHelper.getInstance().clear();
        }
        routerHelper = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onDetach>>> this.hashCode: %x", hashCode()));
    }
    //endregion

    @Override
    public boolean handleBackPressed() {
        // Back press handling is left to the delegate; the child page is not consulted here.
        return fragmentDelegate.handleBackPressed();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }



    @Override
    public boolean isUserVisible() {
        // Reports the fragment's visibility hint, which setUserVisibleHint keeps in sync on the
        // child.
        return getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint is stored on this fragment first, then copied to the child if one is attached.
        super.setUserVisibleHint(isVisibleToUser);
        AppCenterLogger.info("WorkplaceRouterFragment", "setUserVisibleHint>>> " + isVisibleToUser);
        if (currentContent != null && currentContent.getPageContent() != null) {
            currentContent.getPageContent().setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * 切换到本Tab时的回调
     */
    @Override
    public void onTabSwitch() {
        // Only acts while the fragment is added and the router exists: notifies the session,
        // refreshes without forcing, then notifies the child.
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onTabSwitch>>> this.hashCode: %x", hashCode()));
        if (routerHelper != null && isAdded()) {
            H5DefaultSession.getInstance().onTabSwitch();
            routerHelper.refresh(false);
            if (currentContent != null) {
                currentContent.onTabSwitch();
            }
        }
    }


    @Override
    public void onTabSwitchOff() {
        // Each part is checked separately: router, then child, then the session, which is notified
        // even when there is no router or child.
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onTabSwitchOff>>> this.hashCode: %x", hashCode()));

        if (routerHelper != null) {
            routerHelper.onTabSwitchOff();
        }

        if (currentContent != null) {
            currentContent.onTabSwitchOff();
        }
        H5DefaultSession.getInstance().onTabSwitchOff();
    }

    @Override
    public void notifyContentDraw(boolean isContentDraw) {
        // Content-draw notifications are handled through PageUtils for this fragment.
        PageUtils.notifyContentDraw(this, isContentDraw);
    }

    @Override
    public boolean shouldIntercept() {
        // Returns false when there is no child; otherwise the child decides.
        return currentContent != null && currentContent.shouldIntercept();
    }

    @Override
    public void onTemplateInfoChanged(@NonNull TemplateInfo templateInfo) {
        // A template change from the router rebuilds the container with no path and no params.
        this.changeContainer(templateInfo, null, null);
    }

    @Override
    public void reload() {
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("reload>>> this.hashCode: %x", hashCode()));
        // Reload is forwarded to the child only; when no child is attached it does nothing.
        if (currentContent != null) {
            currentContent.reload();
        }
    }

    @Override
    public ITitleInfo getTitleInfo() {
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("getTitleInfo>>> this.hashCode: %x", hashCode()));
        // Prefers the child's title info, then the workplace model's, and falls back to a default
        // when the view has not been set up yet.
        if (currentContent != null) {
            return currentContent.getTitleInfo();
        }
        if (workplaceModel == null) {
            return new DefaultTitleInfo();
        }
        return workplaceModel.getTitleInfo();
    }

    @Override
    public void execCommand(Bundle args) {
        // Handles the app link first, then passes the same bundle on to the delegate.
        String key = args.getString("appLink");
        AppCenterLogger.info("WorkplaceRouterFragment", "execCommand: appLink = " + key);
        handleAppLink(key);
        fragmentDelegate.execCommand(args);
    }

    @Override
    public Fragment getPageContent() {
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("getPageContent>>> this.hashCode: %x", hashCode()));
        // This fragment serves as its own page content when it is itself hosted as a PageContent.
        return this;
    }

    @Override
    public String getAppLink() {
        // Returns the link given to the constructor; it is null for the no-arg constructor.
        return this.appLink;
    }



    public PreloadInfo getPreloadInfo() {
        // Returns null before bindTabApp and after onDestroy, when no router exists.
        if (routerHelper == null) {
            return null;
        }
        return routerHelper.getPreloadInfo();
    }

    @Override
    public void onTabReset() {
        fragmentDelegate.onTabReset();
    }

    @Override
    public void onMainDrawerShow() {
        AppCenterLogger.info("WorkplaceRouterFragment", String.format("onMainDrawerShow>>> this.hashCode: %x", hashCode()));
        // Forwarded only to an attached child; when there is none the event is dropped.
        if (currentContent != null) {
            currentContent.onMainDrawerShow();
        }
    }

    @Override
    public ITabTitleConfig getTabTitleConfig() {
        return fragmentDelegate.getTabTitleConfig();
    }

    @Override
    public void onSingleClick() {
        fragmentDelegate.onSingleClick();
    }

    @Override
    public void bindTabApp(TabAppInfo tabAppInfo, @NonNull TabAppLifeListener tabAppLifeListener, @NonNull TabAppOptions tabAppOptions) {
        // The delegate is bound first because the title controller and tab info provider passed on
        // below come from it.
        fragmentDelegate.bindTabApp(tabAppInfo, tabAppLifeListener, tabAppOptions);
        initTitleAndRouter(fragmentDelegate.getTitleController(), fragmentDelegate.getTabInfoProvider());
    }
}
