/*
 * Carries the same single optional boolean, downgrade, at tag 1 as UpdateFileSettingRequest, with
 * identical wire handling. The visible difference is that its Builder and Adapter implement
 * MessageBuilder and MessageAdapter. Values flow from the Builder setters into build(), and the
 * private Adapter reads and writes tag 1 while passing every other tag through the unknown-field
 * bytes. Decoding fills downgrade with false when tag 1 is absent, so only directly constructed
 * instances can carry null.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class UpdateFileSettingV2Request extends Message<UpdateFileSettingV2Request, UpdateFileSettingV2Request.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<UpdateFileSettingV2Request> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_DOWNGRADE = false;

  public final Boolean downgrade;

  /**
   * Convenience constructor with no unknown fields, and downgrade may be null.
   */
  public UpdateFileSettingV2Request(Boolean downgrade) {
    this(downgrade, ByteString.EMPTY);
  }

  public UpdateFileSettingV2Request(Boolean downgrade, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.downgrade = downgrade;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both the field and the unknown bytes, so build() on the result yields an equal
    // payload.
    builder.downgrade = downgrade;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return UpdateFileSettingV2Request.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<UpdateFileSettingV2Request, Builder> implements MessageBuilder<UpdateFileSettingV2Request> {
    public Boolean downgrade;

    public Builder setDowngrade(Boolean downgrade) {
      this.downgrade = downgrade;
      return this;
    }

    @Override
    public UpdateFileSettingV2Request build() {
      return new UpdateFileSettingV2Request(downgrade, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<UpdateFileSettingV2Request> implements MessageAdapter<UpdateFileSettingV2Request> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateFileSettingV2Request.class);
    }

    @Override
    public int encodedSize(UpdateFileSettingV2Request value) {
      // Tag 1 costs two bytes whenever downgrade is set, whether true or false, and null adds
      // nothing.
      return (value.downgrade != null ? BOOL.encodedSizeWithTag(1, value.downgrade) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateFileSettingV2Request value) throws IOException {
      if (value.downgrade != null) {
        BOOL.encodeWithTag(writer, 1, value.downgrade);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateFileSettingV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Without this default, a message lacking tag 1 would decode with downgrade null.
      builder.downgrade = DEFAULT_DOWNGRADE;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.downgrade = BOOL.decode(reader); break;
          default: {
            // Any tag other than 1 is decoded by its own wire encoding and kept, so encode can
            // write it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
