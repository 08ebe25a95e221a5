/*
 * The SDK's reply to SEND_HTTP: status code, headers and body. Decode starts from 0 and an empty
 * body, since callers read both without a null check. Tag numbers are this build's own.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

/**
 * Holds a reply as status code, headers and body plus any unknown fields. Builder.build hands the
 * values to the constructor, which keeps an unmodifiable copy of headers, and newBuilder copies
 * them back into a mutable map. Adapter writes each non-null field under tags 1 to 3, then the
 * unknown bytes, with encodedSize summing the same parts; decode fills a builder tag by tag and
 * then builds it.
 */
public final class SendHttpResponse extends Message<SendHttpResponse, SendHttpResponse.Builder> {
  public static final ProtoAdapter<SendHttpResponse> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public final Integer http_status_code;

  public final Map<String, String> headers;

  public final ByteString body;

  public SendHttpResponse(Integer http_status_code, Map<String, String> headers, ByteString body,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.http_status_code = http_status_code;
    // Copying here means later edits to the builder's map never reach this message.
    this.headers = Internal.immutableCopyOf("headers", headers);
    this.body = body;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.http_status_code = http_status_code;
    builder.headers = Internal.copyOf("headers", headers);
    builder.body = body;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SendHttpResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<SendHttpResponse, Builder> {
    public Integer http_status_code;

    /**
     * Starts empty so decode can merge entries in with putAll.
     */
    public Map<String, String> headers = Internal.newMutableMap();

    public ByteString body;

    public Builder http_status_code(Integer http_status_code) {
      this.http_status_code = http_status_code;
      return this;
    }

    /** Takes the map as is; build() copies it. */
    public Builder headers(Map<String, String> headers) {
      this.headers = headers;
      return this;
    }

    public Builder body(ByteString body) {
      this.body = body;
      return this;
    }

    @Override
    public SendHttpResponse build() {
      return new SendHttpResponse(http_status_code, headers, body, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<SendHttpResponse> {
    private final ProtoAdapter<Map<String, String>> headersAdapter =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SendHttpResponse.class);
    }

    @Override
    public int encodedSize(SendHttpResponse value) {
      // Must match encode exactly; an empty headers map adds zero bytes.
      return (value.http_status_code != null
              ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.http_status_code) : 0)
          + headersAdapter.encodedSizeWithTag(2, value.headers)
          + (value.body != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.body) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendHttpResponse value) throws IOException {
      if (value.http_status_code != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.http_status_code);
      }
      // No null check: the constructor always stores a map, and an empty one writes nothing.
      headersAdapter.encodeWithTag(writer, 2, value.headers);
      if (value.body != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.body);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendHttpResponse decode(ProtoReader reader) throws IOException {
      // The presets apply before any tag is read, so a tag present later overwrites them. Decoding
      // zero bytes gives status 0, no headers and ByteString.EMPTY; because those values are
      // non-null, encoding that result writes tag 1 with 0 and an empty tag 3, four bytes in all.
      Builder builder = new Builder().http_status_code(0).body(ByteString.EMPTY);
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.http_status_code(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 record is one entry; entries accumulate, and a repeated key keeps the later
          // value.
          case 2: builder.headers.putAll(headersAdapter.decode(reader)); break;
          case 3: builder.body(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept so encode can write them back after the known fields.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
