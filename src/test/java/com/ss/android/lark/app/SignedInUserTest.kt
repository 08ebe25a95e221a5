/*
 * Under Robolectric, these tests check that signed-in state follows the current user. After
 * start-up, the device user is current for Passport, the account API, the mail host and the mail
 * user scope. Preferences in UserSP are kept apart per user. A switch through passport.switchTo
 * moves mail, meetings and MyAI to the new user and closes the previous user's MyAI event channel.
 * A switch back through IPassportApi reports the user it left, and a meeting opened afterwards
 * belongs to the device user.
 */
package com.ss.android.lark.app

import account.AccountApi
import android.view.View
import com.ss.android.lark.mail.impl.Host
import com.ss.android.lark.mail.userscope.MailUserScope
import com.ss.android.lark.mm.module.recordv2.RecordingApiProvider
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.contants.ExternalSwitchReason
import com.ss.android.lark.passport_api.IPassportApi
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.utils.ApiUtils
import com.ss.android.lark.utils.LarkContext
import com.ss.android.lark.util.share_preference.UserSP
import com.ss.android.vc.MeetingFixture
import com.ss.android.vc.meeting.framework.manager.MeetingManager
import com.ss.android.vc.sdk.VcSdk
import com.ss.android.vc.usercomponent.UserComponentHelper
import com.larksuite.framework.callback.Entity.ErrorResult
import com.larksuite.framework.callback.IGetDataCallback
import mail.MailStartup
import meeting.MeetingSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passportuser.PassportUser
import userswitch.AccountChangeEvent

@RunWith(RobolectricTestRunner::class)
class SignedInUserTest {
    /**
     * The same Passport instance is used by all three tests, and each test reads the device user's
     * id from it.
     */
    private val passport = Passport.getInstance()

    @Test
    fun theStartMakesTheDeviceUserCurrentAndTheAccountAndMailFollow() {
        val device = passport.deviceUserId
        // Start-up has already signed in a device user with this fixed id, so every later check
        // compares against it.
        assertEquals("6912345678901234567", device)
        assertEquals(device, passport.userId)
        assertEquals(device, ApiUtils.getApi(AccountApi::class.java).getCurrentUserId())
        assertEquals(device, Host.getInstance().userId)
        assertEquals(device, MailUserScope.Holder.get().userInfo.userId)
    }

    @Test
    fun eachSignedInUserKeepsTheirOwnPreferences() {
        val device = passport.deviceUserId!!
        // Written while the device user is current, so the value should belong to that user only.
        UserSP.getInstance().putString("note", "the device user's")
        passport.switchTo(PassportUser(User("bob", null, null), UserSession("bob", "s-bob")))
        // After the switch to bob, the device user's key is not visible, so the default of null
        // comes back.
        assertNull(UserSP.getInstance().getString("note", null))
        // userById hands back the device user stored at start-up; switching to it makes the
        // earlier note visible again.
        passport.switchTo(passport.userById(device))
        assertEquals("the device user's", UserSP.getInstance().getString("note", null))
    }

    @Test
    fun aSwitchMovesMailMeetingAndMyAIAndTearsDownTheOldUsersMyAI() {
        val device = passport.deviceUserId!!
        // The device user's MyAI channel and recording API are captured before the switch, so they
        // can be compared with bob's afterwards.
        val deviceEvents = MailStartup.myAIApi.getEventChannel()
        val deviceRecording = RecordingApiProvider.getMmRecordingApi()
        passport.switchTo(PassportUser(User("bob", null, null), UserSession("bob", "s-bob")))
        assertEquals("bob", UserComponentHelper.getUserId())
        assertEquals("bob", MailUserScope.Holder.get().userInfo.userId)
        // isClosedForSend on the captured channel shows that the switch shut the old user's MyAI
        // down, not just replaced it.
        assertTrue("the old user's MyAI is torn down", deviceEvents.isClosedForSend)
        assertFalse("bob's MyAI is live", MailStartup.myAIApi.getEventChannel().isClosedForSend)
        assertNotSame("bob records as bob", deviceRecording, RecordingApiProvider.getMmRecordingApi())

        var switched: AccountChangeEvent? = null
        // The callback only stores the event, and switched is read right after this call, so
        // onSuccess must have run by the time switchUser returns.
        ApiUtils.getApi(IPassportApi::class.java).switchUser(LarkContext.getApplication(), device, ExternalSwitchReason.Notify,
            object : IGetDataCallback<AccountChangeEvent> {
                override fun onError(err: ErrorResult) {}
                override fun onSuccess(data: AccountChangeEvent) { switched = data }
            })
        // fromUserId names the user that was current before this switch, which is bob after the
        // earlier switchTo.
        assertEquals("bob", switched?.fromUserId)
        assertEquals(device, Host.getInstance().userId)

        // The SDK is reset so the meeting opened next is set up for the user who is now current,
        // the device user.
        VcSdk.get().reset()
        val screen = MeetingFixture.openMeetingScreen()
        assertEquals(device, (MeetingManager.getInstance().currentMeeting as MeetingSession).userId)
        val tiles = ArrayList<View>()
        // The local tile is found by the display name Passport holds for the device user.
        screen.window.decorView.findViewsWithText(tiles, passport.nameOf(device), View.FIND_VIEWS_WITH_TEXT)
        assertTrue("the local user's tile shows their name", tiles.isNotEmpty())
    }
}
