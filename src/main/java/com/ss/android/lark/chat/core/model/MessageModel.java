/*
 * A list of message view objects (VO) over entity data (E), made from its data and config; its
 * listeners hear the list change.
 */
package com.ss.android.lark.chat.core.model;

import java.util.List;

import config.ModelConfig;

public class MessageModel<VO, E> {
    private final ModelData<E> data;
    private final ModelConfig config;
    private final List<Listener<VO>> listeners;

    public MessageModel(ModelData<E> data, ModelConfig config, List<Listener<VO>> listeners) {
        this.data = data;
        this.config = config;
        this.listeners = listeners;
    }

    public ModelConfig getConfig() {
        return config;
    }

    public interface Listener<VO> {
        void onChanged(List<VO> items);
    }
}
