/*
 * Search tab a SearchAction opens. Only UNKNOWN_TAB is named by callers.
 */
package com.bytedance.lark.pb.search.common;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SearchTabName implements WireEnum {
  UNKNOWN_TAB(0);

  public static final ProtoAdapter<SearchTabName> ADAPTER = ProtoAdapter.newEnumAdapter(SearchTabName.class);

  private final int value;

  SearchTabName(int value) {
    this.value = value;
  }

  /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
  public static SearchTabName fromValue(int value) {
    for (SearchTabName e : values()) {
      if (e.value == value) return e;
    }
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }
}
