/*
 * Describes one device command, made of a numeric id, a code string, a value string and an expiry
 * number, and converts it to and from protobuf bytes with Wire. Decode seeds all four builder
 * fields with zero or empty values, replaces them with any of tags 1-4 present, and keeps other
 * tags as unknown fields. build() then requires all four to be non-null. Encode writes tags 1 to 4
 * in order and appends the unknown bytes.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 设备命令
 */
public final class DeviceCommand extends Message<DeviceCommand, DeviceCommand.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * The adapter is created directly into ADAPTER. Unlike the sibling messages, there is no
   * separate RAW_TYPE_ADAPTER field and no MessageAdapter interface.
   */
  public static final ProtoAdapter<DeviceCommand> ADAPTER = new Adapter();

  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.Builder().enabled(true).build()).build();

  /**
   * Zero, matching what decode seeds before reading the wire.
   */
  public static final Long DEFAULT_COMMAND_ID = 0L;

  public static final Long DEFAULT_EXPIRE_TIME = 0L;

  /**
   * 命令ID
   */
  public final Long command_id;

  /**
   * 命令编码字符串
   */
  public final String command_code;

  /**
   * 命令值
   */
  public final String command_value;

  /**
   * 过期时间
   */
  public final Long expire_time;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries every field plus the unknown bytes, so build on this builder returns an equal
    // command.
    builder.commandId = command_id;
    builder.commandCode = command_code;
    builder.commandValue = command_value;
    builder.expireTime = expire_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return DeviceCommand.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public DeviceCommand(Long command_id, String command_code, String command_value, Long expire_time) {
    this(command_id, command_code, command_value, expire_time, ByteString.EMPTY);
  }

  public DeviceCommand(Long command_id, String command_code, String command_value, Long expire_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.command_id = command_id;
    this.command_code = command_code;
    this.command_value = command_value;
    this.expire_time = expire_time;
  }

  private static final class Adapter extends ProtoAdapter<DeviceCommand> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceCommand.class);
    }

    @Override
    public DeviceCommand decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Seeding all four fields lets partial payloads build. For example, bytes holding only tag 2
      // = "x" give id 0, value "" and expire 0.
      builder.commandId = 0L;
      builder.commandCode = "";
      builder.commandValue = "";
      builder.expireTime = 0L;
      long token = reader.beginMessage();
      while (true) {
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        } else {
          // Repeated tags overwrite earlier values. Tags outside 1-4 go to the default branch.
          switch (tag) {
            case 1:
              // INT64 reads a varint as a signed 64-bit value. Negative numbers take ten bytes on
              // the wire.
              builder.commandId = ProtoAdapter.INT64.decode(reader);
              break;
            case 2:
              builder.commandCode = ProtoAdapter.STRING.decode(reader);
              break;
            case 3:
              builder.commandValue = ProtoAdapter.STRING.decode(reader);
              break;
            case 4:
              builder.expireTime = ProtoAdapter.INT64.decode(reader);
              break;
            default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
              break;
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public int encodedSize(DeviceCommand value) {
      // None of the fields is null-checked. All four are always counted, which depends on build
      // having rejected nulls.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.command_id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.command_code) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.command_value) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.expire_time) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceCommand value) throws IOException {
      // Fields go out in tag order 1 to 4, followed by the preserved unknown bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.command_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.command_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.command_value);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expire_time);
      writer.writeBytes(value.unknownFields());
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<DeviceCommand, Builder> {
    public Long commandId;

    public String commandCode;

    public String commandValue;

    public Long expireTime;

    @Override
    public DeviceCommand build() {
      // Every field is required. If any one is null, the exception lists each null field by name,
      // for example "expire_time" alone when only that one is unset.
      if (commandId == null || commandCode == null || commandValue == null || expireTime == null)  {
        throw Internal.missingRequiredFields(commandId, "command_id", commandCode, "command_code", commandValue, "command_value", expireTime, "expire_time");
      }
      return new DeviceCommand(commandId, commandCode, commandValue, expireTime, super.buildUnknownFields());
    }
  }
}
