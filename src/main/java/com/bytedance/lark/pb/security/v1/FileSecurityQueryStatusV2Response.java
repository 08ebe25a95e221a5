/*
 * Defines an immutable protobuf message with the same four fields and tags as
 * FileSecurityQueryStatusResponse: mode 1, err_code 2, err_msg 3, device_key 4. Its builder and
 * adapter implement proto.MessageBuilder and proto.MessageAdapter instead of the security
 * variants. Decoding fills a builder and calls build(), which requires mode. Encoding writes the
 * known tags in order and then any preserved unknown bytes. encodedSize has to agree with encode
 * field for field.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class FileSecurityQueryStatusV2Response extends Message<FileSecurityQueryStatusV2Response, FileSecurityQueryStatusV2Response.FileSecurityQueryStatusV2ResponseBuilder> {
  public static final FileSecurityQueryStatusV2ResponseAdapter RAW_TYPE_ADAPTER = new FileSecurityQueryStatusV2ResponseAdapter();

  public static final ProtoAdapter<FileSecurityQueryStatusV2Response> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults applied by decode before reading, so an absent mode or err_code decodes as 0.
   */
  public static final Integer DEFAULT_MODE = 0;

  public static final Integer DEFAULT_ERR_CODE = 0;

  public static final ByteString DEFAULT_DEVICE_KEY = ByteString.EMPTY;

  public final Integer mode;

  public final Integer err_code;

  public final String err_msg;

  public final ByteString device_key;

  public FileSecurityQueryStatusV2Response(Integer mode, Integer err_code, String err_msg, ByteString device_key) {
    this(mode, err_code, err_msg, device_key, ByteString.EMPTY);
  }

  public FileSecurityQueryStatusV2Response(Integer mode, Integer err_code, String err_msg, ByteString device_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mode = mode;
    this.err_code = err_code;
    this.err_msg = err_msg;
    this.device_key = device_key;
  }

  @Override
  public FileSecurityQueryStatusV2ResponseBuilder newBuilder() {
    // Carries all four fields and the unknown bytes over to a new builder, so newBuilder().build()
    // round-trips and the original stays immutable.
    FileSecurityQueryStatusV2ResponseBuilder builder = new FileSecurityQueryStatusV2ResponseBuilder();
    builder.mode = mode;
    builder.errCode = err_code;
    builder.errMsg = err_msg;
    builder.deviceKey = device_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Leaves field values out of the string, so err_msg and device_key are never printed.
    return FileSecurityQueryStatusV2Response.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class FileSecurityQueryStatusV2ResponseBuilder extends Message.Builder<FileSecurityQueryStatusV2Response, FileSecurityQueryStatusV2ResponseBuilder> implements proto.MessageBuilder<FileSecurityQueryStatusV2Response> {
    public Integer mode;

    public Integer errCode;

    public String errMsg;

    public ByteString deviceKey;

    public FileSecurityQueryStatusV2ResponseBuilder() {
    }

    @Override
    public FileSecurityQueryStatusV2Response build() {
      // mode is the only required field; the other three may stay null and are then omitted on
      // encode.
      if (mode == null) {
        throw Internal.missingRequiredFields(mode, "mode");
      }
      return new FileSecurityQueryStatusV2Response(mode, errCode, errMsg, deviceKey, super.buildUnknownFields());
    }
  }

  private static final class FileSecurityQueryStatusV2ResponseAdapter extends ProtoAdapter<FileSecurityQueryStatusV2Response> implements proto.MessageAdapter<FileSecurityQueryStatusV2Response> {
    FileSecurityQueryStatusV2ResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityQueryStatusV2Response.class);
    }

    @Override
    public int encodedSize(FileSecurityQueryStatusV2Response value) {
      // Mirrors encode: mode is always counted, the optional fields only when non-null, plus the
      // unknown bytes. For example, mode 2 with err_code 7 is 2 + 2 = 4 bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.mode) + (value.err_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.err_code) : 0) + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.err_msg) : 0) + (value.device_key != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.device_key) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityQueryStatusV2Response value) throws IOException {
      // No null check on mode, because build() never yields a message without it.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mode);
      if (value.err_code != null) {
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.err_code);
      }
      if (value.err_msg != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.err_msg);
      }
      if (value.device_key != null) {
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.device_key);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileSecurityQueryStatusV2Response decode(ProtoReader reader) throws IOException {
      FileSecurityQueryStatusV2ResponseBuilder builder = new FileSecurityQueryStatusV2ResponseBuilder();

      // These presets make every field non-null after decoding, so build() cannot throw here. A
      // body holding only tag 2 decodes with mode 0, an empty err_msg and an empty device_key.
      // Encoding it again then emits all four tags.
      builder.mode = DEFAULT_MODE;
      builder.errCode = DEFAULT_ERR_CODE;
      builder.errMsg = "";
      builder.deviceKey = ByteString.EMPTY;
      // endMessage needs the token from beginMessage; the loop ends when nextTag returns -1 at the
      // end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.mode = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 2: {
            builder.errCode = ProtoAdapter.INT32.decode(reader);
            break;
          }
          case 3: {
            builder.errMsg = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 4: {
            builder.deviceKey = ProtoAdapter.BYTES.decode(reader);
            break;
          }
          // Fields with unrecognized tags are read by their wire encoding and stored on the
          // builder, so encode writes them back unchanged.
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
