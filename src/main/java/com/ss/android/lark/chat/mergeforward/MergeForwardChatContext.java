/*
 * Provides the chat environment for rendering a merged-forward message list without a live
 * conversation. The activity, chat, mode and fragment are fixed at construction. Style, theme
 * color, font size, message filter, params and code provider can be set afterwards. Every
 * chat-type flag reports false and isReadOnly reports true. Title, theme info, layout, panel,
 * toolbar, clickability and translation are resolved through ChatViewDefaults with this instance
 * passed in.
 */
package com.ss.android.lark.chat.mergeforward;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ss.android.lark.biz.im.api.OpenApp;
import com.ss.android.lark.biz.im.api.message.params.MessageParams;
import com.ss.android.lark.chat.chatwindow.chat.v2.push.FeedBaseController;
import com.ss.android.lark.chat.entity.chat.Chat;
import com.ss.android.lark.chat.entity.wallpaper.ChatThemeInfo;

import chatcontext.ChatView;
import chatcontext.ChatViewDefaults;
import chatext.ChatExtension;
import controller.ChatController;
import app.veldaza.CodeProvider;
import filter.MessageFilter;
import layout.LayoutConfig;
import messagevo.ChatBaseViewModel;
import messagevo.ViewModelContext;
import panel.PanelController;
import resource.ResourceEntry;
import resource.ResourceHolder;
import resourceimpl.DefaultResourceHolder;
import style.DefaultStyleConfig;
import style.StyleConfig;
import toolbar.ToolbarController;

import java.util.HashMap;
import java.util.Map;

public class MergeForwardChatContext implements ChatView, ChatExtension {
    private final FragmentActivity activity;
    private final Chat chat;
    private final Fragment fragment;

    /**
     * Returned unchanged by getMode; nothing here interprets it.
     */
    private final int mode;

    /**
     * Null until setMessageFilter is called; while null, selection queries and isFilterActive
     * answer false.
     */
    private MessageFilter messageFilter;
    /**
     * Default theme color returned until setThemeColor replaces it.
     */
    private int themeColor = 0xFE000000 + 0x007FFFFF;
    /**
     * Stays 0 until setFontSize is called.
     */
    private int fontSize;
    private StyleConfig styleConfig = new DefaultStyleConfig();
    private CodeProvider extraConfig = null;
    private ResourceHolder resourceHolder = new DefaultResourceHolder();
    /**
     * Created lazily by the first putParams call, so getParams must handle it being null.
     */
    private Map<Class<? extends MessageParams>, MessageParams> paramsMap = null;

    public MergeForwardChatContext(FragmentActivity activity, Chat chat, int mode, Fragment fragment) {
        this.activity = activity;
        this.chat = chat;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public FragmentActivity getContext() {
        return activity;
    }

    @Override
    public Chat getChat() {
        return chat;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public boolean isPreview() {
        return false;
    }

    @Override
    public StyleConfig getStyleConfig() {
        return styleConfig;
    }

    @Override
    public void setStyleConfig(StyleConfig config) {
        // When a different config is set, it first takes values from the current one through
        // mergeFrom, so settings already applied carry over. Passing the same instance skips the
        // merge. config must not be null, because the initial default is non-null and mergeFrom is
        // then called on the argument.
        final StyleConfig current = styleConfig;
        if (current != config) {
            config.mergeFrom(current);
        }

        // Replacement happens after the merge, so mergeFrom always sees the outgoing config.
        styleConfig = config;
    }

    @Override
    public void setThemeColor(int color) {
        this.themeColor = color;
    }

    @Override
    public int getThemeColor() {
        return themeColor;
    }

    @Override
    public void setFontSize(int size) {
        fontSize = size;
    }

    @Override
    public int getFontSize() {
        return fontSize;
    }

    @Override
    public void setBounds(int[] bounds) {

    }

    @Override
    public int[] getBounds() {
        return null;
    }

    /**
     * These chat-type flags stay false whatever Chat was passed in.
     */
    @Override
    public boolean isTeamChat() {
        return false;
    }

    @Override
    public boolean isOncall() {
        return false;
    }

    @Override
    public boolean isTopicGroup() {
        return false;
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean isSelected(ChatBaseViewModel viewModel) {
        // The field is read once into a local, so the null check and the call use the same filter.
        final MessageFilter filter = messageFilter;
        return filter != null && filter.isSelected(viewModel);
    }

    @Override
    public boolean isSelectable(ChatBaseViewModel viewModel) {
        final MessageFilter filter = messageFilter;
        return filter != null && filter.isSelectable(viewModel);
    }

    @Override
    public void updateChatId(String chatId) {

    }

    @Override
    public ChatThemeInfo getChatThemeInfo() {
        // This getter and the similar ones below delegate to ChatViewDefaults with this context
        // passed in.
        return ChatViewDefaults.getChatThemeInfo(this);
    }

    @Override
    public void setMessageFilter(MessageFilter filter) {
        messageFilter = filter;
    }

    @Override
    public boolean isFilterActive() {
        return messageFilter != null && messageFilter.isActive();
    }

    @Override
    public boolean isSearchMode() {
        return false;
    }

    @Override
    public ResourceEntry getResource(String key, String defVal) {
        // Resolved by a DefaultResourceHolder created with this object, with defVal passed
        // through.
        return resourceHolder.getResource(key, defVal);
    }

    @Override
    public PanelController getPanelController() {
        return ChatViewDefaults.getPanelController(this);
    }

    @Override
    public boolean isTranslationEnabled() {
        return ChatViewDefaults.isTranslationEnabled(this);
    }

    @Override
    public ViewModelContext getHeaderContext() {
        return null;
    }

    @Override
    public ViewModelContext getFooterContext() {
        return null;
    }

    @Override
    public ToolbarController getToolbarController() {
        return ChatViewDefaults.getToolbarController(this);
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        return ChatViewDefaults.getLayoutConfig(this);
    }

    @Override
    public String getChatTitle() {
        return ChatViewDefaults.getChatTitle(this);
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isSecretChat() {
        return false;
    }

    @Override
    public boolean isCrossTenant() {
        return false;
    }

    @Override
    public boolean isCustomerService() {
        return false;
    }

    @Override
    public boolean isMeeting() {
        return false;
    }

    @Override
    public boolean isSoloChat() {
        return false;
    }

    @Override
    public boolean isBotChat() {
        return false;
    }

    @Override
    public boolean isAIChat() {
        return false;
    }

    @Override
    public boolean isClickable() {
        return ChatViewDefaults.isClickable(this);
    }

    @Override
    public boolean isThreadChat() {
        return false;
    }

    @Override
    public boolean isHistoryMode() {
        return false;
    }

    @Override
    public OpenApp getOpenApp() {
        return null;
    }

    @Override
    public void putParams(Map<Class<? extends MessageParams>, ? extends MessageParams> params) {
        if (paramsMap == null) {
            // The first call copies the map into a new HashMap. Later calls merge into it, with
            // newer values replacing older ones for the same class key: putting {A:a1} and then
            // {A:a2, B:b} leaves {A:a2, B:b}.
            paramsMap = new HashMap<>(params);
        } else {
            paramsMap.putAll(params);
        }
    }

    @Override
    public <T extends MessageParams> T getParams(Class<T> target) {
        // Returns null when nothing has been put yet or when no value is stored for target. The
        // lookup matches the exact class key, so a value stored under a subclass is not found by
        // its superclass.
        if (paramsMap == null) {
            return null;
        } else {
            final MessageParams params = paramsMap.get(target);
            if (params == null) {
                return null;
            } else {
                // Unchecked cast; correctness relies on each value having been stored under its
                // own class.
                return (T) params;
            }
        }
    }

    @Override
    public void setCodeProvider(CodeProvider provider) {
        // Null until a provider is set; getCodeProvider returns whatever was last set.
        extraConfig = provider;
    }

    @Override
    public CodeProvider getCodeProvider() {
        return extraConfig;
    }

    @Override
    public String getChatId() {
        return "";
    }

    @Override
    public String getThreadId() {
        return "";
    }

    @Override
    public boolean isReadOnly() {
        // Always true, marking this list as view-only.
        return true;
    }

    @Override
    public void setPanelController(PanelController panelController) {
        // The controller is stored by ChatViewDefaults for this instance rather than in a field
        // here; getPanelController reads it back the same way.
        ChatViewDefaults.setPanelController(this, panelController);
    }

    @Override
    public void setToolbarController(ToolbarController toolbarController) {
        ChatViewDefaults.setToolbarController(this, toolbarController);
    }

    @Override
    public <T extends ChatController> T get() {
        // Returns the same shared FeedBaseController.DEFAULT used by the click handler's actions,
        // cast unchecked to the caller's T.
        return (T) FeedBaseController.DEFAULT;
    }
}
