/*
 * Enum of plain-text suggestion kinds used in SugFilterParams.raw_text. fromValue returns null for
 * numbers other than 0 and 1, which the Wire adapter turns into EnumConstantNotFoundException.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SugTextType implements WireEnum {
  SugTextUnknownType(0),

  SugFaqType(1);

  public static final ProtoAdapter<SugTextType> ADAPTER = ProtoAdapter.newEnumAdapter(SugTextType.class);

  private final int value;

  SugTextType(int value) {
    this.value = value;
  }

  public static SugTextType fromValue(int value) {
    switch (value) {
      case 0: return SugTextUnknownType;
      case 1: return SugFaqType;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
