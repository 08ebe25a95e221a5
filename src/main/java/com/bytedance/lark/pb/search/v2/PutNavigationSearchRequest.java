/*
 * Carries a list of NavigationSearchInfo entries as repeated field 1 and converts it to and from
 * the wire format through the Wire library. Decode appends each tag-1 record to a builder's
 * mutable list, and build turns that list into the message's immutable copy; newBuilder goes the
 * other way and hands back a mutable copy. Other tags are kept as unknown-field bytes and written
 * back after the list on encode.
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

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class PutNavigationSearchRequest extends Message<PutNavigationSearchRequest, PutNavigationSearchRequest.PutNavigationSearchRequestBuilder> {
    /**
     * Exposes the adapter under its concrete type; ADAPTER is the same instance seen as a plain
     * ProtoAdapter.
     */
    public static final PutNavigationSearchRequestAdapter RAW_TYPE_ADAPTER = new PutNavigationSearchRequestAdapter();
    public static final ProtoAdapter<PutNavigationSearchRequest> ADAPTER = RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0;
    public final List<NavigationSearchInfo> appInfos;

    @Override // com.squareup.wire.Message
    public PutNavigationSearchRequestBuilder newBuilder() {
        PutNavigationSearchRequestBuilder putNavigationSearchRequestBuilder = new PutNavigationSearchRequestBuilder();
        // A mutable copy, so adding to the builder's list never changes this message's immutable
        // appInfos.
        putNavigationSearchRequestBuilder.appInfos = Internal.copyOf("appInfos", this.appInfos);
        putNavigationSearchRequestBuilder.addUnknownFields(unknownFields());
        return putNavigationSearchRequestBuilder;
    }

    public String toString() {
        return PutNavigationSearchRequest.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public PutNavigationSearchRequest(List<NavigationSearchInfo> list) {
        this(list, ByteString.EMPTY);
    }

    public PutNavigationSearchRequest(List<NavigationSearchInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // Takes an immutable copy, so later changes to the caller's list do not reach the message.
        this.appInfos = Internal.immutableCopyOf("appInfos", list);
    }

    public static final class PutNavigationSearchRequestBuilder extends Message.Builder<PutNavigationSearchRequest, PutNavigationSearchRequestBuilder> implements MessageBuilder<PutNavigationSearchRequest> {
        public List<NavigationSearchInfo> appInfos = Internal.newMutableList();

        public PutNavigationSearchRequestBuilder setAppInfos(List<NavigationSearchInfo> list) {
            // Rejects a list that holds null elements, then keeps the caller's list itself rather
            // than a copy; the copy is made only when build runs.
            Internal.checkElementsNotNull(list);
            this.appInfos = list;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PutNavigationSearchRequest build() {
            return new PutNavigationSearchRequest(this.appInfos, super.buildUnknownFields());
        }
    }

    private static final class PutNavigationSearchRequestAdapter extends ProtoAdapter<PutNavigationSearchRequest> implements MessageAdapter<PutNavigationSearchRequest> {
        PutNavigationSearchRequestAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PutNavigationSearchRequest.class);
        }

        public int encodedSize(PutNavigationSearchRequest putNavigationSearchRequest) {
            // Matches encode: one tag-1 record for each element plus the unknown bytes, so an
            // empty list adds 0.
            return NavigationSearchInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, putNavigationSearchRequest.appInfos) + putNavigationSearchRequest.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, PutNavigationSearchRequest putNavigationSearchRequest) throws IOException {
            NavigationSearchInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, putNavigationSearchRequest.appInfos);
            protoWriter.writeBytes(putNavigationSearchRequest.unknownFields());
        }

        /**
         * Loops until nextTag returns -1. Each tag-1 occurrence appends one element, so two tag-1
         * records decode to a list of two in arrival order. Any other tag is stored as unknown
         * with its own wire encoding.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public PutNavigationSearchRequest decode(ProtoReader protoReader) throws IOException {
            PutNavigationSearchRequestBuilder putNavigationSearchRequestBuilder = new PutNavigationSearchRequestBuilder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return putNavigationSearchRequestBuilder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    putNavigationSearchRequestBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    putNavigationSearchRequestBuilder.appInfos.add(NavigationSearchInfo.ADAPTER.decode(protoReader));
                }
            }
        }
    }
}
