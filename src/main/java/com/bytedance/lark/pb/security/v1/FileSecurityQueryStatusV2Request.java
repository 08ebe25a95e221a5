/*
 * Defines an immutable protobuf message holding two 64-bit values: did at tag 1 and uid at tag 2.
 * It comes with a nested builder and a wire adapter. Both fields are optional: build() checks
 * nothing, encode skips a null field, and decode sets an absent field to 0. Tags the adapter does
 * not know are kept as unknownFields and written back after the known fields.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class FileSecurityQueryStatusV2Request extends Message<FileSecurityQueryStatusV2Request, FileSecurityQueryStatusV2Request.FileSecurityQueryStatusV2RequestBuilder> {
  public static final FileSecurityQueryStatusV2RequestAdapter RAW_TYPE_ADAPTER = new FileSecurityQueryStatusV2RequestAdapter();

  public static final ProtoAdapter<FileSecurityQueryStatusV2Request> ADAPTER = RAW_TYPE_ADAPTER;

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults that decode assigns before reading, so an absent did or uid comes back as 0 and
   * not null.
   */
  public static final Long DEFAULT_DID = 0L;

  public static final Long DEFAULT_UID = 0L;

  public final Long did;

  public final Long uid;

  public FileSecurityQueryStatusV2Request(Long did, Long uid) {
    this(did, uid, ByteString.EMPTY);
  }

  public FileSecurityQueryStatusV2Request(Long did, Long uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.did = did;
    this.uid = uid;
  }

  @Override
  public FileSecurityQueryStatusV2RequestBuilder newBuilder() {
    // Copies both fields and the unknown fields, so newBuilder().build() reproduces this message
    // without altering it.
    FileSecurityQueryStatusV2RequestBuilder builder = new FileSecurityQueryStatusV2RequestBuilder();
    builder.did = did;
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, never did or uid.
    return FileSecurityQueryStatusV2Request.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class FileSecurityQueryStatusV2RequestBuilder extends Message.Builder<FileSecurityQueryStatusV2Request, FileSecurityQueryStatusV2RequestBuilder> implements proto.MessageBuilder<FileSecurityQueryStatusV2Request> {
    public Long did;

    public Long uid;

    public FileSecurityQueryStatusV2RequestBuilder() {
    }

    @Override
    public FileSecurityQueryStatusV2Request build() {
      // No required-field check here: a builder with neither field set still builds, and the
      // result encodes to just its unknown bytes.
      return new FileSecurityQueryStatusV2Request(did, uid, super.buildUnknownFields());
    }
  }

  private static final class FileSecurityQueryStatusV2RequestAdapter extends ProtoAdapter<FileSecurityQueryStatusV2Request> implements proto.MessageAdapter<FileSecurityQueryStatusV2Request> {
    FileSecurityQueryStatusV2RequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, FileSecurityQueryStatusV2Request.class);
    }

    @Override
    public int encodedSize(FileSecurityQueryStatusV2Request value) {
      // Must count the same bytes encode writes. For example, did 5 with uid null is one tag byte
      // plus one varint byte, 2 bytes in total; a negative INT64 always takes ten varint bytes.
      return (value.did != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.did) : 0) + (value.uid != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid) : 0) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileSecurityQueryStatusV2Request value) throws IOException {
      if (value.did != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.did);
      }
      if (value.uid != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileSecurityQueryStatusV2Request decode(ProtoReader reader) throws IOException {
      FileSecurityQueryStatusV2RequestBuilder builder = new FileSecurityQueryStatusV2RequestBuilder();

      // Because of these defaults, a message encoded with uid null decodes with uid 0, so a round
      // trip does not bring back the null.
      builder.did = DEFAULT_DID;
      builder.uid = DEFAULT_UID;
      // beginMessage and endMessage bracket the loop with the same token; nextTag returns -1 when
      // this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.did = ProtoAdapter.INT64.decode(reader);
            break;
          }
          case 2: {
            builder.uid = ProtoAdapter.INT64.decode(reader);
            break;
          }
          // Unrecognized tags are decoded by their wire encoding and kept on the builder rather
          // than dropped.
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
