/*
 * One param read and written through a Uri, a Bundle and a string map, and the path codecs on
 * empty and multi-segment paths.
 */
package com.bytedance.ies.bullet.service.schema.param.helper

import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paramtypes.BaseParamTypes
import params.UserKvStore

/**
 * Runs under Robolectric so that Uri and Bundle behave as they do on Android.
 */
@RunWith(RobolectricTestRunner::class)
class BulletParamTest {
    /**
     * The param is keyed "n", holds an Int, and reads as -1 wherever the key is absent.
     */
    private val count = UserKvStore("n", BaseParamTypes.intType, -1)

    @Test
    fun intParamRoundTripsThroughUriBundleAndMap() {
        // Writing into a Uri.Builder adds the value as the query parameter n=3.
        val uri = count.write(Uri.Builder().scheme("x").authority("h"), 3).build()
        assertEquals("x://h?n=3", uri.toString())
        assertEquals(3, count.read(uri))
        assertEquals(5, count.read(count.write(Bundle(), 5)))
        // In a string map the Int is stored as the text "7", and read() turns it back into 7.
        val map = count.write(HashMap<String, Any>(), 7)
        assertEquals("7", map["n"])
        assertEquals(7, count.read(map))
        // Absent everywhere: the default.
        listOf(Uri.parse("x://h"), Bundle(), HashMap<String, Any>()).forEach { assertEquals(-1, count.read(it)) }
    }

    @Test
    fun uriSchemaReadsAuthoritySegmentsAndFlag() {
        // In this link, h is the authority, a and b are the path segments, and f=1 is a query
        // flag.
        val uri = Uri.parse("x://h/a/b?f=1")
        assertEquals("h", AuthorityParam().read(uri))
        assertEquals(listOf("a", "b"), ParamTypes.listType.read(uri, "list"))
        // The query value "1" reads as true for a boolean param.
        assertEquals(true, BaseParamTypes.booleanType.read(uri, "f"))
        // valueType reads the first path segment and nameType the last; the key "v" plays no part.
        assertEquals("a", ParamTypes.valueType.read(uri, "v"))
        assertEquals("b", ParamTypes.nameType.read(uri, "v"))
    }

    @Test
    fun emptyPathGivesNoSegment() {
        // With no path, or only "/", there is no segment to read, so null comes back.
        assertNull(ParamTypes.valueType.read(Uri.parse("x://h"), "v"))
        assertNull(ParamTypes.nameType.read(Uri.parse("x://h/"), "v"))
        for (path in listOf("", "/")) {
            // In map form, the path is stored under the "__PATH__" key.
            val map = mapOf("__PATH__" to path)
            assertNull(UriParamTypes.firstPathSegmentType().read(map, "v"))
            assertNull(UriParamTypes.lastPathSegmentType().read(map, "v"))
        }
    }

    @Test
    fun prefixAndSuffixJoinTrimmedSegmentsToTheStoredPath() {
        val map = hashMapOf<String, Any>("__PATH__" to "v1")
        // " api " is trimmed and put in front of the stored path, so "v1" becomes "/api/v1".
        UriParamTypes.firstPathSegmentType().write(map, "v", " api ")
        assertEquals("/api/v1", map["__PATH__"])
        // The last-segment writer trims " x " and appends it, giving "/api/v1/x".
        UriParamTypes.lastPathSegmentType().write(map, "v", " x ")
        assertEquals("/api/v1/x", PathParam().read(map))
        assertEquals("api", UriParamTypes.firstPathSegmentType().read(map, "v"))
    }

    @Test
    fun firstSegmentWriterKeepsTheWholeEarlierPath() {
        // Writing "x" as the first segment of /a/b inserts it in front instead of replacing a,
        // which gives /x/a/b.
        val uri = ParamTypes.valueType.write(Uri.parse("x://h/a/b").buildUpon(), "v", "x").build()
        assertEquals("x://h/x/a/b", uri.toString())
        assertEquals(listOf("x", "a", "b"), uri.pathSegments)
    }
}
