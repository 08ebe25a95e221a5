/*
 * Defines protobuf message types for filtering group-chat search, each paired with a ProtoAdapter
 * that decodes, encodes and sizes it, and a builder that collects fields until build() freezes
 * them. The outer message has no fields of its own, so every tag it reads is kept as an unknown
 * field and written back as is. Each nested message holds one field at tag 1: a list of user id
 * strings, a list of SearchType values, or a single GroupSortRuleType. Decoding fills a builder
 * tag by tag and calls build() last. newBuilder() goes the other way, copying a message's fields
 * and unknown bytes into a fresh builder.
 */
package com.bytedance.lark.pb.search.v2;

import com.bytedance.lark.pb.basic.v1.GroupSortRuleType;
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

public final class GroupChatFilter extends Message<GroupChatFilter, GroupChatFilter.GroupChatFilterBuilder> {
  /**
   * One shared adapter instance, handed to the Message base class by the constructors so that
   * serialization of this type runs through it.
   */
  public static final ProtoAdapter<GroupChatFilter> ADAPTER = new GroupChatFilterAdapter();

  private static final long serialVersionUID = 0L;

  public GroupChatFilter() {
    // With no known fields, an empty message is simply one with no unknown bytes.
    this(ByteString.EMPTY);
  }

  public GroupChatFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public GroupChatFilterBuilder newBuilder() {
    GroupChatFilterBuilder builder = new GroupChatFilterBuilder();
    // Unknown bytes are carried into the builder so a rebuilt message re-encodes the same bytes it
    // was decoded from.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never field contents.
    return GroupChatFilter.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  private static final class GroupChatFilterAdapter extends ProtoAdapter<GroupChatFilter> {
    GroupChatFilterAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupChatFilter.class);
    }

    @Override
    public GroupChatFilter decode(ProtoReader reader) throws IOException {
      GroupChatFilterBuilder builder = new GroupChatFilterBuilder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        switch (tag) {
          default: {
            // Every tag lands here. The raw adapter for the field's wire type consumes the value
            // so the reader stays aligned, and the value is stored for re-encoding.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            break;
          }
        }
      }
      // endMessage needs the token from beginMessage so the reader returns to the enclosing
      // message's bounds.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, GroupChatFilter value) throws IOException {
      // Writes only the kept unknown bytes. encodedSize must match this byte for byte, because a
      // length-delimited parent writes the size before the body.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(GroupChatFilter value) {
      return value.unknownFields().size();
    }
  }

  public static final class GroupChatFilterBuilder extends Message.Builder<GroupChatFilter, GroupChatFilterBuilder> {
    @Override
    public GroupChatFilter build() {
      return new GroupChatFilter(super.buildUnknownFields());
    }
  }

  public static final class IncludeUserFilter extends Message<IncludeUserFilter, IncludeUserFilter.IncludeUserFilterBuilder> {
    public static final ProtoAdapter<IncludeUserFilter> ADAPTER = new IncludeUserFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public IncludeUserFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public IncludeUserFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // The list is stored as an immutable copy, so later changes to the caller's or the builder's
      // list do not reach the message.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public IncludeUserFilterBuilder newBuilder() {
      IncludeUserFilterBuilder builder = new IncludeUserFilterBuilder();
      // The builder gets a mutable copy, because the message's own list is immutable and decode
      // appends to the builder's list.
      builder.user_ids = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return IncludeUserFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class IncludeUserFilterAdapter extends ProtoAdapter<IncludeUserFilter> {
      IncludeUserFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, IncludeUserFilter.class);
      }

      @Override
      public IncludeUserFilter decode(ProtoReader reader) throws IOException {
        IncludeUserFilterBuilder builder = new IncludeUserFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          switch (tag) {
            // Repeated strings arrive one per tag, so each occurrence appends. Two tag-1 records
            // give a list of two ids in wire order.
            case 1: builder.user_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
              break;
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, IncludeUserFilter value) throws IOException {
        // Each id is written as its own tag-1 record, and an empty list writes nothing.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(IncludeUserFilter value) {
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids)
            + value.unknownFields().size();
      }
    }

    public static final class IncludeUserFilterBuilder extends Message.Builder<IncludeUserFilter, IncludeUserFilterBuilder> {
      public List<String> user_ids;

      public IncludeUserFilterBuilder() {
        // Starting from an empty mutable list lets decode append without a null check.
        user_ids = Internal.newMutableList();
      }

      @Override
      public IncludeUserFilter build() {
        return new IncludeUserFilter(user_ids, super.buildUnknownFields());
      }
    }
  }

  public static final class SearchTypeFilter extends Message<SearchTypeFilter, SearchTypeFilter.SearchTypeFilterBuilder> {
    public static final ProtoAdapter<SearchTypeFilter> ADAPTER = new SearchTypeFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<SearchType> search_type;

    public SearchTypeFilter(List<SearchType> search_type) {
      this(search_type, ByteString.EMPTY);
    }

    public SearchTypeFilter(List<SearchType> search_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.search_type = Internal.immutableCopyOf("search_type", search_type);
    }

    @Override
    public SearchTypeFilterBuilder newBuilder() {
      SearchTypeFilterBuilder builder = new SearchTypeFilterBuilder();
      builder.search_type = Internal.copyOf("search_type", search_type);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return SearchTypeFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class SearchTypeFilterAdapter extends ProtoAdapter<SearchTypeFilter> {
      SearchTypeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SearchTypeFilter.class);
      }

      @Override
      public SearchTypeFilter decode(ProtoReader reader) throws IOException {
        SearchTypeFilterBuilder builder = new SearchTypeFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // The try wraps a single field, so an unmapped enum number affects only that field and
          // decoding goes on with the next tag.
          try {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            switch (tag) {
              case 1: builder.search_type.add(SearchType.ADAPTER.decode(reader)); break;
              default: {
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                break;
              }
            }
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An enum number with no SearchType constant, for example 7, is kept as an unknown
            // varint under tag 1 instead of failing the decode. It is then written back on encode.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, SearchTypeFilter value) throws IOException {
        // Mapped values go out under tag 1, followed by any kept unknown ones, including enum
        // numbers that decode could not map.
        SearchType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.search_type);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SearchTypeFilter value) {
        return SearchType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.search_type)
            + value.unknownFields().size();
      }
    }

    public static final class SearchTypeFilterBuilder extends Message.Builder<SearchTypeFilter, SearchTypeFilterBuilder> {
      public List<SearchType> search_type;

      public SearchTypeFilterBuilder() {
        search_type = Internal.newMutableList();
      }

      @Override
      public SearchTypeFilter build() {
        return new SearchTypeFilter(search_type, super.buildUnknownFields());
      }
    }

    /**
     * Each constant carries its wire number. getValue and fromValue convert between the constant
     * and the number.
     */
    public enum SearchType implements WireEnum {
      DEFAULT(0),

      PRIVATE(1),

      CROSS_TENANT(2),

      PUBLIC_JOINED(3),

      PUBLIC_NOT_JOINED(4);

      public static final ProtoAdapter<SearchType> ADAPTER = ProtoAdapter.newEnumAdapter(SearchType.class);

      private final int value;

      SearchType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Maps a wire number back to its constant. Any number outside 0 to 4 gives null, which
       * callers must handle.
       */
      public static SearchType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return PRIVATE;
          case 2: return CROSS_TENANT;
          case 3: return PUBLIC_JOINED;
          case 4: return PUBLIC_NOT_JOINED;
          default: return null;
        }
      }
    }
  }

  public static final class SortRuleFilter extends Message<SortRuleFilter, SortRuleFilter.SortRuleFilterBuilder> {
    public static final ProtoAdapter<SortRuleFilter> ADAPTER = new SortRuleFilterAdapter();

    private static final long serialVersionUID = 0L;

    /**
     * decode presets the builder with this value before reading any tag.
     */
    public static final GroupSortRuleType DEFAULT_SORT_TYPE = GroupSortRuleType.GROUP_DEFAULT_SORT;

    public final GroupSortRuleType sort_type;

    public SortRuleFilter(GroupSortRuleType sort_type) {
      this(sort_type, ByteString.EMPTY);
    }

    public SortRuleFilter(GroupSortRuleType sort_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored as given, so it may be null, and encode then omits tag 1.
      this.sort_type = sort_type;
    }

    @Override
    public SortRuleFilterBuilder newBuilder() {
      SortRuleFilterBuilder builder = new SortRuleFilterBuilder();
      builder.sort_type = sort_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return SortRuleFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    private static final class SortRuleFilterAdapter extends ProtoAdapter<SortRuleFilter> {
      SortRuleFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SortRuleFilter.class);
      }

      @Override
      public SortRuleFilter decode(ProtoReader reader) throws IOException {
        SortRuleFilterBuilder builder = new SortRuleFilterBuilder();
        // Preset so that a message without tag 1 decodes to DEFAULT_SORT_TYPE rather than null.
        builder.sort_type = DEFAULT_SORT_TYPE;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          try {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            switch (tag) {
              // If tag 1 appears more than once, the last readable value wins.
              case 1: builder.sort_type = GroupSortRuleType.ADAPTER.decode(reader); break;
              default: {
                builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                break;
              }
            }
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            // An unmapped sort number is kept as an unknown varint. sort_type keeps its previous
            // value, which is the default unless an earlier tag 1 set it.
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public void encode(ProtoWriter writer, SortRuleFilter value) throws IOException {
        // A null sort_type writes no tag at all.
        if (value.sort_type != null) {
          GroupSortRuleType.ADAPTER.encodeWithTag(writer, 1, value.sort_type);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SortRuleFilter value) {
        // Mirrors encode by counting 0 bytes for a null sort_type, so the size always matches the
        // bytes written.
        return (value.sort_type != null ? GroupSortRuleType.ADAPTER.encodedSizeWithTag(1, value.sort_type) : 0)
            + value.unknownFields().size();
      }
    }

    public static final class SortRuleFilterBuilder extends Message.Builder<SortRuleFilter, SortRuleFilterBuilder> {
      /**
       * Unlike decode, the builder has no preset, so build() on a fresh builder gives a null
       * sort_type.
       */
      public GroupSortRuleType sort_type;

      @Override
      public SortRuleFilter build() {
        return new SortRuleFilter(sort_type, super.buildUnknownFields());
      }
    }
  }
}
