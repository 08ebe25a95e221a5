/*
 * Wire round trips of the security.v1 messages on the plain JVM: a parameter map holding an array,
 * the ownership enum's bytes, and a reply that lacks its required result.
 */
package com.bytedance.lark.pb.security.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import org.junit.Test;

/**
 * Plain JUnit with no runner, since only the generated message adapters are used.
 */
public class SecurityV1MessagesTest {

  @Test
  public void expressionEvalRequestRoundTripsParameterMapWithArray() throws Exception {
    // The array holds one long value and one string value, so both kinds of element go through
    // encode and decode.
    ExprValue array = new ExprValue.ExprValueBuilder()
        .setArrayValue(new ExprValue.ArrayValue.ArrayValueBuilder()
            .setValue(Arrays.asList(
                new ExprValue.ExprValueBuilder().setLongValue(7L).build(),
                new ExprValue.ExprValueBuilder().setStringValue("b").build()))
            .build())
        .build();
    // These fields are set straight on the builder, and the map param is filled by putting into
    // the builder's own paramters map.
    ExpressionEvalRequest.ExpressionEvalRequestBuilder builder =
        new ExpressionEvalRequest.ExpressionEvalRequestBuilder();
    builder.expression = "xs contains 7";
    builder.enableCache = true;
    builder.paramters.put("xs", array);

    ExpressionEvalRequest decoded =
        ExpressionEvalRequest.ADAPTER.decode(ExpressionEvalRequest.ADAPTER.encode(builder.build()));

    assertEquals("xs contains 7", decoded.expression);
    assertEquals(true, decoded.enable_cache);
    // Exactly one key should come back, which shows the map entry was neither lost nor doubled.
    assertEquals(Collections.singleton("xs"), decoded.paramters.keySet());
    List<ExprValue> items = decoded.paramters.get("xs").array_value.value;
    assertEquals(2, items.size());
    assertEquals(Long.valueOf(7L), items.get(0).long_value);
    assertEquals("b", items.get(1).string_value);
  }

  @Test
  public void deviceApplyRequestWritesOwnershipAsTag2Varint() throws Exception {
    byte[] bytes = new DeviceApplyRequest.Builder()
        .setApplyOwnership(DeviceInfo.Ownership.COMPANY).build().encode();

    // 0x10 is field 2 with varint wire type, and 0x02 is the enum's number. No other bytes follow,
    // so unset fields are not written.
    assertArrayEquals(ByteString.decodeHex("1002").toByteArray(), bytes);
    DeviceApplyRequest decoded = DeviceApplyRequest.ADAPTER.decode(bytes);
    assertEquals(DeviceInfo.Ownership.COMPANY, decoded.apply_ownership);
    // The reason that was never set decodes to an empty string, not null.
    assertEquals("", decoded.apply_reason);
  }

  /**
   * Decoding must throw IllegalStateException because the required field is absent.
   */
  @Test(expected = IllegalStateException.class)
  public void expressionEvalResponseWithoutResultFailsToDecode() throws Exception {
    // Only hit_cache (tag 2) is present; result (tag 1) is required.
    ExpressionEvalResponse.ADAPTER.decode(ByteString.decodeHex("1001"));
  }
}
