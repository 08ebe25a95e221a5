/*
 * Builds message models from loaded thread data, a config and listeners, and remembers each one
 * under its config id so later lookups by that id return it.
 */
package com.ss.android.lark.threadwindow;

import com.ss.android.lark.chat.base.view.vo.ThreadMessageVO;
import com.ss.android.lark.chat.core.model.MessageModel;
import com.ss.android.lark.chat.core.model.ModelData;
import com.ss.android.lark.chat.entity.thread.ThreadEntity;

import config.ModelConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreadModelCache {

    // Created models, keyed by the id of their config.
    Map<Integer, MessageModel<ThreadMessageVO, ThreadEntity>> models = new HashMap();

    protected MessageModel<ThreadMessageVO, ThreadEntity> createModel(ModelData<ThreadEntity> modelData, ModelConfig modelConfig, List<MessageModel.Listener<ThreadMessageVO<?>>> list) {
        MessageModel messageModel = new MessageModel(modelData, modelConfig, list);
        // A second model built with the same config id replaces the earlier entry, so getModel
        // then returns the newer one.
        this.models.put(Integer.valueOf(modelConfig.getId()), messageModel);
        return messageModel;
    }

    public MessageModel<ThreadMessageVO, ThreadEntity> getModel(int i) {
        // Returns null for an id that no model has been created under, since HashMap.get does so
        // for absent keys.
        return this.models.get(Integer.valueOf(i));
    }
}
