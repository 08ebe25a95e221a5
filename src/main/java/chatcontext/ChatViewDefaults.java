/*
 * Default answers of a chat host that keeps no state of its own: panel and toolbar controllers
 * kept per host, the chat's name as title, a shared default layout, no custom theme, clickable
 * unless previewing, and translation only where the host is not read-only.
 */
package chatcontext;

import com.ss.android.lark.chat.entity.wallpaper.ChatThemeInfo;

import java.util.Map;
import java.util.WeakHashMap;

import layout.LayoutConfig;
import panel.PanelController;
import toolbar.ToolbarController;

public final class ChatViewDefaults {
    private static final Map<ChatView, PanelController> PANELS = new WeakHashMap<>();
    private static final Map<ChatView, ToolbarController> TOOLBARS = new WeakHashMap<>();
    private static final LayoutConfig DEFAULT_LAYOUT = new LayoutConfig();

    private ChatViewDefaults() {
    }

    public static synchronized PanelController getPanelController(ChatView view) {
        return PANELS.get(view);
    }

    public static synchronized void setPanelController(ChatView view, PanelController controller) {
        PANELS.put(view, controller);
    }

    public static synchronized ToolbarController getToolbarController(ChatView view) {
        return TOOLBARS.get(view);
    }

    public static synchronized void setToolbarController(ChatView view, ToolbarController controller) {
        TOOLBARS.put(view, controller);
    }

    public static ChatThemeInfo getChatThemeInfo(ChatView view) {
        return null;
    }

    public static LayoutConfig getLayoutConfig(ChatView view) {
        return DEFAULT_LAYOUT;
    }

    public static String getChatTitle(ChatView view) {
        return view.getChat() == null ? "" : view.getChat().getName();
    }

    public static boolean isClickable(ChatView view) {
        return !view.isPreview();
    }

    public static boolean isTranslationEnabled(ChatView view) {
        return !view.isReadOnly();
    }
}
