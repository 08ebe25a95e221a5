/*
 * One user group a user may see: id (tag 1), name (tag 2) and type (tag 3).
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
 * Wire message for one visible group; its builder fills defaults, so a built or decoded group has
 * no null field.
 */
public final class VisibleGroup extends Message<VisibleGroup, VisibleGroup.Builder> {
    public static final ProtoAdapter<VisibleGroup> ADAPTER = new Adapter();

    public final Long mid;
    public final String mname;
    public final GroupType mtype;

    /**
     * Direct construction keeps nulls as given; only Builder.build substitutes defaults.
     */
    public VisibleGroup(Long mid, String mname, GroupType mtype, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mid = mid;
        this.mname = mname;
        this.mtype = mtype;
    }

    @Override
    public Builder newBuilder() {
        // Copies the values and unknown fields back into a fresh builder, so a changed copy can be
        // built while this group stays unchanged.
        Builder builder = new Builder();
        builder.mid = mid;
        builder.mname = mname;
        builder.mtype = mtype;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Builder fields share the message's m-prefixed names, while the setters drop the prefix.
     */
    public static final class Builder extends Message.Builder<VisibleGroup, Builder> {
        public Long mid;
        public String mname;
        public GroupType mtype;

        public Builder id(Long id) {
            this.mid = id;
            return this;
        }

        public Builder name(String name) {
            this.mname = name;
            return this;
        }

        public Builder type(GroupType type) {
            this.mtype = type;
            return this;
        }

        @Override
        public VisibleGroup build() {
            // A missing id becomes 0, a missing name "" and a missing type UNKNOWN_TYPE; for
            // example an entry decoded with only tag 2 builds with id 0 and type UNKNOWN_TYPE.
            return new VisibleGroup(mid == null ? 0L : mid, mname == null ? "" : mname, mtype == null ? GroupType.UNKNOWN_TYPE : mtype, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<VisibleGroup> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, VisibleGroup.class);
        }

        @Override
        public int encodedSize(VisibleGroup value) {
            // Sizes every field unconditionally, matching encode, which writes every field even at
            // its default value, so a group with id 0 still carries tag 1.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.mid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.mname)
                    + GroupType.ADAPTER.encodedSizeWithTag(3, value.mtype) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VisibleGroup value) throws IOException {
            // Writes tags 1, 2 and 3 in order, then the unknown bytes unchanged.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.mid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mname);
            GroupType.ADAPTER.encodeWithTag(writer, 3, value.mtype);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VisibleGroup decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag returns -1 at the end of this group's bytes; a duplicate
            // tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.type(GroupType.ADAPTER.decode(reader)); break;
                    default:
                        // Unknown tags are kept with their wire encoding rather than dropped, so a
                        // re-encode writes them back.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
