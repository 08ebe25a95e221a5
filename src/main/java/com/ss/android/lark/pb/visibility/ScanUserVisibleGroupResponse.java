/*
 * One page of visible user groups: the groups (tag 1), whether more follow (tag 2) and the cursor
 * of the next page (tag 3).
 */
package com.ss.android.lark.pb.visibility;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Wire message for one page; unlike the request, its builder defaults has_more and next_cursor, so
 * a built page always carries both.
 */
public final class ScanUserVisibleGroupResponse extends Message<ScanUserVisibleGroupResponse, ScanUserVisibleGroupResponse.Builder> {
    public static final ProtoAdapter<ScanUserVisibleGroupResponse> ADAPTER = new Adapter();

    public final List<VisibleGroup> mgroups;
    public final Boolean mhas_more;
    public final String mnext_cursor;

    public ScanUserVisibleGroupResponse(List<VisibleGroup> mgroups, Boolean mhas_more, String mnext_cursor, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an unmodifiable copy, so later changes to the list given here do not leak into
        // the message.
        this.mgroups = Internal.immutableCopyOf("mgroups", mgroups);
        this.mhas_more = mhas_more;
        this.mnext_cursor = mnext_cursor;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so adding groups there leaves this page
        // unchanged.
        builder.groups = Internal.copyOf("groups", mgroups);
        builder.has_more = mhas_more;
        builder.next_cursor = mnext_cursor;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ScanUserVisibleGroupResponse, Builder> {
        /**
         * Starts as an empty mutable list so decode can append to it directly; the groups setter
         * replaces the list instead of appending.
         */
        public List<VisibleGroup> groups = Internal.newMutableList();
        public Boolean has_more;
        public String next_cursor;

        public Builder groups(List<VisibleGroup> groups) {
            this.groups = groups;
            return this;
        }

        public Builder hasMore(Boolean hasMore) {
            this.has_more = hasMore;
            return this;
        }

        public Builder nextCursor(String nextCursor) {
            this.next_cursor = nextCursor;
            return this;
        }

        @Override
        public ScanUserVisibleGroupResponse build() {
            // A null has_more becomes false and a null next_cursor becomes "", so a page decoded
            // without tags 2 and 3 reads as the last page with an empty cursor; groups gets no
            // default here.
            return new ScanUserVisibleGroupResponse(groups, has_more == null ? false : has_more, next_cursor == null ? "" : next_cursor, buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter<ScanUserVisibleGroupResponse> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ScanUserVisibleGroupResponse.class);
        }

        @Override
        public int encodedSize(ScanUserVisibleGroupResponse value) {
            // Sizes every field without null checks, matching encode, which writes every field; a
            // page of two groups counts two tag-1 entries, the tag-2 and tag-3 entries, and any
            // unknown bytes.
            return VisibleGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.mgroups) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mhas_more)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.mnext_cursor) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ScanUserVisibleGroupResponse value) throws IOException {
            // Each group is written as its own tag-1 entry, in list order.
            VisibleGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.mgroups);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mhas_more);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mnext_cursor);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ScanUserVisibleGroupResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each tag-1 entry decodes one group and appends it, so the list keeps wire
                    // order; five entries give a five-group page.
                    case 1: builder.groups.add(VisibleGroup.ADAPTER.decode(reader)); break;
                    case 2: builder.hasMore(ProtoAdapter.BOOL.decode(reader)); break;
                    // A repeated tag 3 overwrites the earlier value, so the last cursor wins.
                    case 3: builder.nextCursor(ProtoAdapter.STRING.decode(reader)); break;
                    default:
                        // Unknown tags are kept with their wire encoding so a re-encode writes
                        // them back.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }
}
