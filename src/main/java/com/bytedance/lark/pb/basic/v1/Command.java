/*
 * SDK command sent with a request through SdkSender. The numbers are this build's own, shared only
 * with the SDK stand-in.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Command implements WireEnum {
  SEND_HTTP(1),
  TRIGGER_UNREAD_SUMMARY(2);

  public static final ProtoAdapter<Command> ADAPTER = ProtoAdapter.newEnumAdapter(Command.class);

  private final int value;

  Command(int value) {
    this.value = value;
  }

  /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
  public static Command fromValue(int value) {
    for (Command e : values()) {
      if (e.value == value) return e;
    }
    return null;
  }

  @Override
  public int getValue() {
    return value;
  }
}
