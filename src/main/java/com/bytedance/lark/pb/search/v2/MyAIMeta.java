/*
 * Holds an immutable protobuf message with three fields, a string id, a Chatter.Type and a string
 * p2p_chat_id, and converts it to and from the wire format with the Wire library. Instances come
 * from the constructors or from Builder, and newBuilder copies an instance back into a Builder for
 * editing. The nested Adapter writes fields 1 to 3 in tag order, skipping nulls, and then appends
 * any unknown fields kept from decoding, so unrecognised data survives a decode followed by a
 * re-encode.
 */
package com.bytedance.lark.pb.search.v2;

import com.bytedance.lark.pb.basic.v1.Chatter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class MyAIMeta extends Message<MyAIMeta, MyAIMeta.Builder> {
    public static final ProtoAdapter<MyAIMeta> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    /**
     * The decoder presets type to this value, so a decoded message whose field 2 is absent or
     * holds an unrecognised number reports UNKNOWN rather than null.
     */
    public static final Chatter.Type DEFAULT_TYPE = Chatter.Type.UNKNOWN;

    public final String id;

    public final Chatter.Type type;

    public final String p2p_chat_id;

    public MyAIMeta(String id, Chatter.Type type, String p2p_chat_id) {
        this(id, type, p2p_chat_id, ByteString.EMPTY);
    }

    /**
     * Null fields are allowed and mean omitted, since the adapter writes nothing for them.
     * unknownFields holds raw tagged bytes that are written back after the known fields.
     */
    public MyAIMeta(String id, Chatter.Type type, String p2p_chat_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
        this.p2p_chat_id = p2p_chat_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.type = type;
        builder.p2p_chat_id = p2p_chat_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        return MyAIMeta.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class Adapter extends ProtoAdapter<MyAIMeta> {
        Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, MyAIMeta.class);
        }

        @Override
        public int encodedSize(MyAIMeta value) {
            int size = 0;
            size += value.id != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) : 0;
            size += value.type != null ? Chatter.Type.ADAPTER.encodedSizeWithTag(2, value.type) : 0;
            size += value.p2p_chat_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.p2p_chat_id) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, MyAIMeta value) throws IOException {
            if (value.id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            if (value.type != null)
                Chatter.Type.ADAPTER.encodeWithTag(writer, 2, value.type);
            if (value.p2p_chat_id != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.p2p_chat_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MyAIMeta decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // These presets give empty strings and DEFAULT_TYPE for absent fields, so a decoded
            // message never holds nulls here. Because encode skips only null, re-encoding writes
            // these defaults out explicitly.
            builder.id = "";
            builder.type = DEFAULT_TYPE;
            builder.p2p_chat_id = "";
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.id = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    case 2: {
                        try {
                            builder.type = Chatter.Type.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number that Chatter.Type does not know is kept as an unknown
                            // varint under tag 2. It is therefore written back on encode, while
                            // type stays at its preset.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: {
                        builder.p2p_chat_id = ProtoAdapter.STRING.decode(reader);
                        break;
                    }
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MyAIMeta, Builder> {
        public String id;

        public Chatter.Type type;

        public String p2p_chat_id;

        public Builder() {
        }

        @Override
        public MyAIMeta build() {
            return new MyAIMeta(id, type, p2p_chat_id, super.buildUnknownFields());
        }
    }
}
