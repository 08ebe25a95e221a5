/*
 * A device ownership application. Only its Status (tag 1) is read, by DeviceApplyResponse and the
 * declare screen; other fields are carried as unknown fields. Status numbers are this build's own.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

/**
 * Tag 1 is parsed into status, and every other tag is kept as raw bytes. Encoding writes status
 * first and then those bytes.
 */
public final class ApplyInfo extends Message<ApplyInfo, ApplyInfo.Builder> {
  public static final ProtoAdapter<ApplyInfo> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is missing or carries a number with no Status constant.
   */
  public final Status status;

  public ApplyInfo(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies status together with the unknown fields, so building right away gives back an equal
    // ApplyInfo.
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hex hash code, so neither status nor the unknown bytes appear
    // in string output.
    return ApplyInfo.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public enum Status implements WireEnum {
    STATUS_UNKNOWN(0),
    PROCESSING(1),
    APPROVED(2),
    REJECTED(3);

    /**
     * The enum adapter reads a varint and looks it up through fromValue, and it throws when the
     * lookup returns null.
     */
    public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /** Returns null for a number with no constant; the adapter then throws EnumConstantNotFoundException. */
    public static Status fromValue(int value) {
      for (Status e : values()) {
        if (e.value == value) return e;
      }
      return null;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public static final class Builder extends Message.Builder<ApplyInfo, Builder> {
    /**
     * Public so that newBuilder and decode can assign it directly. The status(...) setter does the
     * same thing and also allows chaining.
     */
    public Status status;

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public ApplyInfo build() {
      return new ApplyInfo(status, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<ApplyInfo> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplyInfo.class);
    }

    @Override
    public int encodedSize(ApplyInfo value) {
      // Status counts only when it is set. APPROVED adds 2 bytes, one for the tag 1 key and one
      // for the varint 2, on top of the unknown-field bytes.
      return (value.status != null ? Status.ADAPTER.encodedSizeWithTag(1, value.status) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyInfo value) throws IOException {
      // Status is written before the unknown fields, and encodedSize counts the same two parts.
      if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // If tag 1 appears more than once, each valid occurrence overwrites status, so the last
        // valid one wins.
        if (tag == 1) {
          try {
            // A value of 9 makes fromValue return null, so the adapter throws, and the catch below
            // stores 9 under tag 1. Encoding then writes it back as tag 1 with value 9.
            builder.status = Status.ADAPTER.decode(reader);
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unknown status number is kept as an unknown field, not dropped.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        } else {
          // Every other tag is read with the raw adapter for its wire encoding and kept as is.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
      }
      // Closes the message started by beginMessage, using the same token.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
