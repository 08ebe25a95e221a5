/*
 * The IM SDK services are found through the registry and answer from the IM backend.
 */
package com.ss.android.lark.im.sdk.service

import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.im.sdk.service.impl.ImBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImSdkServicesTest {
    @Test
    fun servicesComeFromTheRegistry() {
        ImBackend.reset()
        ImBackend.addChat(Chat("c1", "Team", 1), listOf(Chatter("u1", "Ann")))
        assertEquals("Ann", ImSdkServices.getChatterService().getChatter("u1")?.name)
        assertNull(ImSdkServices.getChatterService().getChatter(""))
        assertEquals("Ann", ImSdkServices.getChatterService().getChatChatterSync("c1", "u1")?.name)
        assertNotNull(ImSdkServices.getMessageService())
        assertNotNull(ImSdkServices.getV2Service())
        assertNull(ImSdkServices.getW2Service())
    }
}
