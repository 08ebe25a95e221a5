/*
 * Holds the reply to a file-security write-back call: a required encrypted_path string, a required
 * error code, and any unrecognised fields kept as raw bytes. Adapter reads wire bytes into a
 * Builder and then calls build(), which rejects a message missing either field. encode writes
 * field 1, then field 2, then the retained unknown bytes, in that order. newBuilder goes the other
 * way and copies an instance into a mutable Builder, so a changed copy can be built.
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

public final class FileSecurityWriteBackV2Response extends Message<FileSecurityWriteBackV2Response, FileSecurityWriteBackV2Response.Builder> {
    /**
     * Zero is the default for error; decode sets the same value directly and does not read this
     * constant.
     */
    public static final Integer DEFAULT_ERROR = 0;

    private static final long serialVersionUID = 0L;
    public static final Adapter RAW_TYPE_ADAPTER = new Adapter();
    public static final ProtoAdapter<FileSecurityWriteBackV2Response> ADAPTER = RAW_TYPE_ADAPTER;

    public final String encrypted_path;

    public final Integer error;

    /**
     * Creates an instance with no unknown fields; use the three-argument form to keep bytes read
     * from the wire.
     */
    public FileSecurityWriteBackV2Response(String encrypted_path, Integer error) {
        this(encrypted_path, error, ByteString.EMPTY);
    }

    public FileSecurityWriteBackV2Response(String encrypted_path, Integer error, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.encrypted_path = encrypted_path;
        this.error = error;
    }

    @Override
    public FileSecurityWriteBackV2Response.Builder newBuilder() {
        FileSecurityWriteBackV2Response.Builder builder = new FileSecurityWriteBackV2Response.Builder();
        builder.encrypted_path = encrypted_path;
        builder.error = error;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        // Prints only the class name and hash code in hex, so a logged instance never shows the
        // path or the error value.
        return FileSecurityWriteBackV2Response.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<FileSecurityWriteBackV2Response> implements MessageAdapter<FileSecurityWriteBackV2Response> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, FileSecurityWriteBackV2Response.class);
        }

        @Override
        public FileSecurityWriteBackV2Response decode(ProtoReader reader) throws IOException {
            FileSecurityWriteBackV2Response.Builder builder = new FileSecurityWriteBackV2Response.Builder();
            // Presetting an empty string and zero lets a reply that omits field 1 or 2 still pass
            // the required check in build(). A repeated tag overwrites the earlier value, so the
            // last one read wins.
            builder.encrypted_path = "";
            builder.error = 0;
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == 1) {
                    builder.encrypted_path = ProtoAdapter.STRING.decode(reader);
                } else if (tag == 2) {
                    builder.error = ProtoAdapter.INT32.decode(reader);
                } else {
                    // nextTag returns -1 once the message's bytes are used up. Any other unmatched
                    // tag is read with its own wire encoding and stored, so encode can write it
                    // back.
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object data = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, data);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public int encodedSize(FileSecurityWriteBackV2Response that) {
            // Must total exactly what encode writes. For example, path "ab" costs 1 key + 1 length
            // + 2 = 4 bytes and error 0 costs 2, giving 6 plus the unknown fields. A negative
            // error takes 11 bytes, because int32 negatives are sign-extended to ten varint bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, that.encrypted_path)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, that.error)
                    + that.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, FileSecurityWriteBackV2Response value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.encrypted_path);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.error);
            writer.writeBytes(value.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<FileSecurityWriteBackV2Response, Builder> implements MessageBuilder<FileSecurityWriteBackV2Response> {
        public String encrypted_path;

        public Integer error;

        @Override
        public FileSecurityWriteBackV2Response build() {
            // Both fields are required; the thrown exception names whichever of them is null.
            if (encrypted_path == null
                    || error == null) {
                throw Internal.missingRequiredFields(encrypted_path, "encrypted_path",
                        error, "error");
            }
            return new FileSecurityWriteBackV2Response(encrypted_path, error, super.buildUnknownFields());
        }
    }
}
