/*
 * Holds a path string and an int32 error code as a protobuf message that the nested Adapter reads
 * and writes. decode pre-sets an empty path and error 0, overwrites them from tags 1 and 2, keeps
 * other tags as unknown fields and calls build. build requires both fields, so every instance has
 * them non-null and encode always writes both tags, followed by the unknown bytes. newBuilder
 * copies fields and unknown bytes into a fresh Builder for modified copies.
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

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class FileSecurityDecryptV2Response extends Message<FileSecurityDecryptV2Response, FileSecurityDecryptV2Response.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<FileSecurityDecryptV2Response> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * decode presets error to this, so a payload without tag 2 yields error 0 rather than a build
   * failure.
   */
  public static final Integer DEFAULT_ERROR = 0;

  public final String decrypted_file_path;

  public final Integer error;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.decrypted_file_path = decrypted_file_path;
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FileSecurityDecryptV2Response.class.getName()+ "@" + Integer.toHexString(hashCode());
  }



  public FileSecurityDecryptV2Response(String decrypted_file_path, Integer error) {
    this(decrypted_file_path, error, ByteString.EMPTY);

  }

  public FileSecurityDecryptV2Response(String decrypted_file_path, Integer error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);

    this.decrypted_file_path = decrypted_file_path;
    this.error = error;
  }

  private static final class Adapter extends ProtoAdapter<FileSecurityDecryptV2Response> implements MessageAdapter<FileSecurityDecryptV2Response>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityDecryptV2Response.class);
    }

    @Override
    public FileSecurityDecryptV2Response decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      // An absent tag 1 leaves this empty string in place, which build accepts.
      builder.decrypted_file_path = "";
      builder.error = DEFAULT_ERROR;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.decrypted_file_path = ProtoAdapter.STRING.decode(reader);
            break;
          case 2:
            // INT32 negatives are sign-extended to ten-byte varints; e.g. error -1 takes one key
            // byte plus ten value bytes, 11 in all.
            builder.error = ProtoAdapter.INT32.decode(reader);
            break;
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
    public int encodedSize(FileSecurityDecryptV2Response value) {
      // Unlike the requests' optional fd, error is counted unconditionally because build
      // guarantees it is non-null.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.decrypted_file_path)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.error)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityDecryptV2Response value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.decrypted_file_path);
      // Written even when it equals the default 0, since only null would be skipped and build
      // rules that out.
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.error);
      writer.writeBytes(value.unknownFields());
    }

  }

  public static final class Builder extends Message.Builder<FileSecurityDecryptV2Response, Builder> implements MessageBuilder<FileSecurityDecryptV2Response>{
    public String decrypted_file_path;

    public Integer error;

    @Override
    public FileSecurityDecryptV2Response build() {
      // Both fields are required; a Builder from new Builder() with either unset throws here,
      // naming the missing ones.
      if (decrypted_file_path == null
          || error == null) {
        throw Internal.missingRequiredFields(decrypted_file_path, "decrypted_file_path",
            error, "error");
      }
      return new FileSecurityDecryptV2Response(decrypted_file_path, error, super.buildUnknownFields());
    }

  }
}
