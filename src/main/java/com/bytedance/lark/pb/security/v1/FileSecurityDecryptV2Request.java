/*
 * Holds the same path and signed 64-bit fd as a protobuf message, with the Adapter and Builder
 * typed as MessageAdapter and MessageBuilder. decode pre-sets an empty path and fd 0, reads tags 1
 * and 2, keeps any other tag as an unknown field, and ends in build, which requires only
 * file_path. fd is optional on the way out: encode and encodedSize leave tag 2 out when it is
 * null. The Builder offers a setter only for the path; fd is assigned through its public field.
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

public final class FileSecurityDecryptV2Request extends Message<FileSecurityDecryptV2Request, FileSecurityDecryptV2Request.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<FileSecurityDecryptV2Request> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * Preset by decode, so a decoded request never has a null fd.
   */
  public static final Long DEFAULT_FD = 0L;

  public final String file_path;

  public final Long fd;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.file_path = file_path;
    builder.fd = fd;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return FileSecurityDecryptV2Request.class.getName()+ "@" + Integer.toHexString(hashCode());
  }



  public FileSecurityDecryptV2Request(String file_path, Long fd) {
    this(file_path, fd, ByteString.EMPTY);

  }

  public FileSecurityDecryptV2Request(String file_path, Long fd, ByteString unknownFields) {
    super(ADAPTER, unknownFields);

    this.file_path = file_path;
    this.fd = fd;
  }

  private static final class Adapter extends ProtoAdapter<FileSecurityDecryptV2Request> implements MessageAdapter<FileSecurityDecryptV2Request>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityDecryptV2Request.class);
    }

    @Override
    public FileSecurityDecryptV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      // Without this preset, a payload lacking tag 1 would fail in build; with it, the path
      // becomes empty.
      builder.file_path = "";
      builder.fd = DEFAULT_FD;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.file_path = ProtoAdapter.STRING.decode(reader);
            break;
          case 2:
            // A later repeat of tag 2 overwrites the earlier value, so the last occurrence wins.
            builder.fd = ProtoAdapter.INT64.decode(reader);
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
    public int encodedSize(FileSecurityDecryptV2Request value) {
      // Sizes must match encode byte for byte; a request with path "a" and fd 3 is 3 + 2 = 5 bytes
      // before unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
          + (value.fd != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.fd) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityDecryptV2Request value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path);
      if (value.fd != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fd);
      }
      // Preserved unknown tags are written last.
      writer.writeBytes(value.unknownFields());
    }

  }

  public static final class Builder extends Message.Builder<FileSecurityDecryptV2Request, Builder> implements MessageBuilder<FileSecurityDecryptV2Request>{
    public String file_path;

    public Long fd;

    /**
     * Returns this for chaining; fd has no setter, so it is set with builder.fd = value.
     */
    public Builder setFilePath(String file_path) {
      this.file_path = file_path;
      return this;
    }

    @Override
    public FileSecurityDecryptV2Request build() {
      // Only the path is checked; a null fd is accepted and later left off the wire.
      if (file_path == null) {
        throw Internal.missingRequiredFields(file_path, "file_path");
      }
      return new FileSecurityDecryptV2Request(file_path, fd, super.buildUnknownFields());
    }

  }
}
