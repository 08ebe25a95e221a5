/*
 * Defines the search filter messages as Wire protocol-buffer classes, each with immutable public
 * fields, a mutable Builder and a private ProtoAdapter. Data goes from bytes through
 * Adapter.decode into a Builder, then build() produces the immutable message; Adapter.encode turns
 * it back into bytes, and its output length must match encodedSize exactly. Every decode loop
 * keeps tags it does not handle, and enum numbers it cannot map, as unknown fields. Encode appends
 * those unknown fields after the known fields, so unrecognized data survives a decode/encode round
 * trip. The nested enums map wire numbers to constants through their fromValue methods.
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

/**
 * The outer message declares no fields of its own: its entire content is whatever unknown fields
 * it was built or decoded with. It also serves as the enclosing scope for the nested filter
 * messages.
 */
public final class MessageFilter extends Message<MessageFilter, MessageFilter.Builder> {
  /**
   * One stateless adapter shared by all instances; the base Message receives it through the super
   * constructor and uses it for serialization.
   */
  public static final ProtoAdapter<MessageFilter> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * An instance made here has no known fields and no unknown bytes, so encoding it writes zero
   * bytes.
   */
  public MessageFilter() {
    this(ByteString.EMPTY);
  }

  public MessageFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    // Copying the unknown fields into the builder means a message rebuilt from this builder keeps
    // any data it was decoded with.
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, never any field values.
    return MessageFilter.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class Adapter extends ProtoAdapter<MessageFilter> {
    Adapter() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, MessageFilter.class);
    }

    @Override
    public MessageFilter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that must be handed back to endMessage after the loop;
      // nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Every tag is unknown to this message, so its wire encoding is peeked, its raw value
            // read, and the value stored under the same tag for later re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, MessageFilter value) throws IOException {
      // Writes the preserved unknown bytes unchanged; for an empty instance this writes nothing.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(MessageFilter value) {
      // Must equal exactly what encode writes, because enclosing messages use this size as the
      // length prefix.
      return value.unknownFields().size();
    }
  }

  public static final class Builder extends Message.Builder<MessageFilter, Builder> {
    @Override
    public MessageFilter build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField and
      // addUnknownFields, or an empty ByteString if none were added.
      return new MessageFilter(super.buildUnknownFields());
    }
  }

  /**
   * Carries one optional enum under tag 1. Null means absent and is skipped on encode.
   */
  public static final class ChatTypeFilter extends Message<ChatTypeFilter, ChatTypeFilter.Builder> {
    public static final ProtoAdapter<ChatTypeFilter> ADAPTER = new Adapter();

    /**
     * Same value that decode seeds before reading, so a decoded message with no tag 1 matches this
     * constant.
     */
    public static final ChatFilterType DEFAULT_CHAT_FILTER_TYPE = ChatFilterType.DEFAULT;

    private static final long serialVersionUID = 0L;

    /**
     * Null only when built through a Builder whose field was never set. Decoded instances always
     * hold a constant here, because decode seeds DEFAULT and the enum adapter throws instead of
     * returning null.
     */
    public final ChatFilterType chat_filter_type;

    public ChatTypeFilter(ChatFilterType chat_filter_type) {
      this(chat_filter_type, ByteString.EMPTY);
    }

    public ChatTypeFilter(ChatFilterType chat_filter_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored as given; the constructor does not replace null with DEFAULT_CHAT_FILTER_TYPE.
      this.chat_filter_type = chat_filter_type;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.chatFilterType = chat_filter_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return ChatTypeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<ChatTypeFilter, Builder> {
      /**
       * Public and initially null; decode writes it directly instead of calling the setter.
       */
      public ChatFilterType chatFilterType;

      @Override
      public ChatTypeFilter build() {
        return new ChatTypeFilter(chatFilterType, super.buildUnknownFields());
      }

      public Builder setChatFilterType(ChatFilterType chatFilterType) {
        this.chatFilterType = chatFilterType;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<ChatTypeFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ChatTypeFilter.class);
      }

      @Override
      public ChatTypeFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Seeding first means an input without tag 1, including zero bytes, decodes to DEFAULT
        // rather than null.
        builder.chatFilterType = ChatFilterType.DEFAULT;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // When the number has no constant (fromValue returns null), the adapter throws
                // EnumConstantNotFoundException and the field keeps its seeded value. Example:
                // wire value 7 leaves chatFilterType as DEFAULT.
                builder.chatFilterType = ChatFilterType.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The raw number is kept as an unknown varint under tag 1. Re-encoding then writes
                // tag 1 twice, first the known value and then 7 from the unknown bytes; a protobuf
                // decoder that keeps the last occurrence of a singular field reads 7.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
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

      @Override
      public void encode(ProtoWriter writer, ChatTypeFilter value) throws IOException {
        // Null is omitted, but a non-null value is written even when it equals the default. A
        // decoded empty message re-encodes as key 0x08 followed by value 0x00, two bytes.
        if (value.chat_filter_type != null) {
          ChatFilterType.ADAPTER.encodeWithTag(writer, 1, value.chat_filter_type);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(ChatTypeFilter value) {
        // Applies the same null rule as encode. For DEFAULT this is 1 key byte plus 1 varint byte,
        // giving 2, plus the unknown-field length.
        return (value.chat_filter_type != null ? ChatFilterType.ADAPTER.encodedSizeWithTag(1, value.chat_filter_type) : 0)
          + value.unknownFields().size();
      }
    }

    /**
     * Wire numbers run from 0 to 2; DEFAULT is the zero value.
     */
    public enum ChatFilterType implements WireEnum {
      DEFAULT(0),

      GROUP_CHAT(1),

      P2P_CHAT(2);

      /**
       * newEnumAdapter writes getValue() as a varint and maps decoded numbers back through
       * fromValue; a null result is what triggers EnumConstantNotFoundException during decode.
       */
      public static final ProtoAdapter<ChatFilterType> ADAPTER = ProtoAdapter.newEnumAdapter(ChatFilterType.class);

      private final int value;

      ChatFilterType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null rather than throwing for numbers outside 0 to 2, for example 3 or -1.
       */
      public static ChatFilterType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return GROUP_CHAT;
          case 2: return P2P_CHAT;
          default: return null;
        }
      }
    }
  }

  /**
   * Holds a repeated enum under tag 1; each element is written as a separate tag-1 entry.
   */
  public static final class MatchScopeFilter extends Message<MatchScopeFilter, MatchScopeFilter.Builder> {
    public static final ProtoAdapter<MatchScopeFilter> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    /**
     * Never null after construction and cannot be modified.
     */
    public final List<ScopeType> scope_types;

    public MatchScopeFilter(List<ScopeType> scope_types) {
      this(scope_types, ByteString.EMPTY);
    }

    public MatchScopeFilter(List<ScopeType> scope_types, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // immutableCopyOf takes a snapshot of the caller's list, so later edits to the argument do
      // not affect this message.
      this.scope_types = Internal.immutableCopyOf("scope_types", scope_types);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // copyOf gives the builder its own mutable list, so adding through the builder never reaches
      // this immutable message.
      builder.scopeTypes = Internal.copyOf("scope_types", scope_types);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return MatchScopeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<MatchScopeFilter, Builder> {
      public List<ScopeType> scopeTypes;

      public Builder() {
        // Starts as an empty mutable list so decode can append to it directly, and build() with
        // nothing added yields an empty list rather than null.
        scopeTypes = Internal.newMutableList();
      }

      @Override
      public MatchScopeFilter build() {
        return new MatchScopeFilter(scopeTypes, super.buildUnknownFields());
      }

      public Builder setScopeTypes(List<ScopeType> scopeTypes) {
        // Rejects lists that contain null elements. The list itself is kept by reference, so
        // changes the caller makes to it before build() are still picked up.
        Internal.checkElementsNotNull(scopeTypes);
        this.scopeTypes = scopeTypes;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<MatchScopeFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MatchScopeFilter.class);
      }

      @Override
      public MatchScopeFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // Each tag-1 occurrence appends one element in wire order; repeated values are
                // kept as duplicates.
                builder.scopeTypes.add(ScopeType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Unrecognized numbers go to the unknown fields instead of the list, so on
                // re-encode they come after all known elements. Example: wire order AT_ME, 9,
                // AT_ALL re-encodes as AT_ME, AT_ALL, then 9.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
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

      @Override
      public void encode(ProtoWriter writer, MatchScopeFilter value) throws IOException {
        // asRepeated writes each element with its own key, and an empty list writes nothing.
        // Example: AT_ME and AT_ALL become 08 01 08 04, four bytes.
        ScopeType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scope_types);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(MatchScopeFilter value) {
        // Sums the same per-element key and varint sizes that encode writes, so the two methods
        // must change together.
        return ScopeType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.scope_types)
          + value.unknownFields().size();
      }
    }

    /**
     * Wire numbers run from 0 to 4, and DEFAULT is 0.
     */
    public enum ScopeType implements WireEnum {
      DEFAULT(0),

      AT_ME(1),

      BLOCK_BOT_MESSAGE(2),

      BLOCK_USER_MESSAGE(3),

      AT_ALL(4);

      public static final ProtoAdapter<ScopeType> ADAPTER = ProtoAdapter.newEnumAdapter(ScopeType.class);

      private final int value;

      ScopeType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null for any number outside 0 to 4, which the enum adapter reports as an unknown
       * constant.
       */
      public static ScopeType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return AT_ME;
          case 2: return BLOCK_BOT_MESSAGE;
          case 3: return BLOCK_USER_MESSAGE;
          case 4: return AT_ALL;
          default: return null;
        }
      }
    }
  }

  /**
   * Holds a repeated enum under tag 1, using an attachment-type enum from another message package.
   */
  public static final class AttachmentFilter extends Message<AttachmentFilter, AttachmentFilter.Builder> {
    public static final ProtoAdapter<AttachmentFilter> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    /**
     * Unmodifiable and never null after construction; it is empty when no tag 1 was present.
     */
    public final List<com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType> include_attachment_types;

    public AttachmentFilter(List<com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType> include_attachment_types) {
      this(include_attachment_types, ByteString.EMPTY);
    }

    public AttachmentFilter(List<com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType> include_attachment_types, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.include_attachment_types = Internal.immutableCopyOf("include_attachment_types", include_attachment_types);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      // The builder names this list attachmentTypes, while the message field and the label passed
      // to copyOf use include_attachment_types.
      builder.attachmentTypes = Internal.copyOf("include_attachment_types", include_attachment_types);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return AttachmentFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<AttachmentFilter, Builder> {
      public List<com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType> attachmentTypes;

      public Builder() {
        // Starts empty so that decode and build() never see a null list.
        attachmentTypes = Internal.newMutableList();
      }

      @Override
      public AttachmentFilter build() {
        return new AttachmentFilter(attachmentTypes, super.buildUnknownFields());
      }

      public Builder setAttachmentTypes(List<com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType> attachmentTypes) {
        // Rejects null elements, then keeps the caller's list by reference until build() copies
        // it.
        Internal.checkElementsNotNull(attachmentTypes);
        this.attachmentTypes = attachmentTypes;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<AttachmentFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, AttachmentFilter.class);
      }

      @Override
      public AttachmentFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // Appends one element per tag-1 occurrence. Numbers with no matching constant fall
                // through to the catch below and are stored as unknown varints, after the known
                // elements on re-encode.
                builder.attachmentTypes.add(com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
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

      @Override
      public void encode(ProtoWriter writer, AttachmentFilter value) throws IOException {
        // Each element gets its own tag-1 key followed by the enum number as a varint; an empty
        // list writes nothing.
        com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.include_attachment_types);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(AttachmentFilter value) {
        // Must list the same parts as encode so that length prefixes stay correct.
        return com.bytedance.lark.pb.basic.v1.Message.MessageAttachmentType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.include_attachment_types)
          + value.unknownFields().size();
      }
    }
  }

  /**
   * Holds two optional fields: a message type enum under tag 2's neighbor, tag 1, and a boolean
   * under tag 2. Each is skipped on encode when null.
   */
  public static final class MessageTypeFilter extends Message<MessageTypeFilter, MessageTypeFilter.Builder> {
    public static final ProtoAdapter<MessageTypeFilter> ADAPTER = new Adapter();

    /**
     * Same value decode seeds for tag 1, so absent input decodes to this constant.
     */
    public static final com.bytedance.lark.pb.basic.v1.Message.Type DEFAULT_MESSAGE_TYPE = com.bytedance.lark.pb.basic.v1.Message.Type.UNKNOWN;

    /**
     * Same value decode seeds for tag 2; absent input decodes to false, not null.
     */
    public static final Boolean DEFAULT_IS_URL = Boolean.FALSE;

    private static final long serialVersionUID = 0L;

    public final com.bytedance.lark.pb.basic.v1.Message.Type message_type;

    /**
     * Boxed, so null can mean "not set" in messages built by hand. Decoded messages always carry
     * true or false here.
     */
    public final Boolean is_url;

    public MessageTypeFilter(com.bytedance.lark.pb.basic.v1.Message.Type message_type, Boolean is_url) {
      this(message_type, is_url, ByteString.EMPTY);
    }

    public MessageTypeFilter(com.bytedance.lark.pb.basic.v1.Message.Type message_type, Boolean is_url, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.message_type = message_type;
      this.is_url = is_url;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.messageType = message_type;
      builder.isUrl = is_url;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return MessageTypeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<MessageTypeFilter, Builder> {
      public com.bytedance.lark.pb.basic.v1.Message.Type messageType;

      public Boolean isUrl;

      @Override
      public MessageTypeFilter build() {
        return new MessageTypeFilter(messageType, isUrl, super.buildUnknownFields());
      }

      public Builder setIsUrl(Boolean isUrl) {
        this.isUrl = isUrl;
        return this;
      }

      public Builder setMessageType(com.bytedance.lark.pb.basic.v1.Message.Type messageType) {
        this.messageType = messageType;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<MessageTypeFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MessageTypeFilter.class);
      }

      @Override
      public MessageTypeFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Both fields are seeded before reading, so a decoded message never holds null in either
        // field.
        builder.messageType = com.bytedance.lark.pb.basic.v1.Message.Type.UNKNOWN;
        builder.isUrl = Boolean.FALSE;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // An unmapped number throws, leaving messageType as UNKNOWN; the catch keeps the
                // raw number as an unknown varint under tag 1.
                builder.messageType = com.bytedance.lark.pb.basic.v1.Message.Type.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // BOOL reads a varint. A later tag-2 occurrence overwrites an earlier one, so only the
            // last value counts.
            case 2: builder.isUrl = ProtoAdapter.BOOL.decode(reader); break;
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

      @Override
      public void encode(ProtoWriter writer, MessageTypeFilter value) throws IOException {
        // Null values are skipped, but non-null ones are written even when they equal the
        // defaults.
        if (value.message_type != null) {
          com.bytedance.lark.pb.basic.v1.Message.Type.ADAPTER.encodeWithTag(writer, 1, value.message_type);
        }
        if (value.is_url != null) {
          // A boolean takes one key byte and one value byte; false encodes as 10 00.
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_url);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(MessageTypeFilter value) {
        // Each part is counted only when encode would write it, plus the unknown bytes.
        return (value.message_type != null ? com.bytedance.lark.pb.basic.v1.Message.Type.ADAPTER.encodedSizeWithTag(1, value.message_type) : 0)
          + (value.is_url != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_url) : 0)
          + value.unknownFields().size();
      }
    }
  }

  /**
   * Holds a repeated string list under tag 1, written one entry per id.
   */
  public static final class WithUserFilter extends Message<WithUserFilter, WithUserFilter.Builder> {
    public static final ProtoAdapter<WithUserFilter> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public WithUserFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public WithUserFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Takes an immutable snapshot, so the message's list does not change even if the caller
      // edits theirs.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.userIds = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return WithUserFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<WithUserFilter, Builder> {
      public List<String> userIds;

      public Builder() {
        // Starts empty so decode can append and build() never receives null.
        userIds = Internal.newMutableList();
      }

      @Override
      public WithUserFilter build() {
        return new WithUserFilter(userIds, super.buildUnknownFields());
      }

      public Builder setUserIds(List<String> userIds) {
        // Rejects null elements; the caller's list is kept by reference until build() copies it.
        Internal.checkElementsNotNull(userIds);
        this.userIds = userIds;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<WithUserFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, WithUserFilter.class);
      }

      @Override
      public WithUserFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 string is appended, so ids keep wire order and duplicates.
            case 1: builder.userIds.add(ProtoAdapter.STRING.decode(reader)); break;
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

      @Override
      public void encode(ProtoWriter writer, WithUserFilter value) throws IOException {
        // Each id is written with key 0x0A, a length varint and the UTF-8 bytes. Example: "ab"
        // becomes 0A 02 61 62, four bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(WithUserFilter value) {
        // For the "ab" example this returns 4 plus the unknown-field length.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + value.unknownFields().size();
      }
    }
  }

  /**
   * Holds two repeated string lists, one under tag 1 and one under tag 2.
   */
  public static final class InChatFilter extends Message<InChatFilter, InChatFilter.Builder> {
    public static final ProtoAdapter<InChatFilter> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final List<String> group_chat_ids;

    public final List<String> p2p_chatter_ids;

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids) {
      this(group_chat_ids, p2p_chatter_ids, ByteString.EMPTY);
    }

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both lists are snapshotted into immutable copies, so later edits by the caller do not
      // change this message.
      this.group_chat_ids = Internal.immutableCopyOf("group_chat_ids", group_chat_ids);
      this.p2p_chatter_ids = Internal.immutableCopyOf("p2p_chatter_ids", p2p_chatter_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.groupChatIds = Internal.copyOf("group_chat_ids", group_chat_ids);
      // Each list gets its own mutable copy, so the builder can be edited independently of this
      // message.
      builder.p2pChatterIds = Internal.copyOf("p2p_chatter_ids", p2p_chatter_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return InChatFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<InChatFilter, Builder> {
      public List<String> groupChatIds;

      public List<String> p2pChatterIds;

      public Builder() {
        // Both lists start empty so decode can append to either one directly.
        groupChatIds = Internal.newMutableList();
        p2pChatterIds = Internal.newMutableList();
      }

      @Override
      public InChatFilter build() {
        return new InChatFilter(groupChatIds, p2pChatterIds, super.buildUnknownFields());
      }

      public Builder setGroupChatIds(List<String> groupChatIds) {
        // Rejects null elements and keeps the caller's list by reference until build() copies it.
        Internal.checkElementsNotNull(groupChatIds);
        this.groupChatIds = groupChatIds;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<InChatFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InChatFilter.class);
      }

      @Override
      public InChatFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags 1 and 2 may be interleaved on the wire; each value goes to its own list, so
            // only the order within each list is kept.
            case 1: builder.groupChatIds.add(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.p2pChatterIds.add(ProtoAdapter.STRING.decode(reader)); break;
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

      @Override
      public void encode(ProtoWriter writer, InChatFilter value) throws IOException {
        // All tag-1 entries are written before all tag-2 entries. Input interleaved as 1, 2, 1
        // re-encodes as 1, 1, 2.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_chat_ids);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.p2p_chatter_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(InChatFilter value) {
        // Adds both list sizes to the unknown-field length; this must mirror the two writes in
        // encode.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_chat_ids)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.p2p_chatter_ids)
          + value.unknownFields().size();
      }
    }
  }

  /**
   * Has the same shape as WithUserFilter, a repeated string under tag 1, but is a separate message
   * type with its own adapter.
   */
  public static final class FromUserFilter extends Message<FromUserFilter, FromUserFilter.Builder> {
    public static final ProtoAdapter<FromUserFilter> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public FromUserFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public FromUserFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stores an immutable snapshot, so the message's ids stay fixed after construction.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.userIds = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return FromUserFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<FromUserFilter, Builder> {
      public List<String> userIds;

      public Builder() {
        // Starts empty so decode can append and build() never receives null.
        userIds = Internal.newMutableList();
      }

      @Override
      public FromUserFilter build() {
        return new FromUserFilter(userIds, super.buildUnknownFields());
      }

      public Builder setUserIds(List<String> userIds) {
        // Rejects null elements; the list is held by reference until build() copies it.
        Internal.checkElementsNotNull(userIds);
        this.userIds = userIds;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<FromUserFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FromUserFilter.class);
      }

      @Override
      public FromUserFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Appends in wire order and keeps duplicate ids.
            case 1: builder.userIds.add(ProtoAdapter.STRING.decode(reader)); break;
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

      @Override
      public void encode(ProtoWriter writer, FromUserFilter value) throws IOException {
        // One key, length and UTF-8 bytes per id; an empty list contributes zero bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(FromUserFilter value) {
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + value.unknownFields().size();
      }
    }
  }

  /**
   * Holds a range-type enum under tag 1 and two signed 64-bit values under tags 2 and 3. Encode
   * writes all three whenever they are non-null, whatever range type is chosen.
   */
  public static final class TimeFilter extends Message<TimeFilter, TimeFilter.Builder> {
    public static final ProtoAdapter<TimeFilter> ADAPTER = new Adapter();

    /**
     * ONE_DAY, numbered 1, is the first constant; the enum has no constant for 0.
     */
    public static final TimeFilterType DEFAULT_TIME_RANGE_TYPE = TimeFilterType.ONE_DAY;

    /**
     * Same value decode seeds for tag 2 when it is absent.
     */
    public static final Long DEFAULT_CUSTOMIZED_START_TIME = 0L;

    /**
     * Same value decode seeds for tag 3 when it is absent.
     */
    public static final Long DEFAULT_CUSTOMIZED_END_TIME = 0L;

    private static final long serialVersionUID = 0L;

    public final TimeFilterType time_range_type;

    /**
     * Signed 64-bit value. The code attaches no unit to it and does not check that start is at
     * most end.
     */
    public final Long customized_start_time;

    public final Long customized_end_time;

    public TimeFilter(TimeFilterType time_range_type, Long customized_start_time,
        Long customized_end_time) {
      this(time_range_type, customized_start_time, customized_end_time, ByteString.EMPTY);
    }

    public TimeFilter(TimeFilterType time_range_type, Long customized_start_time,
        Long customized_end_time, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.time_range_type = time_range_type;
      this.customized_start_time = customized_start_time;
      this.customized_end_time = customized_end_time;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.timeRangeType = time_range_type;
      builder.customizedStartTime = customized_start_time;
      builder.customizedEndTime = customized_end_time;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return TimeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<TimeFilter, Builder> {
      public TimeFilterType timeRangeType;

      public Long customizedStartTime;

      public Long customizedEndTime;

      @Override
      public TimeFilter build() {
        return new TimeFilter(timeRangeType, customizedStartTime, customizedEndTime, super.buildUnknownFields());
      }

      public Builder setCustomizedEndTime(Long customizedEndTime) {
        this.customizedEndTime = customizedEndTime;
        return this;
      }

      public Builder setCustomizedStartTime(Long customizedStartTime) {
        this.customizedStartTime = customizedStartTime;
        return this;
      }

      public Builder setTimeRangeType(TimeFilterType timeRangeType) {
        this.timeRangeType = timeRangeType;
        return this;
      }
    }

    private static final class Adapter extends ProtoAdapter<TimeFilter> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TimeFilter.class);
      }

      @Override
      public TimeFilter decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // Seeding all three fields means a decoded message has no nulls and an empty input yields
        // ONE_DAY, 0, 0.
        builder.timeRangeType = TimeFilterType.ONE_DAY;
        builder.customizedStartTime = 0L;
        builder.customizedEndTime = 0L;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // Number 0 also throws here, because fromValue(0) returns null. The field stays
                // ONE_DAY and the 0 is kept as an unknown varint under tag 1.
                builder.timeRangeType = TimeFilterType.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // INT64 reads a plain varint as a signed long; a negative value such as -1 takes ten
            // bytes on the wire.
            case 2: builder.customizedStartTime = ProtoAdapter.INT64.decode(reader); break;
            // A repeated tag 3 overwrites the earlier value, so the last one wins.
            case 3: builder.customizedEndTime = ProtoAdapter.INT64.decode(reader); break;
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

      @Override
      public void encode(ProtoWriter writer, TimeFilter value) throws IOException {
        // A decoded empty message re-encodes as 08 01 10 00 18 00, six bytes, because non-null
        // defaults are written explicitly.
        if (value.time_range_type != null) {
          TimeFilterType.ADAPTER.encodeWithTag(writer, 1, value.time_range_type);
        }
        if (value.customized_start_time != null) {
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.customized_start_time);
        }
        if (value.customized_end_time != null) {
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.customized_end_time);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(TimeFilter value) {
        // For ONE_DAY, 0, 0 this gives 2 + 2 + 2 = 6. A start time of -1 alone would count 1 key
        // byte plus 10 value bytes.
        return (value.time_range_type != null ? TimeFilterType.ADAPTER.encodedSizeWithTag(1, value.time_range_type) : 0)
          + (value.customized_start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.customized_start_time) : 0)
          + (value.customized_end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.customized_end_time) : 0)
          + value.unknownFields().size();
      }
    }

    /**
     * Wire numbers run from 1 to 5; no constant maps to 0.
     */
    public enum TimeFilterType implements WireEnum {
      ONE_DAY(1),

      ONE_WEEK(2),

      ONE_MONTH(3),

      THREE_MONTH(4),

      CUSTOMIZED(5);

      public static final ProtoAdapter<TimeFilterType> ADAPTER = ProtoAdapter.newEnumAdapter(TimeFilterType.class);

      private final int value;

      TimeFilterType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null for 0 and for anything above 5, which makes decode treat those numbers as
       * unknown.
       */
      public static TimeFilterType fromValue(int value) {
        switch (value) {
          case 1: return ONE_DAY;
          case 2: return ONE_WEEK;
          case 3: return ONE_MONTH;
          case 4: return THREE_MONTH;
          case 5: return CUSTOMIZED;
          default: return null;
        }
      }
    }
  }
}
