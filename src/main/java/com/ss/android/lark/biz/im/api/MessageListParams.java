/*
 * Parameters the message list was opened with.
 */
package com.ss.android.lark.biz.im.api;

/**
 * Fields are final, so a built instance never changes; any of them may be null.
 */
public class MessageListParams {
    public final androidx.fragment.app.FragmentActivity activity;
    public final androidx.fragment.app.Fragment fragment;
    public final ChatBundle chatBundle;

    /**
     * Gives params with activity, fragment and chat bundle all null.
     */
    public MessageListParams() {
        this(null, null, null);
    }

    /**
     * Package-private, so code elsewhere builds through Builder.
     */
    MessageListParams(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment, ChatBundle chatBundle) {
        this.activity = activity;
        this.fragment = fragment;
        this.chatBundle = chatBundle;
    }

    /**
     * Fields not set stay null in the built params.
     */
    public static class Builder {
        private androidx.fragment.app.FragmentActivity activity;
        private androidx.fragment.app.Fragment fragment;
        private ChatBundle chatBundle;

        public Builder setActivity(androidx.fragment.app.FragmentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setFragment(androidx.fragment.app.Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setChatBundle(ChatBundle chatBundle) {
            this.chatBundle = chatBundle;
            return this;
        }

        /**
         * Creates a new instance on each call, so one builder can produce several params and later
         * setter calls leave earlier ones unchanged.
         */
        public MessageListParams build() {
            return new MessageListParams(activity, fragment, chatBundle);
        }
    }
}
