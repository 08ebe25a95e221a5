/*
 * Holds one protobuf message and converts it to and from the wire format through the Wire library.
 * It has a required scene enum at tag 1, a repeated string query at tag 2 and a repeated
 * SearchEntityType at tag 3. Decode gathers fields into a builder whose lists start empty and
 * whose scene starts at PINYIN_TO_CHINESE_NAME; build then checks that scene is set before
 * creating the message. Messages hold immutable list copies, and newBuilder hands back mutable
 * ones, so edits go through a builder.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class QueryParserSupplier extends Message<QueryParserSupplier, QueryParserSupplier.QueryParserSupplierBuilder> {
    public static final ProtoAdapter<QueryParserSupplier> ADAPTER = new QueryParserSupplierAdapter();
    /**
     * The same constant that decode seeds into the builder before reading, so input with no tag 1
     * still yields this scene.
     */
    public static final QueryParseInfo DEFAULT_SCENE = QueryParseInfo.PINYIN_TO_CHINESE_NAME;
    private static final long serialVersionUID = 0;
    public final QueryParseInfo scene;
    public final List<String> query;
    public final List<SearchEntityType> type;

    public QueryParserSupplier(QueryParseInfo queryParseInfo, List<String> list, List<SearchEntityType> list2) {
        this(queryParseInfo, list, list2, ByteString.EMPTY);
    }

    /**
     * Lists are stored as immutable copies, so the caller's lists can change afterwards without
     * affecting the message.
     */
    public QueryParserSupplier(QueryParseInfo queryParseInfo, List<String> list, List<SearchEntityType> list2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.scene = queryParseInfo;
        this.query = Internal.immutableCopyOf("query", list);
        this.type = Internal.immutableCopyOf("type", list2);
    }

    @Override // com.squareup.wire.Message
    public QueryParserSupplierBuilder newBuilder() {
        QueryParserSupplierBuilder queryParserSupplierBuilder = new QueryParserSupplierBuilder();
        queryParserSupplierBuilder.scene = this.scene;
        queryParserSupplierBuilder.query = Internal.copyOf("query", this.query);
        queryParserSupplierBuilder.type = Internal.copyOf("type", this.type);
        queryParserSupplierBuilder.addUnknownFields(unknownFields());
        return queryParserSupplierBuilder;
    }

    public String toString() {
        return QueryParserSupplier.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public enum QueryParseInfo implements WireEnum {
        PINYIN_TO_CHINESE_NAME(1);
        
        public static final ProtoAdapter<QueryParseInfo> ADAPTER = ProtoAdapter.newEnumAdapter(QueryParseInfo.class);
        private final int value;

        private QueryParseInfo(int i) {
            this.value = i;
        }

        /**
         * Only wire number 1 maps to a constant; every other number, such as 0 or 2, returns null.
         */
        public static QueryParseInfo fromValue(int i) {
            if (i != 1) {
                return null;
            }
            return PINYIN_TO_CHINESE_NAME;
        }

        @Override // com.squareup.wire.WireEnum
        public int getValue() {
            return this.value;
        }
    }

    public static final class QueryParserSupplierBuilder extends Message.Builder<QueryParserSupplier, QueryParserSupplierBuilder> {
        public QueryParseInfo scene;
        public List<String> query = Internal.newMutableList();
        public List<SearchEntityType> type = Internal.newMutableList();

        /**
         * No null check here; a null scene is caught only when build runs.
         */
        public QueryParserSupplierBuilder setScene(QueryParseInfo queryParseInfo) {
            this.scene = queryParseInfo;
            return this;
        }

        /**
         * Rejects null elements, then keeps the given list itself; build makes the message's
         * immutable copy.
         */
        public QueryParserSupplierBuilder setQuery(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.query = list;
            return this;
        }

        public QueryParserSupplierBuilder setType(List<SearchEntityType> list) {
            Internal.checkElementsNotNull(list);
            this.type = list;
            return this;
        }

        /**
         * Enforces the required scene: a null scene throws Wire's missing-required-fields error
         * naming scene, and no message is created.
         */
        @Override // com.squareup.wire.Message.Builder
        public QueryParserSupplier build() {
            QueryParseInfo queryParseInfo = this.scene;
            if (queryParseInfo != null) {
                return new QueryParserSupplier(this.scene, this.query, this.type, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(queryParseInfo, "scene");
        }
    }

    private static final class QueryParserSupplierAdapter extends ProtoAdapter<QueryParserSupplier> {
        QueryParserSupplierAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, QueryParserSupplier.class);
        }

        public int encodedSize(QueryParserSupplier queryParserSupplier) {
            // Scene is sized unconditionally, matching encode. Each repeated element adds its own
            // tag plus payload, so a query with two strings counts two tag-2 records, and empty
            // lists add 0.
            return QueryParseInfo.ADAPTER.encodedSizeWithTag(1, queryParserSupplier.scene) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, queryParserSupplier.query) + SearchEntityType.ADAPTER.asRepeated().encodedSizeWithTag(3, queryParserSupplier.type) + queryParserSupplier.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, QueryParserSupplier queryParserSupplier) throws IOException {
            // Written with no null check; build always supplies a scene.
            QueryParseInfo.ADAPTER.encodeWithTag(protoWriter, 1, queryParserSupplier.scene);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, queryParserSupplier.query);
            SearchEntityType.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, queryParserSupplier.type);
            protoWriter.writeBytes(queryParserSupplier.unknownFields());
        }

        @Override
        public QueryParserSupplier decode(ProtoReader protoReader) throws IOException {
            QueryParserSupplierBuilder queryParserSupplierBuilder = new QueryParserSupplierBuilder();
            // Seeding the default means build's required check passes for input that lacks tag 1.
            queryParserSupplierBuilder.scene = QueryParseInfo.PINYIN_TO_CHINESE_NAME;
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag == 2) {
                            // Each tag-2 record appends one string, so strings keep wire order and
                            // duplicates are kept.
                            queryParserSupplierBuilder.query.add(ProtoAdapter.STRING.decode(protoReader));
                        } else if (nextTag != 3) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            queryParserSupplierBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            try {
                                queryParserSupplierBuilder.type.add(SearchEntityType.ADAPTER.decode(protoReader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An unrecognised type number adds nothing to the list and is kept
                                // as an unknown varint under tag 3, so re-encoding still carries
                                // it.
                                queryParserSupplierBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            }
                        }
                    } else {
                        try {
                            queryParserSupplierBuilder.scene = QueryParseInfo.ADAPTER.decode(protoReader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            // An unrecognised scene number leaves scene at the seeded default or
                            // an earlier decoded value, and keeps the raw number as an unknown
                            // varint under tag 1.
                            queryParserSupplierBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, Long.valueOf(e2.value));
                        }
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return queryParserSupplierBuilder.build();
                }
            }
        }
    }
}
