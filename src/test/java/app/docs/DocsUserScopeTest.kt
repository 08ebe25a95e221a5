/*
 * The docs URL config, tenant info and document list as found through the user scope, across a
 * user switch; and the document rows built from the cached models.
 */
package app.docs

import app.docs.config.DocsUrlConfig
import app.docs.config.TenantInfoProvider
import app.document.list.DocumentModel
import app.document.list.DocMetaInfo
import app.document.list.ListType
import app.document.list.toDocList
import com.bytedance.ee.bear.NodeType
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.Passport
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.PassportAccessor
import domainconfig.DnsDomainProvider
import loader.ComponentLoader
import n30.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import passportuser.PassportUser

@RunWith(RobolectricTestRunner::class)
class DocsUserScopeTest {
    /**
     * Two users with distinct tenants, t1 and t2; the tests switch between them to check that
     * per-user state follows the signed-in user.
     */
    private val alice = PassportUser(User("u1", "t1", "b1"), UserSession("u1", "docs-s1"))
    private val bob = PassportUser(User("u2", "t2", "feishu"), UserSession("u2", "s2"))

    /**
     * Registers the docs and docs_api domains, then signs alice in, so every test starts with her
     * as the current user.
     */
    @Before
    fun signIn() {
        DnsDomainProvider.instance().setDomains("docs", listOf("docs.example.com"))
        DnsDomainProvider.instance().setDomains("docs_api", listOf("api.example.com"))
        Passport.getInstance().switchTo(alice)
    }

    @Test
    fun docsUrlConfigAndTenantInfoFollowTheSignedInUser() {
        val passport = Passport.getInstance()
        // The config is fetched once and reused after the switch; it gives t1.docs.example.com for
        // alice and then t2.docs.example.com for bob, so it reads the current tenant at call time
        // rather than keeping the first one.
        val config = ServiceLocator().getService(DocsUrlConfig::class.java)
        assertEquals("https://t1.docs.example.com/docx/abc", config.buildTypeUrl("docx", "abc"))
        // Tenant info is loaded from alice's own user container; the test expects a private
        // deployment, the docs_api domain as API domain, and app id 1161.
        val tenant = ComponentLoader.load(PassportAccessor().userContainer(alice.userSession()!!), TenantInfoProvider::class.java).getTenantInfo()
        assertTrue(tenant.isPrivateDeployment)
        assertEquals("api.example.com", tenant.interfaceDomain.apiDomain)
        assertEquals("1161", tenant.appId)

        passport.switchTo(bob)
        assertEquals("t2.docs.example.com", config.getDocsDomain())
    }

    @Test
    fun documentListKeepsEachUsersRows() {
        // The list keeps rows per user: after switching to bob it counts none, and switching back
        // to alice finds her row again by token.
        val dao = Any().toDocList()
        val model = DocMetaInfo().apply { setToken("d1"); setTitle("Plan") }
        dao.saveItems(listOf(model), listOf(ListType("d1", 1)))
        assertEquals("Plan", dao.listFilesByType(1).single().model.title)

        Passport.getInstance().switchTo(bob)
        assertEquals(0, dao.countAll())
        Passport.getInstance().switchTo(alice)
        assertEquals("Plan", dao.getNameByToken("d1"))
    }

    @Test
    fun shortcutRowTakesItsOwnDisplayNameAndKeepsTheFileSize() {
        // A shortcut row; the test expects the built document to keep the display name Ann and the
        // file size 2048, and to turn the creator string 42 into the number 42.
        val model = DocumentModel().apply {
            setToken("s"); setCreateUser("42"); setNodeType(NodeType.SHORTCUT)
            setDisplayName("Ann"); setOwnerAvatar("https://a/x.png"); setListIndex(3); setFileSize(2048)
        }
        val document = DocumentModel.toDocument(model)
        assertEquals(42, document.createUser)
        assertEquals("Ann", document.ownerDisplayName)
        assertEquals(2048, document.fileSize)
    }
}
