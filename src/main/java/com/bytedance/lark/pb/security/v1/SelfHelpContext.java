/*
 * Defines a Wire protobuf message with four fields: an encrypted flag, key and nonce byte strings,
 * and an unsigned header length. Every field is optional here: Builder.build accepts nulls, and
 * encodedSize and encode skip any null field. Adapter.decode presets defaults, so decoded
 * instances have no null fields. Unknown tags are kept on decode and written again after the known
 * fields on encode.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class SelfHelpContext extends Message<SelfHelpContext, SelfHelpContext.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SelfHelpContext> ADAPTER = new Adapter();

    /**
     * These are the defaults decode assigns before reading: false, an empty key and nonce, and
     * header length 0.
     */
    public static final Boolean DEFAULT_ENCRYPTED = Boolean.FALSE;

    public static final ByteString DEFAULT_KEY = ByteString.EMPTY;

    public static final ByteString DEFAULT_NONCE = ByteString.EMPTY;

    public static final Integer DEFAULT_HEADER_LEN = 0;

    public final Boolean encrypted;

    public final ByteString key;

    public final ByteString nonce;

    public final Integer header_len;

    /**
     * Fields are stored as given and may be null; a null field is left out when encoding.
     */
    public SelfHelpContext(Boolean encrypted, ByteString key, ByteString nonce, Integer headerLen) {
        this(encrypted, key, nonce, headerLen, ByteString.EMPTY);
    }

    public SelfHelpContext(Boolean encrypted, ByteString key, ByteString nonce, Integer headerLen, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.encrypted = encrypted;
        this.key = key;
        this.nonce = nonce;
        this.header_len = headerLen;
    }
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.encrypted = encrypted;
        builder.key = key;
        builder.nonce = nonce;
        builder.headerLen = header_len;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

  @Override
  public String toString() {
    return SelfHelpContext.class.getName() + "@" + Integer.toHexString(hashCode());
}

  private static final class Adapter extends ProtoAdapter<SelfHelpContext> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SelfHelpContext.class);
    }

    @Override
    public SelfHelpContext decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
        // Because of these presets, a decoded message missing tag 1 reports encrypted as false
        // rather than null.
        builder.encrypted = DEFAULT_ENCRYPTED;
        builder.key = DEFAULT_KEY;
        builder.nonce = DEFAULT_KEY;
        builder.headerLen = DEFAULT_HEADER_LEN;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
          switch (tag) {
              case 1: builder.encrypted = ProtoAdapter.BOOL.decode(reader); break;
              case 2: builder.key = ProtoAdapter.BYTES.decode(reader); break;
              case 3: builder.nonce = ProtoAdapter.BYTES.decode(reader); break;
              // header_len is read as an unsigned 32-bit varint into a Java Integer.
              case 4: builder.headerLen = ProtoAdapter.UINT32.decode(reader); break;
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

    @Override
    public int encodedSize(SelfHelpContext value) {
      // Each field's size counts only when it is non-null, mirroring the null checks in encode so
      // the computed size equals the bytes written. For example, an instance with only encrypted
      // set to true costs two bytes (one tag byte and one value byte), plus any unknown fields.
      return (value.encrypted != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.encrypted) : 0)
          + (value.key != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.key) : 0)
          + (value.nonce != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.nonce) : 0)
          + (value.header_len != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.header_len) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SelfHelpContext value) throws IOException {
        // These null checks mean a partly filled instance from Builder.build writes only the
        // fields that are set.
        if (value.encrypted != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.encrypted);
        }
        if (value.key != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.key);
        }
        if (value.nonce != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.nonce);
        }
        if (value.header_len != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.header_len);
        }
        writer.writeBytes(value.unknownFields());
    }
}

  public static final class Builder extends Message.Builder<SelfHelpContext, Builder> {
      public Boolean encrypted;
      public ByteString key;
      public ByteString nonce;
      public Integer headerLen;

      @Override
      public SelfHelpContext build() {
        // There is no required-field check, so any combination of null fields builds.
        return new SelfHelpContext(encrypted, key, nonce, headerLen, super.buildUnknownFields());
      }
  }
}
