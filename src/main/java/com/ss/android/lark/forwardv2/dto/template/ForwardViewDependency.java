/*
 * What the forward picker's confirm dialog shows: its content and an optional enhanced view.
 */
package com.ss.android.lark.forwardv2.dto.template;

import com.ss.android.lark.forwardv2.sharefile.FileShareEnhancedView;

/**
 * Both parts are null unless the Builder sets them. The enhanced view is left null when no file
 * preview is wanted.
 */
public class ForwardViewDependency {
    private BasicDialogContent dialogContent;
    private FileShareEnhancedView enhancedView;

    public BasicDialogContent getDialogContent() {
        return dialogContent;
    }

    public FileShareEnhancedView getEnhancedView() {
        return enhancedView;
    }

    /**
     * The Builder fills one instance, and build returns that same object. Setters called after
     * build change the dependency already returned.
     */
    public static class Builder {
        private final ForwardViewDependency built = new ForwardViewDependency();

        public Builder setDialogContent(BasicDialogContent dialogContent) {
            built.dialogContent = dialogContent;
            return this;
        }

        /**
         * The view object is stored as given, so the dialog shares the same FileShareEnhancedView
         * and its uri.
         */
        public Builder setEnhancedView(FileShareEnhancedView enhancedView) {
            built.enhancedView = enhancedView;
            return this;
        }

        public ForwardViewDependency build() {
            return built;
        }
    }
}
