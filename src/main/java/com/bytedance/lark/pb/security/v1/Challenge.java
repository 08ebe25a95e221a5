/*
 * Registration challenge in DeviceRegistrationBeginResponse. No caller reads its fields, so all of
 * them are carried as unknown fields.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * All content is stored as raw tagged bytes, so decoding and then encoding returns the same bytes.
 */
public final class Challenge extends Message<Challenge, Challenge.Builder> {
  public static final ProtoAdapter<Challenge> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * The challenge data lives only in unknownFields.
   */
  public Challenge(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder is seeded with the stored bytes, so building from it reproduces this challenge.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Only the class name and hex hash code are printed, so the challenge bytes are left out of
    // string output.
    return Challenge.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<Challenge, Builder> {
    @Override
    public Challenge build() {
      return new Challenge(buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<Challenge> {
    Adapter() {
      // This is the framing used when the challenge is nested in DeviceRegistrationBeginResponse.
      super(FieldEncoding.LENGTH_DELIMITED, Challenge.class);
    }

    @Override
    public int encodedSize(Challenge value) {
      // Returns the byte count of the stored bytes, which already include every tag key.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Challenge value) throws IOException {
      // Emits the stored bytes unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /** Every field is kept as an unknown field, so encode writes it back unchanged. */
    @Override
    public Challenge decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage are called as a pair so that reading stops at the challenge's
      // length boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Each value is read by the raw adapter for its wire encoding and stored under its
        // original tag.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
