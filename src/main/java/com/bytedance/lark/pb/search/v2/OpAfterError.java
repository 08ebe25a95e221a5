/*
 * Holds one protobuf message with three optional fields and converts it to and from the wire
 * format through the Wire library. The fields are an operation kind at tag 1 and two strings at
 * tags 2 and 3. The static adapter does all encoding and decoding: decode fills a builder and
 * calls build, and newBuilder turns a message back into a builder. Tags the adapter does not know,
 * and enum numbers with no constant, travel in the unknown-field bytes, so a decode followed by an
 * encode keeps them.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

public final class OpAfterError extends Message<OpAfterError, OpAfterError.OpAfterErrorBuilder> {
    public static final ProtoAdapter<OpAfterError> ADAPTER = new OpAfterErrorAdapter();
    public static final OpType DEFAULT_OP_TYPE = OpType.IGNORE_QUOTA_SEARCH;
    private static final long serialVersionUID = 0;
    public final OpType op_type;
    public final String text;
    public final String params;

    public OpAfterError(OpType opType, String text, String params) {
        this(opType, text, params, ByteString.EMPTY);
    }

    /**
     * Stores the fields as given, nulls included; encode and encodedSize skip null fields, so a
     * null here means that tag is left out of the wire bytes.
     */
    public OpAfterError(OpType opType, String text, String params, ByteString byteString) {
        super(ADAPTER, byteString);
        this.op_type = opType;
        this.text = text;
        this.params = params;
    }

    /**
     * Copies the three fields and the unknown-field bytes into a fresh builder, so calling build
     * on it yields an equal message that still re-encodes the preserved unknown tags.
     */
    @Override
    public OpAfterErrorBuilder newBuilder() {
        OpAfterErrorBuilder opAfterErrorBuilder = new OpAfterErrorBuilder();
        opAfterErrorBuilder.opType = this.op_type;
        opAfterErrorBuilder.text = this.text;
        opAfterErrorBuilder.params = this.params;
        opAfterErrorBuilder.addUnknownFields(unknownFields());
        return opAfterErrorBuilder;
    }

    /**
     * Prints only the class name and the hash code in hex, so field values never appear in output
     * from this method.
     */
    public String toString() {
        return OpAfterError.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public enum OpType implements WireEnum {
        IGNORE_QUOTA_SEARCH(1);

        public static final ProtoAdapter<OpType> ADAPTER = ProtoAdapter.newEnumAdapter(OpType.class);
        private final int value;

        private OpType(int i) {
            this.value = i;
        }

        /**
         * Maps a wire number to its constant; only 1 gives IGNORE_QUOTA_SEARCH, and any other
         * number, such as 0 or 2, gives null.
         */
        public static OpType fromValue(int i) {
            if (i != 1) {
                return null;
            }
            return IGNORE_QUOTA_SEARCH;
        }

        public int getValue() {
            return this.value;
        }
    }

    public static final class OpAfterErrorBuilder extends Message.Builder<OpAfterError, OpAfterErrorBuilder> {
        public OpType opType;
        public String text;
        public String params;

        public OpAfterError build() {
            return new OpAfterError(this.opType, this.text, this.params, super.buildUnknownFields());
        }
    }

    private static final class OpAfterErrorAdapter extends ProtoAdapter<OpAfterError> {
        OpAfterErrorAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, OpAfterError.class);
        }

        /**
         * Must add up to exactly what encode writes: each non-null field adds its tag plus
         * payload, and the unknown bytes add their length. For example, a message with only text
         * set and 5 unknown bytes sizes as the text field's size plus 5.
         */
        public int encodedSize(OpAfterError opAfterError) {
            OpType opType = opAfterError.op_type;
            int i = 0;
            int encodedSizeWithTag = opType != null ? OpType.ADAPTER.encodedSizeWithTag(1, opType) : 0;
            String str = opAfterError.text;
            int encodedSizeWithTag2 = encodedSizeWithTag + (str != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, str) : 0);
            String str2 = opAfterError.params;
            if (str2 != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(3, str2);
            }
            return encodedSizeWithTag2 + i + opAfterError.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, OpAfterError opAfterError) throws IOException {
            OpType opType = opAfterError.op_type;
            if (opType != null) {
                OpType.ADAPTER.encodeWithTag(protoWriter, 1, opType);
            }
            String str = opAfterError.text;
            if (str != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, str);
            }
            String str2 = opAfterError.params;
            if (str2 != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, str2);
            }
            protoWriter.writeBytes(opAfterError.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message. Tags 1, 2 and 3 go to
         * their fields; any other tag goes to the unknown fields with its own wire encoding.
         */
        public OpAfterError decode(ProtoReader protoReader) throws IOException {
            OpAfterErrorBuilder opAfterErrorBuilder = new OpAfterErrorBuilder();
            // Seeds the defaults so that a field absent from the input decodes as
            // IGNORE_QUOTA_SEARCH or an empty string rather than null; a later tag overwrites the
            // default, and when a tag repeats the last value wins.
            opAfterErrorBuilder.opType = OpType.IGNORE_QUOTA_SEARCH;
            opAfterErrorBuilder.text = "";
            opAfterErrorBuilder.params = "";
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    if (nextTag != 1) {
                        if (nextTag == 2) {
                            opAfterErrorBuilder.text = ProtoAdapter.STRING.decode(protoReader);
                        } else if (nextTag != 3) {
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            opAfterErrorBuilder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            opAfterErrorBuilder.params = ProtoAdapter.STRING.decode(protoReader);
                        }
                    } else {
                        try {
                            opAfterErrorBuilder.opType = OpType.ADAPTER.decode(protoReader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An op number with no constant leaves opType at its previous value
                            // and keeps the raw number as an unknown varint under tag 1, so
                            // re-encoding does not lose it.
                            opAfterErrorBuilder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return opAfterErrorBuilder.build();
                }
            }
        }
    }
}
