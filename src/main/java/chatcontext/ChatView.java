/*
 * A chat list's host as message rows see it: the chat, its kind, style, resources, controllers and selection.
 */
package chatcontext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.biz.im.api.message.params.MessageParams;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.wallpaper.ChatThemeInfo;
import controller.ChatController;
import app.veldaza.CodeProvider;
import filter.MessageFilter;
import layout.LayoutConfig;
import messagevo.ChatBaseViewModel;
import messagevo.ViewModelContext;
import panel.PanelController;
import resource.ResourceEntry;
import resource.ResourceHolder;
import style.StyleConfig;
import toolbar.ToolbarController;
import java.util.Map;

/**
 * All members are abstract, so every chat host must answer each of them itself; ChatViewDefaults
 * holds static answers a host can hand on for the panel and toolbar controllers, theme info,
 * layout config, title, clickability and translation.
 */
public interface ChatView {
    /**
     * Typed as FragmentActivity rather than a plain Context, so rows can reach fragment and
     * activity APIs through it.
     */
    FragmentActivity getContext();

    Chat getChat();

    /**
     * A bare int; the values it may take are not defined here.
     */
    int getMode();

    Fragment getFragment();

    boolean isPreview();

    StyleConfig getStyleConfig();

    /**
     * With this setter beside getStyleConfig, the style can change after the host is built.
     */
    void setStyleConfig(StyleConfig config);

    void setThemeColor(int color);

    int getThemeColor();

    void setFontSize(int size);

    int getFontSize();

    /**
     * The array's length and the order of its entries are not fixed by this interface.
     */
    void setBounds(int[] bounds);

    int[] getBounds();

    boolean isTeamChat();

    boolean isOncall();

    boolean isTopicGroup();

    boolean isGroup();

    /**
     * Selection is asked per row, by that row's view model; isSelectable is a separate question
     * from whether the row is selected now.
     */
    boolean isSelected(ChatBaseViewModel viewModel);

    boolean isSelectable(ChatBaseViewModel viewModel);

    void updateChatId(String chatId);

    ChatThemeInfo getChatThemeInfo();

    void setMessageFilter(MessageFilter filter);

    boolean isFilterActive();

    boolean isSearchMode();

    /**
     * The second argument is the String default that goes with the key.
     */
    ResourceEntry getResource(String key, String defVal);

    /**
     * ChatViewDefaults keeps these per host in a WeakHashMap, so a stored controller is dropped
     * once its host is no longer strongly reachable.
     */
    PanelController getPanelController();

    /**
     * ChatViewDefaults gives true exactly when isReadOnly gives false.
     */
    boolean isTranslationEnabled();

    ViewModelContext getHeaderContext();

    ViewModelContext getFooterContext();

    ToolbarController getToolbarController();

    LayoutConfig getLayoutConfig();

    /**
     * ChatViewDefaults gives the chat's name, or an empty string when getChat returns null.
     */
    String getChatTitle();

    boolean isExternal();

    boolean isSecretChat();

    boolean isCrossTenant();

    boolean isCustomerService();

    boolean isMeeting();

    boolean isSoloChat();

    boolean isBotChat();

    boolean isAIChat();

    /**
     * ChatViewDefaults gives the opposite of isPreview.
     */
    boolean isClickable();

    boolean isThreadChat();

    boolean isHistoryMode();

    OpenApp getOpenApp();

    String getChatId();

    String getThreadId();

    boolean isReadOnly();

    void setPanelController(PanelController panelController);

    void setToolbarController(ToolbarController toolbarController);

    <T extends ChatController> T get();
}
