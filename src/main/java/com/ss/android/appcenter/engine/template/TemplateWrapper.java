/*
 * A loaded template: its info and its JSON node.
 */
package com.ss.android.appcenter.engine.template;

import com.ss.android.appcenter.engine.model.NodeParams;

import templateinfo.TemplateInfo;

/**
 * Both fields are final and set once in the constructor. Nothing here checks them for null, so
 * either may be null.
 */
public class TemplateWrapper {
    private final TemplateInfo info;
    /**
     * The template's JSON node; getTemplate returns it as it was given.
     */
    private final NodeParams template;

    public TemplateWrapper(TemplateInfo info, NodeParams template) {
        this.info = info;
        this.template = template;
    }

    public TemplateInfo getInfo() {
        return info;
    }

    public NodeParams getTemplate() {
        return template;
    }
}
