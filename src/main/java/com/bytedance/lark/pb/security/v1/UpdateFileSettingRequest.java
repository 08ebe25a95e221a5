/*
 * Holds a request with one optional boolean, downgrade, at tag 1, plus any unknown fields. The
 * Builder collects values and build() creates the immutable message. The private Adapter converts
 * between the message and wire bytes, writing tag 1 only when downgrade is non-null and keeping
 * unrecognised tags as unknown fields. A decoded message always has a non-null downgrade because
 * decode starts from DEFAULT_DOWNGRADE, while one built directly may hold null.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class UpdateFileSettingRequest extends Message<UpdateFileSettingRequest, UpdateFileSettingRequest.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<UpdateFileSettingRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_DOWNGRADE = false;

  /**
   * Null means absent, and the field is then left out of both encodedSize and encode.
   */
  public final Boolean downgrade;

  public UpdateFileSettingRequest(Boolean downgrade) {
    this(downgrade, ByteString.EMPTY);
  }

  public UpdateFileSettingRequest(Boolean downgrade, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.downgrade = downgrade;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.downgrade = downgrade;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return UpdateFileSettingRequest.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<UpdateFileSettingRequest, Builder> implements proto.SecurityMessageBuilder<UpdateFileSettingRequest> {
    public Boolean downgrade;

    public Builder setDowngrade(Boolean downgrade) {
      this.downgrade = downgrade;
      return this;
    }

    @Override
    public UpdateFileSettingRequest build() {
      return new UpdateFileSettingRequest(downgrade, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<UpdateFileSettingRequest> implements proto.SecurityMessageAdapter<UpdateFileSettingRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateFileSettingRequest.class);
    }

    @Override
    public int encodedSize(UpdateFileSettingRequest value) {
      // Example: downgrade false with no unknown fields gives 2, one key byte for tag 1 as a
      // varint and one value byte. False is still written, because only null is skipped.
      return (value.downgrade != null ? BOOL.encodedSizeWithTag(1, value.downgrade) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateFileSettingRequest value) throws IOException {
      if (value.downgrade != null) {
        BOOL.encodeWithTag(writer, 1, value.downgrade);
      }
      // Unknown fields are copied verbatim after tag 1.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateFileSettingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Preset so that a payload lacking tag 1 decodes as false rather than null.
      builder.downgrade = DEFAULT_DOWNGRADE;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value read wins.
          case 1: builder.downgrade = BOOL.decode(reader); break;
          default: {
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
