/*
 * Extra data a chat host carries for message rows: typed message params and a code provider.
 */
package chatext;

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
 * Each params entry is keyed by its own class, so at most one value per MessageParams type.
 */
public interface ChatExtension {
    /**
     * Keys are params classes, each paired with a value of some MessageParams type; getParams
     * takes one such class and returns the value as that type T.
     */
    void putParams(Map<Class<? extends MessageParams>, ? extends MessageParams> params);

    <T extends MessageParams> T getParams(Class<T> target);

    /**
     * Paired with getCodeProvider.
     */
    void setCodeProvider(CodeProvider provider);

    CodeProvider getCodeProvider();
}
