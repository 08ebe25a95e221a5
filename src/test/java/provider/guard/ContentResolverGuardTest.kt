package provider.guard

import android.net.Uri
import com.bytedance.supervisor.token.Token
import com.bytedance.supervisor.wrapper.common.SensitiveAPIException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tokencheck.TokenChecker

@RunWith(RobolectricTestRunner::class)
class ContentResolverGuardTest {
    private val cr = RuntimeEnvironment.getApplication().contentResolver

    /**
     * Runs a query and returns the operations from the checker's latest record, whose second
     * element holds them.
     */
    private fun queryOps(uri: String): List<String> {
        ContentResolverGuard.queryWithSelection(cr, Uri.parse(uri), null, null, null, null, Token("test"))
        return TokenChecker.checked.last().second.operations
    }

    @Test
    fun queryIsCheckedAgainstTheTokenByAuthority() {
        assertEquals(listOf("android.content.ContentResolver#query(uri=content://sms)"), queryOps("content://sms/inbox"))
        assertEquals(listOf("android.content.ContentResolver#query(uri=content://browser/bookmarks)"), queryOps("content://browser/bookmarks"))
        assertEquals(emptyList<String>(), queryOps("content://settings/system"))
    }

    @Test
    fun deniedTokenStopsTheCall() {
        // The token's denied set holds the delete operation for the media URI, which an
        // external-images URI falls under.
        val token = Token("test", setOf("android.content.ContentResolver#delete(uri=content://media/)"))
        assertThrows(SensitiveAPIException::class.java) {
            ContentResolverGuard.delete2(cr, Uri.parse("content://media/external/images"), null, null, token)
        }
    }
}
