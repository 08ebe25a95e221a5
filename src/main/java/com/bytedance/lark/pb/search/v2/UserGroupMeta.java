/*
 * Defines an immutable protobuf message, using the Wire library, that carries a user group's id,
 * numeric type, name, description and group-type enum. The nested builder collects field values
 * and build() creates the message, while newBuilder() copies an instance back into a builder for
 * edits. The adapter sizes and writes fields under tags 1 to 5 and then appends any preserved
 * unknown bytes. When decoding, it fills a builder with defaults before reading tags. Unknown tags
 * and unrecognized enum numbers are kept as unknown fields, so re-encoding carries them through
 * unchanged.
 */
package com.bytedance.lark.pb.search.v2;

import com.bytedance.lark.pb.basic.v1.UserGroupType;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class UserGroupMeta extends Message<UserGroupMeta, UserGroupMeta.UserGroupMetaBuilder> {
    private static final long serialVersionUID = 0;
    /**
     * The constructor passes this adapter to the Message superclass, so every instance serializes
     * through it.
     */
    public static final ProtoAdapter<UserGroupMeta> ADAPTER = new UserGroupMetaAdapter();
    public static final Integer DEFAULT_TYPE = 0;
    public static final UserGroupType DEFAULT_USERGROUPTYPE = UserGroupType.UserGroupType_UNKNOWN;
    public final String id;
    public final Integer type;
    public final String name;
    public final String description;
    public final UserGroupType userGroupType;

    public UserGroupMeta(String id, Integer type, String name, String description, UserGroupType userGroupType) {
        // Messages built this way carry no unknown fields.
        this(id, type, name, description, userGroupType, ByteString.EMPTY);
    }

    public UserGroupMeta(String id, Integer type, String name, String description, UserGroupType userGroupType, ByteString byteString) {
        super(ADAPTER, byteString);
        this.id = id;
        this.type = type;
        this.name = name;
        this.description = description;
        this.userGroupType = userGroupType;
    }

    @Override
    public UserGroupMetaBuilder newBuilder() {
        UserGroupMetaBuilder userGroupMetaBuilder = new UserGroupMetaBuilder();
        userGroupMetaBuilder.id = this.id;
        userGroupMetaBuilder.type = this.type;
        userGroupMetaBuilder.name = this.name;
        userGroupMetaBuilder.description = this.description;
        userGroupMetaBuilder.userGroupType = this.userGroupType;
        // Copying the unknown fields means a message rebuilt from this builder re-encodes the same
        // extra bytes it was decoded with.
        userGroupMetaBuilder.addUnknownFields(this.unknownFields());
        return userGroupMetaBuilder;
    }

    @Override
    public String toString() {
        // Only the class name and hash code are printed, so field values never appear in logs
        // built from this string.
        return UserGroupMeta.class.getName() + '@' + Integer.toHexString(this.hashCode());
    }

    private static final class UserGroupMetaAdapter
    extends ProtoAdapter<UserGroupMeta> {
        UserGroupMetaAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGroupMeta.class);
        }

        @Override
        public int encodedSize(UserGroupMeta userGroupMeta) {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // The id is sized without a null check, unlike the other fields, because build()
            // refuses a null id.
            int idSize = protoAdapter.encodedSizeWithTag(1, userGroupMeta.id);
            Integer type = userGroupMeta.type;
            int typeSize = type != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, type) : 0;
            String name = userGroupMeta.name;
            int sizeWithName = idSize + typeSize + (name != null ? protoAdapter.encodedSizeWithTag(3, name) : 0);
            String description = userGroupMeta.description;
            int sizeWithDescription = sizeWithName + (description != null ? protoAdapter.encodedSizeWithTag(4, description) : 0);
            UserGroupType userGroupType = userGroupMeta.userGroupType;
            // The total must match exactly what encode writes: the present fields plus the raw
            // length of the unknown bytes.
            return sizeWithDescription + (userGroupType != null ? UserGroupType.ADAPTER.encodedSizeWithTag(5, userGroupType) : 0) + userGroupMeta.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, UserGroupMeta userGroupMeta) throws IOException {
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            // Fields are written in tag order 1 to 5, and any null optional field is skipped
            // entirely, mirroring encodedSize.
            protoAdapter.encodeWithTag(protoWriter, 1, userGroupMeta.id);
            Integer type = userGroupMeta.type;
            if (type != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, type);
            }
            String name = userGroupMeta.name;
            if (name != null) {
                protoAdapter.encodeWithTag(protoWriter, 3, name);
            }
            String description = userGroupMeta.description;
            if (description != null) {
                protoAdapter.encodeWithTag(protoWriter, 4, description);
            }
            UserGroupType userGroupType = userGroupMeta.userGroupType;
            if (userGroupType != null) {
                UserGroupType.ADAPTER.encodeWithTag(protoWriter, 5, userGroupType);
            }
            // Unknown fields are written last, as the bytes that were kept during decoding.
            protoWriter.writeBytes(userGroupMeta.unknownFields());
        }

        @Override
        public UserGroupMeta decode(ProtoReader protoReader) throws IOException {
            UserGroupMetaBuilder userGroupMetaBuilder = new UserGroupMetaBuilder();
            // Because of these defaults, a decoded message has an empty string, 0 or
            // UserGroupType_UNKNOWN in place of any absent field, never null, so build() cannot
            // fail on a missing id here.
            userGroupMetaBuilder.id = "";
            userGroupMetaBuilder.type = 0;
            userGroupMetaBuilder.name = "";
            userGroupMetaBuilder.description = "";
            userGroupMetaBuilder.userGroupType = UserGroupType.UserGroupType_UNKNOWN;
            long token = protoReader.beginMessage();
            int tag;
            // nextTag returns -1 at the end of this message's bytes, which ends the loop. A
            // repeated tag overwrites the earlier value.
            while ((tag = protoReader.nextTag()) != -1) {
                switch (tag) {
                    case 1: {
                        userGroupMetaBuilder.id = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    }
                    case 2: {
                        userGroupMetaBuilder.type = ProtoAdapter.INT32.decode(protoReader);
                        break;
                    }
                    case 3: {
                        userGroupMetaBuilder.name = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    }
                    case 4: {
                        userGroupMetaBuilder.description = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    }
                    case 5: {
                        try {
                            userGroupMetaBuilder.userGroupType = UserGroupType.ADAPTER.decode(protoReader);
                            break;
                        }
                        catch (ProtoAdapter.EnumConstantNotFoundException enumConstantNotFoundException) {
                            // An enum number the UserGroupType adapter does not recognize, for
                            // example 99, is stored as a varint unknown field under tag 5.
                            // userGroupType keeps its earlier value, which is
                            // UserGroupType_UNKNOWN unless a valid value came first.
                            userGroupMetaBuilder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(enumConstantNotFoundException.value));
                            break;
                        }
                    }
                    default: {
                        // Any other tag is read raw in its wire encoding and kept, so fields this
                        // class does not define survive a decode and encode round trip.
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(protoReader);
                        userGroupMetaBuilder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // This closes the scope that beginMessage opened, so reading can continue after this
            // message's bytes.
            protoReader.endMessage(token);
            return userGroupMetaBuilder.build();
        }
    }

    /**
     * The builder's fields are public and mutable. Each field stays null until it is set, or until
     * decode sets its default.
     */
    public static final class UserGroupMetaBuilder
    extends Message.Builder<UserGroupMeta, UserGroupMetaBuilder> {
        public String id;
        public Integer type;
        public String name;
        public String description;
        public UserGroupType userGroupType;

        @Override
        public UserGroupMeta build() {
            String id = this.id;
            if (id == null) {
                // Only the id is required. Any other field left null is simply omitted when the
                // message is encoded.
                throw Internal.missingRequiredFields(id, "id");
            }
            // buildUnknownFields gathers the unknown fields added through addUnknownField or
            // addUnknownFields.
            return new UserGroupMeta(this.id, this.type, this.name, this.description, this.userGroupType, super.buildUnknownFields());
        }
    }
}
