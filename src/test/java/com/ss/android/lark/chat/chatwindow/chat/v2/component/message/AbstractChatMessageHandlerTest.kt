/*
 * The base chat message handler: no context and no ids, so it handles no message; chatter clicks
 * are not consumed; attaching registers it for routing; permission checks pass unless denied.
 */
package com.ss.android.lark.chat.chatwindow.chat.v2.component.message

import com.ss.android.lark.chat.utils.MessageHandlerUtils
import com.ss.android.lark.chat.utils.MessagePermissionUtil.ReceiveAuthorizationState
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AbstractChatMessageHandlerTest {
    @Test
    fun baseHandlerDefaults() {
        val handler = object : AbstractChatMessageHandler() {}
        val listing = object : AbstractChatMessageHandler() {
            override fun getMessageIdsFrom(startPosition: Int) = listOf("m1")
        }
        assertNull(handler.getContext())
        assertFalse(handler.onChatterClick(null))
        assertFalse(handler.canHandleMessage("m1"))
        handler.onHandlerAttached(); listing.onHandlerAttached()
        assertSame(listing, MessageHandlerUtils.findHandler("m1"))
        listing.onHandlerDetached()
        assertNull(MessageHandlerUtils.findHandler("m1"))
        assertTrue(handler.checkReceiveAuthorization(null))
        assertFalse(handler.checkReceiveAuthorization(ReceiveAuthorizationState.DENIED))
        assertEquals(listOf(true, false), listOf(ValidateResult(true), ValidateResult(false)).map { handler.checkFilePolicy(it) })
    }
}
