/*
 * Asks for the file at a path to be opened with the given OpenOptions, and converts the request to
 * and from protobuf bytes with Wire. Builder's setters fill the path and options, and build passes
 * them to the constructor unchanged. Adapter writes the path as tag 1 and the options as an
 * embedded tag-2 message, handing that part to OpenOptions.ADAPTER.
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

public final class OpenRequest extends Message<OpenRequest, OpenRequest.Builder> {
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<OpenRequest> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  public final String path;

  /**
   * Held by reference: builders made from this request share the same OpenOptions instance, whose
   * fields are final.
   */
  public final OpenOptions options;

  public OpenRequest(String path, OpenOptions options) {
    this(path, options, ByteString.EMPTY);
  }

  public OpenRequest(String path, OpenOptions options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.path = path;
    this.options = options;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.path = path;
    builder.options = options;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return OpenRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<OpenRequest, Builder>
      implements MessageBuilder<OpenRequest> {
    public String path;

    public OpenOptions options;

    public Builder setPath(String path) {
      this.path = path;
      return this;
    }

    public Builder setOptions(OpenOptions options) {
      this.options = options;
      return this;
    }

    @Override
    public OpenRequest build() {
      // No field is required, so build never throws, and either field may be null.
      return new OpenRequest(path, options, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<OpenRequest> implements MessageAdapter<OpenRequest>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OpenRequest.class);
    }

    @Override
    public int encodedSize(OpenRequest value) {
      // The embedded options cost a tag byte, a length varint and their own size. Options with
      // only read=true add 1 + 1 + 2 = 4 bytes.
      return (value.path != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.path) : 0)
          + (value.options != null ? OpenOptions.ADAPTER.encodedSizeWithTag(2, value.options) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OpenRequest value) throws IOException {
      if (value.path != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.path);
      }
      if (value.options != null) {
        OpenOptions.ADAPTER.encodeWithTag(writer, 2, value.options);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OpenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // A missing tag 1 therefore decodes to an empty path, while missing options stay null.
      builder.path = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.path = ProtoAdapter.STRING.decode(reader); break;
          // A second tag-2 record replaces the first options rather than merging with them. The
          // nested decode fills any absent option fields with false or 0.
          case 2: builder.options = OpenOptions.ADAPTER.decode(reader); break;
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
