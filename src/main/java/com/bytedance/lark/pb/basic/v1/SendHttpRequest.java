/*
 * An HTTP request the SDK performs for the SEND_HTTP command: url, method, headers, body and
 * timeout. Tag and Method numbers are this build's own, shared only with the SDK stand-in.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

/**
 * Holds one request as typed fields plus any fields it does not know. A caller fills a Builder,
 * whose build passes the values to the constructor, and the constructor stores an unmodifiable
 * copy of headers; newBuilder goes the other way with a mutable copy, so editing a builder never
 * changes a built message. Adapter writes each set field under tags 1 to 5, then the kept unknown
 * bytes, and encodedSize sums the same parts. decode reads tags in any order and keeps
 * unrecognised tags and unknown method numbers as unknown fields, so re-encoding carries them on.
 */
public final class SendHttpRequest extends Message<SendHttpRequest, SendHttpRequest.Builder> {
  public static final ProtoAdapter<SendHttpRequest> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public final String url;

  public final Method method;

  public final Map<String, String> headers;

  public final ByteString body;

  public final Integer timeout;

  public SendHttpRequest(String url, Method method, Map<String, String> headers, ByteString body,
      Integer timeout, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.method = method;
    this.headers = Internal.immutableCopyOf("headers", headers);
    this.body = body;
    this.timeout = timeout;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.method = method;
    builder.headers = Internal.copyOf("headers", headers);
    builder.body = body;
    builder.timeout = timeout;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SendHttpRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public enum Method implements WireEnum {
    GET(0),
    POST(1),
    HEAD(2),
    PUT(3),
    DELETE(4),
    PATCH(5);

    public static final ProtoAdapter<Method> ADAPTER = ProtoAdapter.newEnumAdapter(Method.class);

    private final int value;

    Method(int value) {
      this.value = value;
    }

    /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
    public static Method fromValue(int value) {
      // Indexes values() directly, which works only because each constant's number equals its
      // position: fromValue(3) gives values()[3], PUT, while 6 or -1 fails the range check and
      // gives null.
      return value >= 0 && value < 6 ? values()[value] : null;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public static final class Builder extends Message.Builder<SendHttpRequest, Builder> {
    public String url;

    public Method method;

    /**
     * Starts empty so decode can add header entries with putAll without a null check.
     */
    public Map<String, String> headers = Internal.newMutableMap();

    public ByteString body;

    public Integer timeout;

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder method(Method method) {
      this.method = method;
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

    public Builder timeout(Integer timeout) {
      this.timeout = timeout;
      return this;
    }

    @Override
    public SendHttpRequest build() {
      return new SendHttpRequest(url, method, headers, body, timeout, buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<SendHttpRequest> {
    /**
     * One map adapter serves encodedSize, encode and decode alike; each map entry is its own tag-3
     * record.
     */
    private final ProtoAdapter<Map<String, String>> headersAdapter =
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SendHttpRequest.class);
    }

    @Override
    public int encodedSize(SendHttpRequest value) {
      // Mirrors encode term by term; headers need no null check since the constructor always
      // stores a map, and an empty map adds zero bytes.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.method != null ? Method.ADAPTER.encodedSizeWithTag(2, value.method) : 0)
          + headersAdapter.encodedSizeWithTag(3, value.headers)
          + (value.body != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.body) : 0)
          + (value.timeout != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.timeout) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SendHttpRequest value) throws IOException {
      // A null field is left off the wire entirely, so decode leaves it null on the other side.
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (value.method != null) Method.ADAPTER.encodeWithTag(writer, 2, value.method);
      headersAdapter.encodeWithTag(writer, 3, value.headers);
      if (value.body != null) ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.body);
      if (value.timeout != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout);
      // Unknown bytes go last, after the known fields, so fields kept by decode are sent on.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SendHttpRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2:
            // Method.ADAPTER throws for any number fromValue rejects; such a number, say 9, is
            // then kept as a tag-2 varint unknown field while method keeps whatever it held, so
            // re-encoding still writes it out.
            try {
              builder.method(Method.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          // Each tag-3 record decodes to a one-entry map, so entries pile up in the builder's map;
          // a key seen twice keeps the later value.
          case 3: builder.headers.putAll(headersAdapter.decode(reader)); break;
          case 4: builder.body(ProtoAdapter.BYTES.decode(reader)); break;
          case 5: builder.timeout(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read in its own encoding and kept as an unknown field rather than
            // dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Checks that the reader stopped at this message's end, pairing with beginMessage.
      reader.endMessage(token);
      return builder.build();
    }
  }
}
