/*
 * The workplace container as its router drives it: switch the page for a template, show a status,
 * and pass template changes on.
 */
package router;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.appcenter.business.view.StatusController;
import com.ss.android.appcenter.engine.template.TemplateWrapper;

import java.util.HashMap;

import templateinfo.TemplateInfo;

public interface ContainerHost {
    void changeContainer(TemplateInfo templateInfo, String path, HashMap<String, String> params);

    void updateStatus(StatusController.Status newStatus, String packageId);

    void showStatus(StatusController.Status newStatus);

    TemplateReceiver getTemplateReceiver();

    void onTemplateChanged(TemplateWrapper templateWrapper);

    void onTemplateInfoChanged(TemplateInfo templateInfo);

    Context getHostContext();

    LifecycleOwner getLifecycleOwner();

    boolean isUserVisible();

    String getAppLink();
}
