/*
 * Defines an immutable protobuf message with four fields (mode, err_code, err_msg, device_key),
 * plus a nested builder and a wire adapter. Decoding fills a builder tag by tag and then calls
 * build(). Encoding writes tags 1 to 4 in order, then the unknown fields. encodedSize and encode
 * must count the same bytes, or the length prefix written by an enclosing message will be wrong.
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

public final class FileSecurityQueryStatusResponse extends Message<FileSecurityQueryStatusResponse, FileSecurityQueryStatusResponse.FileSecurityQueryStatusResponseBuilder> {
  /**
   * ADAPTER is this same object under the generic ProtoAdapter type, and the constructors pass
   * ADAPTER to Message, so every instance serializes through it.
   */
  public static final FileSecurityQueryStatusResponseAdapter RAW_TYPE_ADAPTER = new FileSecurityQueryStatusResponseAdapter();

  public static final ProtoAdapter<FileSecurityQueryStatusResponse> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults that decode assigns before reading, so a field missing from the input comes back
   * as 0 rather than null.
   */
  public static final Integer DEFAULT_MODE = 0;

  public static final Integer DEFAULT_ERR_CODE = 0;

  public static final ByteString DEFAULT_DEVICE_KEY = ByteString.EMPTY;

  public final Integer mode;

  public final Integer err_code;

  public final String err_msg;

  public final ByteString device_key;

  public FileSecurityQueryStatusResponse(Integer mode, Integer err_code, String err_msg, ByteString device_key) {
    this(mode, err_code, err_msg, device_key, ByteString.EMPTY);
  }

  public FileSecurityQueryStatusResponse(Integer mode, Integer err_code, String err_msg, ByteString device_key, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mode = mode;
    this.err_code = err_code;
    this.err_msg = err_msg;
    this.device_key = device_key;
  }

  @Override
  public FileSecurityQueryStatusResponseBuilder newBuilder() {
    FileSecurityQueryStatusResponseBuilder builder = new FileSecurityQueryStatusResponseBuilder();
    builder.mode = mode;
    builder.errCode = err_code;
    builder.errMsg = err_msg;
    builder.deviceKey = device_key;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never field values, so err_msg and device_key
    // never show up in string output.
    return FileSecurityQueryStatusResponse.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class FileSecurityQueryStatusResponseBuilder extends Message.Builder<FileSecurityQueryStatusResponse, FileSecurityQueryStatusResponseBuilder> implements proto.SecurityMessageBuilder<FileSecurityQueryStatusResponse> {
    public Integer mode;

    public Integer errCode;

    public String errMsg;

    public ByteString deviceKey;

    public FileSecurityQueryStatusResponseBuilder() {
    }

    @Override
    public FileSecurityQueryStatusResponse build() {
      if (mode == null) {
        throw Internal.missingRequiredFields(mode, "mode");
      }
      return new FileSecurityQueryStatusResponse(mode, errCode, errMsg, deviceKey, super.buildUnknownFields());
    }
  }

  private static final class FileSecurityQueryStatusResponseAdapter extends ProtoAdapter<FileSecurityQueryStatusResponse> implements proto.SecurityMessageAdapter<FileSecurityQueryStatusResponse> {
    FileSecurityQueryStatusResponseAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityQueryStatusResponse.class);
    }

    @Override
    public int encodedSize(FileSecurityQueryStatusResponse value) {
      // Sums exactly what encode writes: mode always, the other three only when non-null, then the
      // raw unknown bytes. For example, mode 1 alone is one tag byte plus one varint byte, 2 bytes
      // in total; a negative INT32 takes ten varint bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.mode) + (value.err_code != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.err_code) : 0) + (value.err_msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.err_msg) : 0) + (value.device_key != null ? ProtoAdapter.BYTES.encodedSizeWithTag(4, value.device_key) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityQueryStatusResponse value) throws IOException {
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
    public FileSecurityQueryStatusResponse decode(ProtoReader reader) throws IOException {
      FileSecurityQueryStatusResponseBuilder builder = new FileSecurityQueryStatusResponseBuilder();

      // With these presets every field is non-null after decoding. An empty body decodes to mode
      // 0, err_code 0, an empty err_msg and an empty device_key, so build() cannot fail here.
      // Re-encoding that result writes all four tags, even though none were in the input.
      builder.mode = DEFAULT_MODE;
      builder.errCode = DEFAULT_ERR_CODE;
      builder.errMsg = "";
      builder.deviceKey = ByteString.EMPTY;
      // The token from beginMessage must go back to endMessage after the loop; nextTag returns -1
      // once this message's bytes are used up.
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
          // Any other tag is read by the encoding it carries on the wire and kept on the builder,
          // so it survives a decode and encode round trip.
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
