/*
 * Defines a Wire protobuf message that declares no fields. Every tag that Adapter.decode reads
 * goes into the unknown-field buffer, and encode writes that buffer back verbatim. Whatever the
 * sender included therefore survives a decode-encode round trip unchanged.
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

public final class SecuritySdkSetupV2Response extends Message<SecuritySdkSetupV2Response, SecuritySdkSetupV2Response.Builder> {
    private static final long serialVersionUID = 0L;

    public static final SecuritySdkSetupV2Response.Adapter RAW_TYPE_ADAPTER = new SecuritySdkSetupV2Response.Adapter();

    public static final ProtoAdapter<SecuritySdkSetupV2Response> ADAPTER = RAW_TYPE_ADAPTER;

    /**
     * An empty ByteString gives an instance that encodes to zero bytes.
     */
    public SecuritySdkSetupV2Response() {
        this(ByteString.EMPTY);
    }

    public SecuritySdkSetupV2Response(ByteString unknownFields) {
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
    return SecuritySdkSetupV2Response.class.getName() + "@" + Integer.toHexString(hashCode());
}

  private static final class Adapter extends ProtoAdapter<SecuritySdkSetupV2Response> implements MessageAdapter<SecuritySdkSetupV2Response> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SecuritySdkSetupV2Response.class);
    }

    @Override
    public SecuritySdkSetupV2Response decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No switch is needed, because every field is treated the same whatever its tag: it is
      // decoded by the raw adapter for its wire type and kept. For example, a tag 1 string comes
      // back as an unknown length-delimited field.
      for (int tag; (tag = reader.nextTag()) != -1; ) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public int encodedSize(SecuritySdkSetupV2Response value) {
      // The size is just the stored unknown bytes, which matches encode since encode writes
      // nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SecuritySdkSetupV2Response value) throws IOException {
        writer.writeBytes(value.unknownFields());
    }
}

  public static final class Builder extends Message.Builder<SecuritySdkSetupV2Response, Builder> implements MessageBuilder<SecuritySdkSetupV2Response> {

      @Override
      public SecuritySdkSetupV2Response build() {
        // build never fails, since there are no required fields to check.
        return new SecuritySdkSetupV2Response(super.buildUnknownFields());
      }
  }
}
