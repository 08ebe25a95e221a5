/*
 * Holds an immutable protobuf message with two optional strings, app_id and app_key, and a
 * repeated list of SearchActionFilter messages, and converts it to and from the wire format with
 * the Wire library. Builder starts with an empty mutable list that decoding appends to. Build
 * hands that list to the constructor, which stores an immutable copy, and newBuilder makes a fresh
 * mutable copy, so a message and a builder never share one list. The Adapter writes tags 1 to 3 in
 * order, followed by any unknown fields preserved from decoding.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class NavigationAppPopup extends Message<NavigationAppPopup, NavigationAppPopup.Builder> {
    public static final ProtoAdapter<NavigationAppPopup> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final String app_id;

    public final String app_key;

    public final List<SearchActionFilter> default_filter;

    public NavigationAppPopup(String app_id, String app_key, List<SearchActionFilter> default_filter) {
        this(app_id, app_key, default_filter, ByteString.EMPTY);
    }

    public NavigationAppPopup(String app_id, String app_key, List<SearchActionFilter> default_filter,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.app_key = app_key;
        // Copying here means later changes to the builder's list never reach this message.
        this.default_filter = Internal.immutableCopyOf("default_filter", default_filter);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.app_key = app_key;
        builder.default_filter = Internal.copyOf("default_filter", default_filter);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return NavigationAppPopup.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<NavigationAppPopup> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, NavigationAppPopup.class);
        }

        @Override
        public int encodedSize(NavigationAppPopup value) {
            int size = 0;
            size += value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id) : 0;
            size += value.app_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_key) : 0;
            // The repeated adapter sums one tagged, length-prefixed entry per list element, so an
            // empty list adds nothing to the size.
            size += SearchActionFilter.ADAPTER.asRepeated().encodedSizeWithTag(3, value.default_filter);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, NavigationAppPopup value) throws IOException {
            if (value.app_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
            if (value.app_key != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_key);
            // Each filter is written as its own field-3 entry in list order, and this output must
            // match the count from encodedSize.
            SearchActionFilter.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.default_filter);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NavigationAppPopup decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Only the strings get presets here, because default_filter already starts empty in
            // the Builder constructor.
            builder.app_id = "";
            builder.app_key = "";
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.app_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 2: {
                        builder.app_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 3: {
                        // Every field-3 entry appends one filter, so the list keeps the order the
                        // entries had on the wire and keeps any duplicates.
                        builder.default_filter.add(SearchActionFilter.ADAPTER.decode(reader));
                        break;
                    }
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognised tag is read raw by its peeked wire encoding and kept, so
                        // it is written back unchanged on encode.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<NavigationAppPopup, Builder> {
        public String app_id;

        public String app_key;

        public List<SearchActionFilter> default_filter;

        public Builder() {
            default_filter = Internal.newMutableList();
        }

        @Override
        public NavigationAppPopup build() {
            return new NavigationAppPopup(app_id, app_key, default_filter, super.buildUnknownFields());
        }
    }
}
