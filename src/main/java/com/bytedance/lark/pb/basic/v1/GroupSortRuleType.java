/*
 * Sort rule for group chat search results. Only the default rule is named by callers.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum GroupSortRuleType implements WireEnum {
  GROUP_DEFAULT_SORT(0);

  public static final ProtoAdapter<GroupSortRuleType> ADAPTER = ProtoAdapter.newEnumAdapter(GroupSortRuleType.class);

  private final int value;

  GroupSortRuleType(int value) {
    this.value = value;
  }

  /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
  public static GroupSortRuleType fromValue(int value) {
    for (GroupSortRuleType e : values()) {
      if (e.value == value) return e;
    }
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }
}
