/*
 * Represents a message with no declared fields, so the adapter treats every tag it reads as
 * unknown and only carries those bytes through. Decode collects them into a builder, build wraps
 * them in a new message, and encode writes them back unchanged. An input with no fields gives a
 * message that encodes to zero bytes.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class PutNavigationSearchResponse extends Message<PutNavigationSearchResponse, PutNavigationSearchResponse.PutNavigationSearchResponseBuilder> {

    /**
     * Typed handle on the adapter; ADAPTER below is the same object.
     */
    public static final PutNavigationSearchResponseAdapter RAW_TYPE_ADAPTER = new PutNavigationSearchResponseAdapter();
    public static final ProtoAdapter<PutNavigationSearchResponse> ADAPTER = RAW_TYPE_ADAPTER;

    private static final long serialVersionUID = 0;

    @Override // com.squareup.wire.Message
    public PutNavigationSearchResponseBuilder newBuilder() {
        PutNavigationSearchResponseBuilder putNavigationSearchResponseBuilder = new PutNavigationSearchResponseBuilder();
        // Unknown fields are the only content, so copying them is all a rebuild needs to reproduce
        // this message.
        putNavigationSearchResponseBuilder.addUnknownFields(unknownFields());
        return putNavigationSearchResponseBuilder;
    }

    public String toString() {
        return PutNavigationSearchResponse.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    /**
     * Builds a message with no unknown bytes, which encodes to an empty payload.
     */
    public PutNavigationSearchResponse() {
        this(ByteString.EMPTY);
    }

    public PutNavigationSearchResponse(ByteString byteString) {
        super(ADAPTER, byteString);
    }

    public static final class PutNavigationSearchResponseBuilder extends Message.Builder<PutNavigationSearchResponse, PutNavigationSearchResponseBuilder> implements MessageBuilder<PutNavigationSearchResponse> {
        public PutNavigationSearchResponse build() {
            return new PutNavigationSearchResponse(super.buildUnknownFields());
        }
    }

    private static final class PutNavigationSearchResponseAdapter extends ProtoAdapter<PutNavigationSearchResponse> implements MessageAdapter<PutNavigationSearchResponse> {
        PutNavigationSearchResponseAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, PutNavigationSearchResponse.class);
        }

        public int encodedSize(PutNavigationSearchResponse putNavigationSearchResponse) {
            // The size is exactly the length of the preserved bytes, matching encode, which writes
            // only those bytes.
            return putNavigationSearchResponse.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, PutNavigationSearchResponse putNavigationSearchResponse) throws IOException {
            protoWriter.writeBytes(putNavigationSearchResponse.unknownFields());
        }

        /**
         * Every tag before the -1 end marker goes to the unknown fields with its peeked wire
         * encoding, so whatever fields the input holds are written back unchanged by encode.
         */
        @Override // com.squareup.wire.ProtoAdapter
        public PutNavigationSearchResponse decode(ProtoReader protoReader) throws IOException {
            PutNavigationSearchResponseBuilder putNavigationSearchResponseBuilder = new PutNavigationSearchResponseBuilder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return putNavigationSearchResponseBuilder.build();
                }
                FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                putNavigationSearchResponseBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
            }
        }
    }
}
