/*
 * Shows one status of the workplace container at a time: setStatus tells the new status's
 * listeners and shows its views, and hides those of every other status. In preview mode (a page
 * opened by app link) an error shows as the preview error page.
 */
package com.ss.android.appcenter.business.view;

import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class StatusController {
    public enum Status { LOADING, CONTENT, ERROR, ERROR_V2, PREVIEW_ERROR }

    public interface Listener {
        void onHide();

        void onShow(String id);
    }

    private final Map<Status, List<Listener>> listeners = new EnumMap<>(Status.class);
    private final Map<Status, List<View>> views = new EnumMap<>(Status.class);
    private Status current;
    private boolean previewMode;

    public void addListener(Listener listener, Status status) {
        listeners.computeIfAbsent(status, s -> new ArrayList<>()).add(listener);
    }

    public void addView(View view, Status status) {
        views.computeIfAbsent(status, s -> new ArrayList<>()).add(view);
    }

    public void enablePreviewMode() {
        previewMode = true;
    }

    public boolean isUninitialized() {
        return current == null;
    }

    public Status getStatus() {
        return current;
    }

    public void setStatus(Status status, String message, String packageId) {
        if (previewMode && (status == Status.ERROR || status == Status.ERROR_V2)) {
            status = Status.PREVIEW_ERROR;
        }
        current = status;
        for (Status other : Status.values()) {
            if (other == status) {
                continue;
            }
            for (View view : views.getOrDefault(other, new ArrayList<>())) {
                view.setVisibility(View.GONE);
            }
            for (Listener listener : listeners.getOrDefault(other, new ArrayList<>())) {
                listener.onHide();
            }
        }
        for (View view : views.getOrDefault(status, new ArrayList<>())) {
            view.setVisibility(View.VISIBLE);
        }
        for (Listener listener : listeners.getOrDefault(status, new ArrayList<>())) {
            listener.onShow(packageId);
        }
    }
}
