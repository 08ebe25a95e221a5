/*
 * Names a file to decrypt by a path string and an optional signed 64-bit fd, as a protobuf message
 * with a Builder and an Adapter. decode fills a Builder pre-set to an empty path and fd 0 and then
 * calls build, which insists only on file_path. encode and encodedSize both skip fd when it is
 * null, so a request built in code without fd carries no tag 2 at all. Unknown tags read by decode
 * are re-emitted after the known fields.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import proto.SecurityMessageAdapter;
import proto.SecurityMessageBuilder;

import okio.ByteString;

public final class FileSecurityDecryptRequest extends Message<FileSecurityDecryptRequest, FileSecurityDecryptRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<FileSecurityDecryptRequest> ADAPTER = RAW_TYPE_ADAPTER;

  /**
   * decode presets fd to this, so a decoded request always has a non-null fd even when tag 2 is
   * missing.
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
    return FileSecurityDecryptRequest.class.getName()+ "@" + Integer.toHexString(hashCode());
  }



  public FileSecurityDecryptRequest(String file_path, Long fd) {
    this(file_path, fd, ByteString.EMPTY);

  }

  public FileSecurityDecryptRequest(String file_path, Long fd, ByteString unknownFields) {
    super(ADAPTER, unknownFields);

    this.file_path = file_path;
    this.fd = fd;
  }

  private static final class Adapter extends ProtoAdapter<FileSecurityDecryptRequest> implements SecurityMessageAdapter<FileSecurityDecryptRequest>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityDecryptRequest.class);
    }

    @Override
    public FileSecurityDecryptRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      // Presetting the path lets a payload without tag 1 pass build with an empty path instead of
      // throwing.
      builder.file_path = "";
      builder.fd = DEFAULT_FD;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.file_path = ProtoAdapter.STRING.decode(reader);
            break;
          case 2:
            // INT64 is a plain varint; e.g. fd 3 encodes as key byte 16 then 3, two bytes, while a
            // negative fd takes ten value bytes.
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
    public int encodedSize(FileSecurityDecryptRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
          + (value.fd != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.fd) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityDecryptRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path);
      if (value.fd != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fd);
      }
      // Unknown bytes follow the known fields, so tag order on the wire is 1, 2, then the
      // preserved extras.
      writer.writeBytes(value.unknownFields());
    }

  }

  public static final class Builder extends Message.Builder<FileSecurityDecryptRequest, Builder> implements SecurityMessageBuilder<FileSecurityDecryptRequest>{
    public String file_path;

    public Long fd;

    public Builder setFilePath(String file_path) {
      this.file_path = file_path;
      return this;
    }

    /**
     * Returns this so calls chain, e.g. new Builder().setFilePath(p).setFd(3L).build().
     */
    public Builder setFd(Long fd) {
      this.fd = fd;
      return this;
    }

    @Override
    public FileSecurityDecryptRequest build() {
      // fd may stay null, so only a missing path is rejected.
      if (file_path == null) {
        throw Internal.missingRequiredFields(file_path, "file_path");
      }
      return new FileSecurityDecryptRequest(file_path, fd, super.buildUnknownFields());
    }

  }
}
