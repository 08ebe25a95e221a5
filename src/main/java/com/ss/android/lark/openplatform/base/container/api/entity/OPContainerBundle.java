/*
 * Open-platform container API kinds.
 */
package com.ss.android.lark.openplatform.base.container.api.entity;

public class OPContainerBundle {
    public enum API_TYPE {
        INVOKE, EVENT
    }
}
