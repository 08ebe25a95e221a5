/*
 * Chat message record; only its Type and MessageAttachmentType enums are read, so the record's
 * fields are carried as unknown fields. No attachment kind is named by callers yet.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

public final class Message extends com.squareup.wire.Message<Message, Message.Builder> {
  public static final ProtoAdapter<Message> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public Message(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return Message.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public enum Type implements WireEnum {
    UNKNOWN(0);

    public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
    public static Type fromValue(int value) {
      for (Type e : values()) {
        if (e.value == value) return e;
      }
      return null;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public enum MessageAttachmentType implements WireEnum {
    ;

    public static final ProtoAdapter<MessageAttachmentType> ADAPTER = ProtoAdapter.newEnumAdapter(MessageAttachmentType.class);

    /** No constant is known yet, so every number is reported as not found. */
    public static MessageAttachmentType fromValue(int value) {
      return null;
    }

    @Override
    public int getValue() {
      throw new AssertionError();
    }
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<Message, Builder> {
    @Override
    public Message build() {
      return new Message(buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<Message> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Message.class);
    }

    @Override
    public int encodedSize(Message value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Message value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    /** Every field is kept as an unknown field, so encode writes it back unchanged. */
    @Override
    public Message decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
