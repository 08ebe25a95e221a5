/*
 * The chat controller message actions reach when the screen has none of its own.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.push;

import controller.ChatController;

public class FeedBaseController implements ChatController {
    public static final FeedBaseController DEFAULT = new FeedBaseController();

    /** The controller that pushed AI chat messages reach. */
    public static final ChatController pushHandler = DEFAULT;
}
