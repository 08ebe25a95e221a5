/*
 * Wire round trips of the search.v2 messages on the plain JVM: repeated infos with their maps, the
 * exact bytes of a map entry, and an enum number the enum does not know.
 */
package com.bytedance.lark.pb.search.v2;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Test;

public class SearchV2MessagesTest {

  private static NavigationSearchInfo info(String id, String lang, String name) {
    return new NavigationSearchInfo.Builder()
        .setId(id).setI18nNames(Collections.singletonMap(lang, name)).build();
  }

  @Test
  public void putNavigationSearchRequestRoundTripsInfosInOrderWithMaps() throws Exception {
    PutNavigationSearchRequest request = new PutNavigationSearchRequest.PutNavigationSearchRequestBuilder()
        .setAppInfos(Arrays.asList(info("a", "en", "Docs"), info("b", "zh", "文档"))).build();

    List<NavigationSearchInfo> infos = PutNavigationSearchRequest.ADAPTER
        .decode(PutNavigationSearchRequest.ADAPTER.encode(request)).appInfos;

    assertEquals(2, infos.size());
    assertEquals("a", infos.get(0).id);
    assertEquals(Collections.singletonMap("en", "Docs"), infos.get(0).i18n_names);
    assertEquals("b", infos.get(1).id);
    assertEquals(Collections.singletonMap("zh", "文档"), infos.get(1).i18n_names);
  }

  @Test
  public void navigationSearchInfoWritesMapEntryAsKeyValueMessage() {
    // 0a 01 'x' (id), then 22 08: tag 4 holding 0a 02 "en" and 12 02 "Hi".
    assertEquals("0a017822080a02656e12024869",
        ByteString.of(NavigationSearchInfo.ADAPTER.encode(info("x", "en", "Hi"))).hex());
  }

  @Test
  public void sugFilterParamsKeepsUnknownEnumNumberForReencode() throws Exception {
    ByteString bytes = ByteString.decodeHex("08010807");

    SugFilterParams params = SugFilterParams.ADAPTER.decode(bytes);

    assertEquals(Collections.singletonList(SugTextType.SugFaqType), params.raw_text);
    assertEquals(bytes, ByteString.of(SugFilterParams.ADAPTER.encode(params)));
  }
}
