/*
 * Kind of a user group in search results. Only the UNKNOWN kind is named by callers.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserGroupType implements WireEnum {
  UserGroupType_UNKNOWN(0);

  public static final ProtoAdapter<UserGroupType> ADAPTER = ProtoAdapter.newEnumAdapter(UserGroupType.class);

  private final int value;

  UserGroupType(int value) {
    this.value = value;
  }

  /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
  public static UserGroupType fromValue(int value) {
    for (UserGroupType e : values()) {
      if (e.value == value) return e;
    }
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }
}
