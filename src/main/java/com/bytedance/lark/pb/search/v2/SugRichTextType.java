/*
 * Enum of suggestion kinds sent as varints in SugFilterParams.rich_text. fromValue maps a wire
 * number to its constant and returns null for any number outside 0 to 3, which the adapter reports
 * as EnumConstantNotFoundException.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SugRichTextType implements WireEnum {
  UNKNOWN_SUG(0),

  USER_SUG(1),

  TAB_SUG(2),

  MESSAGE_FILTER_SUG(3);

  public static final ProtoAdapter<SugRichTextType> ADAPTER = ProtoAdapter.newEnumAdapter(SugRichTextType.class);

  private final int value;

  SugRichTextType(int value) {
    this.value = value;
  }

  public static SugRichTextType fromValue(int value) {
    switch (value) {
      case 0: return UNKNOWN_SUG;
      case 1: return USER_SUG;
      case 2: return TAB_SUG;
      case 3: return MESSAGE_FILTER_SUG;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
