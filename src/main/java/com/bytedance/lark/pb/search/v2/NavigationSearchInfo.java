/*
 * Holds an immutable protobuf message for a navigation search entry and converts it to and from
 * the wire format with the Wire library. Its fields are a required string id, optional source_key
 * and name, and two string-to-string maps, i18n_names and i18n_descriptions. Builder feeds build,
 * which rejects a missing id and passes the maps to the constructor for immutable copies;
 * newBuilder turns an instance back into a builder with mutable map copies. The Adapter keeps one
 * map codec per map field, writes tags 1 to 5 in order with id always present, and preserves
 * unknown fields for re-encoding.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class NavigationSearchInfo extends Message<NavigationSearchInfo, NavigationSearchInfo.Builder> {
    public static final ProtoAdapter<NavigationSearchInfo> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final String id;

    public final String source_key;

    public final String name;

    public final Map<String, String> i18n_names;

    public final Map<String, String> i18n_descriptions;

    public NavigationSearchInfo(String id, String source_key, String name, Map<String, String> i18n_names,
            Map<String, String> i18n_descriptions) {
        this(id, source_key, name, i18n_names, i18n_descriptions, ByteString.EMPTY);
    }

    public NavigationSearchInfo(String id, String source_key, String name, Map<String, String> i18n_names,
            Map<String, String> i18n_descriptions, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.source_key = source_key;
        this.name = name;
        // Storing immutable copies keeps later puts on the builder's maps from changing this
        // message.
        this.i18n_names = Internal.immutableCopyOf("i18n_names", i18n_names);
        this.i18n_descriptions = Internal.immutableCopyOf("i18n_descriptions", i18n_descriptions);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.source_key = source_key;
        builder.name = name;
        builder.i18n_names = Internal.copyOf("i18n_names", i18n_names);
        builder.i18n_descriptions = Internal.copyOf("i18n_descriptions", i18n_descriptions);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return NavigationSearchInfo.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<NavigationSearchInfo> {
        /**
         * Both map codecs are built once in the constructor and reused on every call. Each one
         * encodes a map as repeated entries that carry a key and a value.
         */
        private final ProtoAdapter<Map<String, String>> i18n_names;

        private final ProtoAdapter<Map<String, String>> i18n_descriptions;

        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, NavigationSearchInfo.class);
            this.i18n_names = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
            this.i18n_descriptions = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
        }

        @Override
        public int encodedSize(NavigationSearchInfo value) {
            int size = 0;
            // The id is counted unconditionally, matching encode; build refuses a null id before
            // construction.
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
            size += value.source_key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_key) : 0;
            size += value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) : 0;
            // Each map entry counts its own key and value plus the outer tag and length. For
            // example, {"en":"Hi"} gives 4 + 4 bytes inside the entry, plus 1 for the key and 1
            // for the length, which is 10. An empty map adds 0.
            size += this.i18n_names.encodedSizeWithTag(4, value.i18n_names);
            size += this.i18n_descriptions.encodedSizeWithTag(5, value.i18n_descriptions);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, NavigationSearchInfo value) throws IOException {
            // Field 1 is written even when it holds the empty string, unlike the optional strings,
            // which are skipped only when null.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            if (value.source_key != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_key);
            if (value.name != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
            this.i18n_names.encodeWithTag(writer, 4, value.i18n_names);
            this.i18n_descriptions.encodeWithTag(writer, 5, value.i18n_descriptions);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NavigationSearchInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The id is preset to the empty string, so input without field 1 still passes the
            // required check in build instead of throwing.
            builder.id = "";
            builder.source_key = "";
            builder.name = "";
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 2: {
                        builder.source_key = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 3: {
                        builder.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 4: {
                        // Each field-4 record holds one entry, and putAll merges it into the
                        // builder's map, so a key seen twice keeps the later value.
                        builder.i18n_names.putAll(this.i18n_names.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.i18n_descriptions.putAll(this.i18n_descriptions.decode(reader));
                        break;
                    }
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read by their peeked encoding and stored raw, so
                        // re-encoding writes them back.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<NavigationSearchInfo, Builder> {
        public String id;

        public String source_key;

        public String name;

        public Map<String, String> i18n_names;

        public Map<String, String> i18n_descriptions;

        public Builder() {
            i18n_names = Internal.newMutableMap();
            i18n_descriptions = Internal.newMutableMap();
        }

        @Override
        public NavigationSearchInfo build() {
            // A missing id makes build throw through Internal.missingRequiredFields, with "id"
            // named as the missing field.
            if (id == null) {
                throw Internal.missingRequiredFields(id, "id");
            }
            return new NavigationSearchInfo(id, source_key, name, i18n_names, i18n_descriptions, super.buildUnknownFields());
        }

        /**
         * This replaces the map reference after rejecting null elements. The message gets its own
         * copy only when build runs.
         */
        public Builder setI18nNames(Map<String, String> value) {
            Internal.checkElementsNotNull(value);
            this.i18n_names = value;
            return this;
        }

        public Builder setId(String value) {
            this.id = value;
            return this;
        }

        public Builder setName(String value) {
            this.name = value;
            return this;
        }

        public Builder setSourceKey(String value) {
            this.source_key = value;
            return this;
        }
    }
}
