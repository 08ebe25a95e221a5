/*
 * Entity kinds a query parser suggests. No caller names a kind yet, so every number decodes as
 * not found and is kept as an unknown field by the message that reads it.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SearchEntityType implements WireEnum {
  ;

  public static final ProtoAdapter<SearchEntityType> ADAPTER = ProtoAdapter.newEnumAdapter(SearchEntityType.class);

  /** No constant is known yet, so every number is reported as not found. */
  public static SearchEntityType fromValue(int value) {
    return null;
  }

  @Override
  public int getValue() {
    throw new AssertionError();
  }
}
