/*
 * Holds a response carrying a required uid string and a string-to-string header map, and converts
 * it to and from protobuf bytes with Wire. Callers build instances through Builder, whose build
 * rejects a null uid. Adapter writes the fields as tags 1 and 2 and rebuilds messages by filling a
 * fresh Builder. Unknown tags met during decode are kept on the message and written back after the
 * known fields, so a round trip keeps them.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class GetUserLgwHeaderResponse extends Message<GetUserLgwHeaderResponse, GetUserLgwHeaderResponse.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  /**
   * Must stay declared after RAW_TYPE_ADAPTER. Static fields initialise in order, and the
   * constructor passes ADAPTER to the superclass, so swapping the two lines would leave ADAPTER
   * null.
   */
  public static final ProtoAdapter<GetUserLgwHeaderResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public final String uid;

  public final Map<String, String> lgw_header_map;

  public GetUserLgwHeaderResponse(String uid, Map<String, String> lgw_header_map) {
    this(uid, lgw_header_map, ByteString.EMPTY);
  }

  public GetUserLgwHeaderResponse(String uid, Map<String, String> lgw_header_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    // Internal.immutableCopyOf stores an unmodifiable copy, so later edits to the caller's map do
    // not reach this message.
    this.lgw_header_map = Internal.immutableCopyOf("lgw_header_map", lgw_header_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    // A mutable copy lets the builder add or remove headers without touching this message's
    // immutable map.
    builder.lgwHeaderMap = Internal.<String, String>copyOf("lgw_header_map", lgw_header_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the uid or header values.
    return GetUserLgwHeaderResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<GetUserLgwHeaderResponse, Builder>
      implements MessageBuilder<GetUserLgwHeaderResponse> {
    public String uid;

    public Map<String, String> lgwHeaderMap;

    public Builder() {
      lgwHeaderMap = Internal.newMutableMap();
    }

    @Override
    public GetUserLgwHeaderResponse build() {
      // uid is the only required field; an empty header map is accepted.
      if (uid == null) {
        throw Internal.missingRequiredFields(uid, "uid");
      }
      return new GetUserLgwHeaderResponse(uid, lgwHeaderMap, super.buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<GetUserLgwHeaderResponse> implements MessageAdapter<GetUserLgwHeaderResponse>{
    private final ProtoAdapter<Map<String, String>> headerMapAdapter;

    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserLgwHeaderResponse.class);
      headerMapAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public int encodedSize(GetUserLgwHeaderResponse value) {
      // Each map entry is written as its own tag-2 record holding key and value. For example, uid
      // "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all, and a header {"a": "b"}
      // adds 8 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          + headerMapAdapter.encodedSizeWithTag(2, value.lgw_header_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserLgwHeaderResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
      headerMapAdapter.encodeWithTag(writer, 2, value.lgw_header_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserLgwHeaderResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Starting from an empty string means bytes that lack tag 1 still pass the required-field
      // check in build.
      builder.uid = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid = ProtoAdapter.STRING.decode(reader); break;
          // Each tag-2 record decodes to a one-entry map that is merged in, so a key seen twice
          // keeps its last value.
          case 2: builder.lgwHeaderMap.putAll(headerMapAdapter.decode(reader)); break;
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
