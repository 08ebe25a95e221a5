/*
 * Asks for one page of the user groups visible in a scene: scene (tag 1), the cursor where the
 * page starts (tag 2, empty or "0" for the first page) and the page size (tag 3).
 */
package com.ss.android.lark.pb.visibility;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Wire message for one page request; its fields stay nullable, and a null field is left off the
 * wire entirely.
 */
public final class ScanUserVisibleGroupRequest extends Message<ScanUserVisibleGroupRequest, ScanUserVisibleGroupRequest.Builder> {
    /**
     * One shared adapter, created at class initialisation, handed to the Message base by every
     * instance.
     */
    public static final ProtoAdapter<ScanUserVisibleGroupRequest> ADAPTER = new Adapter();

    public final GroupSceneType mscene_type;
    public final String mcursor;
    public final Integer mcount;

    /**
     * Keeps each field as given, including null, with no defaults; unknownFields holds tags this
     * class does not know, so they survive a decode and re-encode.
     */
    public ScanUserVisibleGroupRequest(GroupSceneType mscene_type, String mcursor, Integer mcount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mscene_type = mscene_type;
        this.mcursor = mcursor;
        this.mcount = mcount;
    }

    @Override
    public Builder newBuilder() {
        // Copies the fields and unknown fields into a fresh builder, so a changed copy, such as
        // one with the next page's cursor, can be built while this request stays unchanged.
        Builder builder = new Builder();
        builder.scene_type = mscene_type;
        builder.cursor = mcursor;
        builder.count = mcount;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Builder fields drop the message's m prefix; setters return the builder for chaining.
     */
    public static final class Builder extends Message.Builder<ScanUserVisibleGroupRequest, Builder> {
        public GroupSceneType scene_type;
        public String cursor;
        public Integer count;

        public Builder sceneType(GroupSceneType sceneType) {
            this.scene_type = sceneType;
            return this;
        }

        public Builder cursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        public Builder count(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public ScanUserVisibleGroupRequest build() {
            // No defaults are applied, so a field never set stays null and is then omitted by
            // encode.
            return new ScanUserVisibleGroupRequest(scene_type, cursor, count, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<ScanUserVisibleGroupRequest> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ScanUserVisibleGroupRequest.class);
        }

        @Override
        public int encodedSize(ScanUserVisibleGroupRequest value) {
            // Sums the tagged size of each non-null field plus the preserved unknown bytes; it
            // must skip exactly the null fields that encode skips, or the declared length will not
            // match the bytes written.
            return (value.mscene_type != null ? GroupSceneType.ADAPTER.encodedSizeWithTag(1, value.mscene_type) : 0)
                    + (value.mcursor != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.mcursor) : 0)
                    + (value.mcount != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.mcount) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ScanUserVisibleGroupRequest value) throws IOException {
            // Writes tags 1, 2 and 3 in order, then the unknown bytes unchanged.
            if (value.mscene_type != null) GroupSceneType.ADAPTER.encodeWithTag(writer, 1, value.mscene_type);
            if (value.mcursor != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mcursor);
            if (value.mcount != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.mcount);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ScanUserVisibleGroupRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 once
            // they are used up, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.sceneType(GroupSceneType.ADAPTER.decode(reader)); break;
                    case 2: builder.cursor(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.count(ProtoAdapter.INT32.decode(reader)); break;
                    default:
                        // An unknown tag is read with the encoding found on the wire and kept as
                        // an unknown field instead of being dropped, so a later encode writes it
                        // back.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
