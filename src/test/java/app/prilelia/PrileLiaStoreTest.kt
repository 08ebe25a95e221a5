/*
 * Checks the key-value store on one database scope: a prefixed store writes key k as u1_k, which
 * an unprefixed store on that scope sees. setValue converts to the named type, so 3.7 as int reads
 * 3 and 2 as double reads 2.0, but 5 as String reads null. An expired string and a store without a
 * scope read null too.
 */
package app.prilelia

import com.bytedance.lark.meego_rust_android.DbScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrileLiaStoreTest {
    @Test
    fun storesTypedValuesUnderThePrefixedKey() {
        val scope = DbScope("u1")
        val store = PrileLiaStore(scope, "meego", "u1_")
        val plain = PrileLiaStore(scope, "meego")
        store.setValue(false, "k", "int", 3.7, 0)
        assertEquals(3L, store.getInt("k"))
        assertNull(plain.getInt("k"))
        assertEquals(3L, plain.getInt("u1_k"))

        store.setValue(false, "d", "double", 2, 0)
        assertEquals(2.0, store.getDouble("d")!!, 0.0)
        store.setValue(false, "s", "String", 5, 0)
        assertNull(store.getString("s"))
        store.setStringWithExpiry("e", "v", System.currentTimeMillis() - 1)
        assertNull(store.getString("e"))
        assertNull(PrileLiaStore(null, "meego").getInt("u1_k"))
    }
}
