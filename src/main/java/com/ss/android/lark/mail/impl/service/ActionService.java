/*
 * Routes mail change actions to execution and to observers. Submitting an action only attaches an
 * ActionCallback, which posts the work once the action calls runAction. doActionAndUndoLast also
 * keeps one pending action per action class, so a newer action can undo the previous one.
 * notifyListeners passes an action on to every registered listener.
 */
package com.ss.android.lark.mail.impl.service;

import android.text.TextUtils;

import com.ss.android.lark.log.Log;
import com.ss.android.lark.mail.impl.Host;
import com.ss.android.lark.mail.impl.action.AbsChangeMailAction;
import com.ss.android.lark.mail.userscope.utils.UserServiceContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import trace.LogSite;

public class ActionService {
    /**
     * A plain list; addListener rejects duplicates and nulls, and notifyListeners iterates it
     * directly.
     */
    private final List<ActionListener> actionListeners = new ArrayList<>();
    /**
     * Keyed by the hashCode of the action's class, so it holds at most one pending action per
     * class, and the newest replaces the previous one.
     */
    private final Map<Integer, AbsChangeMailAction> pendingActions = new ConcurrentHashMap<>();
    final UserServiceContainer userScope;

    public ActionService(UserServiceContainer userScope) {
        this.userScope = userScope;
    }

    /**
     * 提交某个动作
     */
    public void submitAction(AbsChangeMailAction action) {
        String log = "ChangeAction: " + action;
        LogSite.mark("modules/biz/mail/mail/", "ActionService", "62");
        Log.i("ActionService", log);
        submitActionDelayed(action, 0L);
    }

    public void submitActionDelayed(AbsChangeMailAction action, long delayMillis) {
        // Nothing runs here; later, a zero delay means an immediate post and any other value means
        // a delayed post.
        action.setCallback(new ActionCallback(this, delayMillis, action));
    }

    /**
     * 执行一个可撤销的动作，会执行以下操作<br>
     * 1、提交这个action {@link #submitAction(AbsChangeMailAction)}<br>
     * 2、如果等待中有同类的action（by class hashcode）且key不同，则对其撤销{@link AbsChangeMailAction#undo()}并重新提交<br>
     * 3、把新的action记录为等待中的action<br>
     */
    public void doActionAndUndoLast(AbsChangeMailAction action) {
        submitAction(action);
        int hashcode = action.getClass().hashCode();
        String log = "doActionAndUnDoLast: " + action + ", hashcode:" + hashcode;
        LogSite.mark("modules/biz/mail/mail/", "ActionService", "69");
        Log.i("ActionService", log);
        AbsChangeMailAction lastAction = pendingActions.get(hashcode);
        // Example: if an action of class A with key k1 is pending, a new A with key k2 undoes and
        // resubmits the k1 action, while a new A with key k1 simply replaces it without undo.
        // TextUtils.equals treats two null keys as equal.
        if (lastAction != null && !TextUtils.equals(lastAction.getKey(), action.getKey())) {
            lastAction.undo();
            submitAction(lastAction);
        }
        pendingActions.put(hashcode, action);
    }

    public List<ActionListener> getListeners() {
        return actionListeners;
    }

    public void notifyListeners(AbsChangeMailAction action) {
        if (action != null) {
            // notifyVisible fires before the listeners, and only while the mail tab is visible.
            if (Host.getInstance().isMailTabVisible()) {
                action.notifyVisible();
            }
            for (ActionListener actionListener : actionListeners) {
                actionListener.onAction(action);
            }
        }
    }

    public void addListener(ActionListener listener) {
        if (listener != null && !actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    public void removeListener(ActionListener listener) {
        if (listener != null) {
            actionListeners.remove(listener);
        }
    }

    public interface ActionListener {
        /**
         * 当一个邮件操作产生时，会被通知
         * <p>
         * {@link ActionService#notifyListeners(AbsChangeMailAction action)}
         */
        void onAction(AbsChangeMailAction action);
    }
}
