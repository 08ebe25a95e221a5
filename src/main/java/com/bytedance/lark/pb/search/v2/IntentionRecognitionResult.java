/*
 * Lists four outcomes, each with its wire number. getValue and fromValue convert between constant
 * and number, and ADAPTER reads and writes the values inside protobuf messages.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum IntentionRecognitionResult implements WireEnum {
  None(0),

  True(1),

  False(2),

  Error(3);

  public static final ProtoAdapter<IntentionRecognitionResult> ADAPTER = ProtoAdapter.newEnumAdapter(IntentionRecognitionResult.class);

  private final int value;

  IntentionRecognitionResult(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Numbers other than 0 to 3 give null rather than throwing.
   */
  public static IntentionRecognitionResult fromValue(int value) {
    switch (value) {
      case 0: return None;
      case 1: return True;
      case 2: return False;
      case 3: return Error;
      default: return null;
    }
  }
}
