/*
 * Picks the workplace page from the backend: the current template at start (none means the legacy
 * page), again on refresh when forced or changed, and the template an app link names.
 */
package router;

import com.ss.android.appcenter.business.helper.SessionHelper;
import com.ss.android.appcenter.business.view.StatusController;
import com.ss.android.appcenter.engine.WorkplaceServer;
import com.ss.android.appcenter.engine.model.NodeParams;
import com.ss.android.appcenter.engine.template.TemplateHolder;
import com.ss.android.appcenter.engine.template.TemplateWrapper;
import com.ss.android.appcenter.preload.PreloadInfo;
import com.ss.android.lark.maincore.ITitleController;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import tabdelegate.DefaultTitleInfo;
import tabdelegate.StateHandlerItem;
import tabinfo.TabInfoProvider;
import templateinfo.TemplateInfo;

public class RouterHelper {
    private final ContainerHost host;
    private final StateHandlerItem workplaceModel;
    private final TabInfoProvider tabInfoProvider;
    private final TemplateRepository templateRepository = new TemplateRepository();
    /**
     * Until start runs, and again after reset, refresh does nothing.
     */
    private boolean started;
    /**
     * This is the id of the backend template last shown by start or refresh. changeTemplate leaves
     * it alone, so after an app-link template a plain refresh switches only when the backend id
     * changes.
     */
    private String backendTemplateId;

    public RouterHelper(ContainerHost host, ITitleController titleController, TabInfoProvider tabInfoProvider) {
        this.host = host;
        this.tabInfoProvider = tabInfoProvider;
        this.workplaceModel = new StateHandlerItem(titleController, new DefaultTitleInfo());
    }

    /**
     * backendTemplateId is kept, but start reads it again anyway.
     */
    public void reset() {
        started = false;
        templateRepository.current = null;
    }

    public void start() {
        started = true;
        TemplateInfo latest = WorkplaceServer.getCurrentTemplate();
        backendTemplateId = latest == null ? null : latest.id;
        // A null template still switches the container, but no wrapper is built and
        // onTemplateChanged is not called.
        show(latest, null, null);
    }

    public void refresh(boolean force) {
        if (!started) {
            return;
        }
        TemplateInfo latest = WorkplaceServer.getCurrentTemplate();
        String latestId = latest == null ? null : latest.id;
        // Suppose "t1" is shown. refresh(false) does nothing if the backend still has "t1", and
        // shows the new template if it has "t2" or null. refresh(true) shows "t1" again.
        // Objects.equals lets null ids compare.
        if (force || !Objects.equals(latestId, backendTemplateId)) {
            backendTemplateId = latestId;
            show(latest, null, null);
        }
    }

    public void changeTemplate(String appId, String path, HashMap<String, String> params) {
        TemplateInfo target = WorkplaceServer.getTemplate(appId);
        if (target == null) {
            // An unknown app id only sets the error status. The current template and the container
            // stay as they were.
            host.updateStatus(StatusController.Status.ERROR_V2, appId);
            return;
        }
        show(target, path, params);
    }

    /** Nothing runs in the background between refreshes, so there is nothing to pause. */
    public void onTabSwitchOff() {
    }

    private void show(TemplateInfo template, String path, HashMap<String, String> params) {
        // The repository is updated before the container changes, so getPreloadInfo already names
        // the new template.
        templateRepository.current = template;
        host.changeContainer(template, path, params);
        if (template != null) {
            JSONObject json = WorkplaceServer.getTemplateJson(template.id);
            // A template without JSON gets an empty object as its node params.
            TemplateWrapper wrapper = new TemplateWrapper(template, new NodeParams(json == null ? new JSONObject() : json));
            // The wrapper is put into the session holder before the host is told of the change.
            getTemplateHolder().setCurrent(wrapper);
            host.onTemplateChanged(wrapper);
        }
    }

    public TemplateRepository getTemplateRepository() {
        return templateRepository;
    }

    public StateHandlerItem getWorkplaceModel() {
        return workplaceModel;
    }

    public TemplateHolder getTemplateHolder() {
        // The holder is looked up from SessionHelper on every call and is not cached.
        return SessionHelper.getInstance().getTemplateHolder();
    }

    public PreloadInfo getPreloadInfo() {
        TemplateInfo current = templateRepository.current;
        // When no template is shown, the PreloadInfo carries a null id.
        return new PreloadInfo(current == null ? null : current.id);
    }

    /** The template the workplace shows now. */
    public static class TemplateRepository {
        /**
         * This field is volatile because show and reset write it while getCurrentTemplate may read
         * it from other threads.
         */
        private volatile TemplateInfo current;

        public TemplateInfo getCurrentTemplate() {
            return current;
        }
    }
}
