/*
 * Defines Wire protocol-buffer messages for search filters and one sort order, all nested inside
 * the field-less DocsFilter holder. Each message pairs an immutable value class with a mutable
 * builder and a private ProtoAdapter. On decode, the adapter walks the tags into a fresh builder.
 * It first presets proto defaults for scalar and enum fields, appends each repeated string as it
 * arrives, and keeps unmatched tags and unrecognised enum numbers as unknown fields. build then
 * produces the immutable message. On encode, known fields are written in tag order followed by the
 * saved unknown bytes, and encodedSize must count exactly those bytes.
 */
package com.bytedance.lark.pb.search.v2;

import com.bytedance.lark.pb.basic.v1.Doc;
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
 * Declares no fields of its own, so every tag it reads is carried through as unknown data; its
 * other role is to enclose the filter and sorter messages below.
 */
public final class DocsFilter extends Message<DocsFilter, DocsFilter.DocsFilterBuilder> {
  /**
   * Stateless shared codec; the constructor hands it to Message, so encoding an instance and
   * calling ADAPTER directly run the same logic.
   */
  public static final ProtoAdapter<DocsFilter> ADAPTER = new DocsFilterAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * An instance with no unknown bytes encodes to zero bytes, because encodedSize sums only an
   * empty unknown-field buffer.
   */
  public DocsFilter() {
    this(ByteString.EMPTY);
  }

  @Override
  public DocsFilterBuilder newBuilder() {
    DocsFilterBuilder builder = new DocsFilterBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return DocsFilter.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public DocsFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  private static final class DocsFilterAdapter extends ProtoAdapter<DocsFilter> {
    DocsFilterAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DocsFilter.class);
    }

    @Override
    public DocsFilter decode(ProtoReader reader) throws IOException {
      DocsFilterBuilder builder = new DocsFilterBuilder();
      // The token from beginMessage must be handed to endMessage after the loop; together they
      // bound reading to this message's length-delimited bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop; any other
      // value is a field number to dispatch on.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public void encode(ProtoWriter writer, DocsFilter value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(DocsFilter value) {
      int size = 0;
      size += value.unknownFields().size();
      return size;
    }
  }

  /**
   * Holds nothing but the unknown fields inherited from Message.Builder; build wraps them in a new
   * DocsFilter.
   */
  public static final class DocsFilterBuilder extends Message.Builder<DocsFilter, DocsFilterBuilder> {
    @Override
    public DocsFilter build() {
      return new DocsFilter(super.buildUnknownFields());
    }
  }

  /**
   * Wraps one boolean at tag 1 and is the only message here whose builder refuses to build without
   * its value.
   */
  public static final class EnableExtendedSearch extends Message<EnableExtendedSearch, EnableExtendedSearch.EnableExtendedSearchBuilder> {
    public static final ProtoAdapter<EnableExtendedSearch> ADAPTER = new EnableExtendedSearchAdapter();

    /**
     * Decode presets this value before reading, so input that lacks tag 1 decodes as false instead
     * of failing the required-field check in build.
     */
    public static final Boolean DEFAULT_ENABLE_EXTENDED_SEARCH = false;

    private static final long serialVersionUID = 0L;

    public final Boolean enable_extended_search;

    public EnableExtendedSearch(Boolean enable_extended_search) {
      this(enable_extended_search, ByteString.EMPTY);
    }

    /**
     * Stores the flag as given; the required-field check is done only by
     * EnableExtendedSearchBuilder.build, not by this constructor.
     */
    public EnableExtendedSearch(Boolean enable_extended_search, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.enable_extended_search = enable_extended_search;
    }

    @Override
    public EnableExtendedSearchBuilder newBuilder() {
      // Copies the flag into the builder, so calling build on the result passes the required check
      // whenever this message holds a non-null value.
      EnableExtendedSearchBuilder builder = new EnableExtendedSearchBuilder();
      builder.enable_extended_search = enable_extended_search;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return EnableExtendedSearch.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class EnableExtendedSearchAdapter extends ProtoAdapter<EnableExtendedSearch> {
      EnableExtendedSearchAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, EnableExtendedSearch.class);
      }

      @Override
      public EnableExtendedSearch decode(ProtoReader reader) throws IOException {
        EnableExtendedSearchBuilder builder = new EnableExtendedSearchBuilder();
        builder.enable_extended_search = false;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_extended_search = ProtoAdapter.BOOL.decode(reader); break;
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
      public void encode(ProtoWriter writer, EnableExtendedSearch value) throws IOException {
        // The flag goes out at tag 1 ahead of the unknown bytes, so known and unknown data keep
        // the order in which the builder received them.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_extended_search);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(EnableExtendedSearch value) {
        int size = 0;
        // Sized the way encode writes it: a non-null flag costs 2 bytes (a one-byte key for tag 1
        // plus a one-byte varint for true or false), and then the unknown bytes are added.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_extended_search);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class EnableExtendedSearchBuilder extends Message.Builder<EnableExtendedSearch, EnableExtendedSearchBuilder> {
      public Boolean enable_extended_search;

      @Override
      public EnableExtendedSearch build() {
        // Throws through Internal.missingRequiredFields when the flag was never set; decode avoids
        // this path by presetting false.
        if (enable_extended_search == null) {
          throw Internal.missingRequiredFields(enable_extended_search, "enable_extended_search");
        }
        return new EnableExtendedSearch(enable_extended_search, super.buildUnknownFields());
      }
    }
  }

  /**
   * A repeated list of user ID strings at tag 1; OwnerFilter and FromUserFilter share this exact
   * layout and codec and differ only in type.
   */
  public static final class SharerFilter extends Message<SharerFilter, SharerFilter.SharerFilterBuilder> {
    public static final ProtoAdapter<SharerFilter> ADAPTER = new SharerFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public SharerFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public SharerFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stored through Internal.immutableCopyOf, so the message's list cannot be edited afterwards
      // through the builder or the caller's list.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public SharerFilterBuilder newBuilder() {
      SharerFilterBuilder builder = new SharerFilterBuilder();
      // Internal.copyOf gives the builder a mutable list of its own, so appending to
      // builder.user_ids leaves this message unchanged.
      builder.user_ids = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return SharerFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class SharerFilterAdapter extends ProtoAdapter<SharerFilter> {
      SharerFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, SharerFilter.class);
      }

      @Override
      public SharerFilter decode(ProtoReader reader) throws IOException {
        SharerFilterBuilder builder = new SharerFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.user_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
      public void encode(ProtoWriter writer, SharerFilter value) throws IOException {
        // asRepeated writes one tag-1 entry per element. An empty list writes nothing, so a filter
        // with no IDs encodes exactly like its unknown bytes alone.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(SharerFilter value) {
        int size = 0;
        // Must stay in step with encode. Each ID costs a one-byte key, a length varint and its
        // UTF-8 bytes; for example, the ID u1 costs 1 + 1 + 2 = 4 bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class SharerFilterBuilder extends Message.Builder<SharerFilter, SharerFilterBuilder> {
      public List<String> user_ids;

      public SharerFilterBuilder() {
        // Starts as an empty mutable list so decode can append to it directly without a null
        // check.
        user_ids = Internal.newMutableList();
      }

      @Override
      public SharerFilter build() {
        // build hands the current list to the constructor, which fixes it into the message; the
        // builder can be reused afterwards.
        return new SharerFilter(user_ids, super.buildUnknownFields());
      }

      /**
       * Checks the elements and then keeps the caller's list itself rather than a copy. Changes
       * the caller makes to that list before build therefore still reach the built message.
       */
      public SharerFilterBuilder setUserIds(List<String> user_ids) {
        Internal.checkElementsNotNull(user_ids);
        this.user_ids = user_ids;
        return this;
      }
    }
  }

  /**
   * Same layout and codec as SharerFilter: a list of user ID strings at tag 1 and no other known
   * fields.
   */
  public static final class OwnerFilter extends Message<OwnerFilter, OwnerFilter.OwnerFilterBuilder> {
    public static final ProtoAdapter<OwnerFilter> ADAPTER = new OwnerFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public OwnerFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public OwnerFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Because the list is fixed at construction, an OwnerFilter can be shared freely; changes go
      // through newBuilder and build.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public OwnerFilterBuilder newBuilder() {
      OwnerFilterBuilder builder = new OwnerFilterBuilder();
      // The builder gets its own mutable copy of the IDs, plus the unknown fields, so a round trip
      // through newBuilder and build keeps both.
      builder.user_ids = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return OwnerFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class OwnerFilterAdapter extends ProtoAdapter<OwnerFilter> {
      OwnerFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OwnerFilter.class);
      }

      @Override
      public OwnerFilter decode(ProtoReader reader) throws IOException {
        OwnerFilterBuilder builder = new OwnerFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.user_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
      public void encode(ProtoWriter writer, OwnerFilter value) throws IOException {
        // Writes all IDs in list order under tag 1, then the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(OwnerFilter value) {
        int size = 0;
        // Counts the same repeated field and unknown bytes that encode writes; if encode gains a
        // field, this must add it too.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class OwnerFilterBuilder extends Message.Builder<OwnerFilter, OwnerFilterBuilder> {
      public List<String> user_ids;

      public OwnerFilterBuilder() {
        // An empty mutable list lets decode append straight away; a builder that is never filled
        // builds a filter with an empty list.
        user_ids = Internal.newMutableList();
      }

      @Override
      public OwnerFilter build() {
        return new OwnerFilter(user_ids, super.buildUnknownFields());
      }

      public OwnerFilterBuilder setUserIds(List<String> user_ids) {
        // This setter checks the elements before storing, whereas assigning the public field
        // directly does not. Decode bypasses both and appends to the list created in the
        // constructor.
        Internal.checkElementsNotNull(user_ids);
        this.user_ids = user_ids;
        return this;
      }
    }
  }

  /**
   * Two independent repeated string lists: group chat IDs at tag 1 and p2p chatter IDs at tag 2.
   * Either list may be empty.
   */
  public static final class InChatFilter extends Message<InChatFilter, InChatFilter.InChatFilterBuilder> {
    public static final ProtoAdapter<InChatFilter> ADAPTER = new InChatFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> group_chat_ids;

    public final List<String> p2p_chatter_ids;

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids) {
      this(group_chat_ids, p2p_chatter_ids, ByteString.EMPTY);
    }

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Both lists are fixed here, so the message cannot be changed through the builder's lists
      // after build.
      this.group_chat_ids = Internal.immutableCopyOf("group_chat_ids", group_chat_ids);
      this.p2p_chatter_ids = Internal.immutableCopyOf("p2p_chatter_ids", p2p_chatter_ids);
    }

    @Override
    public InChatFilterBuilder newBuilder() {
      InChatFilterBuilder builder = new InChatFilterBuilder();
      // Each list is copied into the builder separately, so editing one builder list leaves the
      // message and the other list untouched.
      builder.group_chat_ids = Internal.copyOf("group_chat_ids", group_chat_ids);
      builder.p2p_chatter_ids = Internal.copyOf("p2p_chatter_ids", p2p_chatter_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return InChatFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class InChatFilterAdapter extends ProtoAdapter<InChatFilter> {
      InChatFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InChatFilter.class);
      }

      @Override
      public InChatFilter decode(ProtoReader reader) throws IOException {
        // Tags 1 and 2 may arrive interleaved, and each value goes to its own list by tag. Order
        // within each list follows the wire, but the interleaving between them is lost. For
        // example, 1:g1, 2:p1, 1:g2 gives group [g1, g2] and p2p [p1].
        InChatFilterBuilder builder = new InChatFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.group_chat_ids.add(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.p2p_chatter_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
        // Encode writes every group ID before any p2p ID and then the unknown bytes, so the output
        // may order tags differently from the input.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_chat_ids);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.p2p_chatter_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(InChatFilter value) {
        int size = 0;
        // Sums both repeated fields and the unknown bytes in the same order encode writes them; an
        // empty list adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_chat_ids);
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.p2p_chatter_ids);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class InChatFilterBuilder extends Message.Builder<InChatFilter, InChatFilterBuilder> {
      public List<String> group_chat_ids;

      public List<String> p2p_chatter_ids;

      /**
       * Both lists start empty and mutable so decode and callers can append; build turns them into
       * the message's fixed lists.
       */
      public InChatFilterBuilder() {
        group_chat_ids = Internal.newMutableList();
        p2p_chatter_ids = Internal.newMutableList();
      }

      @Override
      public InChatFilter build() {
        return new InChatFilter(group_chat_ids, p2p_chatter_ids, super.buildUnknownFields());
      }

      /**
       * This is the only setter here; p2p_chatter_ids is set by assigning or appending to the
       * public field, which skips the element check.
       */
      public InChatFilterBuilder setGroupChatIds(List<String> group_chat_ids) {
        Internal.checkElementsNotNull(group_chat_ids);
        this.group_chat_ids = group_chat_ids;
        return this;
      }
    }
  }

  /**
   * User ID strings at tag 1, coded the same way as SharerFilter and OwnerFilter.
   */
  public static final class FromUserFilter extends Message<FromUserFilter, FromUserFilter.FromUserFilterBuilder> {
    public static final ProtoAdapter<FromUserFilter> ADAPTER = new FromUserFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> user_ids;

    public FromUserFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public FromUserFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public FromUserFilterBuilder newBuilder() {
      FromUserFilterBuilder builder = new FromUserFilterBuilder();
      builder.user_ids = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return FromUserFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class FromUserFilterAdapter extends ProtoAdapter<FromUserFilter> {
      FromUserFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FromUserFilter.class);
      }

      @Override
      public FromUserFilter decode(ProtoReader reader) throws IOException {
        // Builds up the list one tag-1 string at a time; other tags become unknown fields, and
        // build runs once the reader reports the end.
        FromUserFilterBuilder builder = new FromUserFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.user_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
        // One tag-1 entry is written per user ID, so a list of three IDs produces three keys on
        // the wire.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(FromUserFilter value) {
        int size = 0;
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class FromUserFilterBuilder extends Message.Builder<FromUserFilter, FromUserFilterBuilder> {
      public List<String> user_ids;

      public FromUserFilterBuilder() {
        // The fresh builder's list is empty, which build turns into a filter with no users.
        user_ids = Internal.newMutableList();
      }

      @Override
      public FromUserFilter build() {
        return new FromUserFilter(user_ids, super.buildUnknownFields());
      }

      /**
       * Keeps the caller's list by reference after checking it, so it replaces the default empty
       * list rather than adding to it.
       */
      public FromUserFilterBuilder setUserIds(List<String> user_ids) {
        Internal.checkElementsNotNull(user_ids);
        this.user_ids = user_ids;
        return this;
      }
    }
  }

  /**
   * A repeated list of folder token strings at tag 1, with no other known fields.
   */
  public static final class InFolderFilter extends Message<InFolderFilter, InFolderFilter.InFolderFilterBuilder> {
    public static final ProtoAdapter<InFolderFilter> ADAPTER = new InFolderFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> folder_tokens;

    public InFolderFilter(List<String> folder_tokens) {
      this(folder_tokens, ByteString.EMPTY);
    }

    public InFolderFilter(List<String> folder_tokens, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Fixes the token list at construction, just as the user-ID filters do for their lists.
      this.folder_tokens = Internal.immutableCopyOf("folder_tokens", folder_tokens);
    }

    @Override
    public InFolderFilterBuilder newBuilder() {
      InFolderFilterBuilder builder = new InFolderFilterBuilder();
      builder.folder_tokens = Internal.copyOf("folder_tokens", folder_tokens);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return InFolderFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class InFolderFilterAdapter extends ProtoAdapter<InFolderFilter> {
      InFolderFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InFolderFilter.class);
      }

      @Override
      public InFolderFilter decode(ProtoReader reader) throws IOException {
        InFolderFilterBuilder builder = new InFolderFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tokens are decoded as UTF-8 strings and kept unchanged and in wire order. Nothing
            // here validates, trims or deduplicates them.
            case 1: builder.folder_tokens.add(ProtoAdapter.STRING.decode(reader)); break;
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
      public void encode(ProtoWriter writer, InFolderFilter value) throws IOException {
        // Writes each token under tag 1 in list order, followed by the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.folder_tokens);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(InFolderFilter value) {
        int size = 0;
        // Each token adds a one-byte key, its length varint and its UTF-8 bytes. For example, a
        // 10-byte token adds 12.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.folder_tokens);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class InFolderFilterBuilder extends Message.Builder<InFolderFilter, InFolderFilterBuilder> {
      public List<String> folder_tokens;

      public InFolderFilterBuilder() {
        folder_tokens = Internal.newMutableList();
      }

      @Override
      public InFolderFilter build() {
        return new InFolderFilter(folder_tokens, super.buildUnknownFields());
      }

      /**
       * Checks the elements, then stores the given list itself; the builder's original empty list
       * is discarded.
       */
      public InFolderFilterBuilder setFolderTokens(List<String> folder_tokens) {
        Internal.checkElementsNotNull(folder_tokens);
        this.folder_tokens = folder_tokens;
        return this;
      }
    }
  }

  /**
   * Filter by space_id, for search in some wiki
   */
  public static final class InWikiSpaceFilter extends Message<InWikiSpaceFilter, InWikiSpaceFilter.InWikiSpaceFilterBuilder> {
    /**
     * Codec for the space_ids list at tag 1. It uses the same append-on-decode and unknown-field
     * handling as the other string-list filters.
     */
    public static final ProtoAdapter<InWikiSpaceFilter> ADAPTER = new InWikiSpaceFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<String> space_ids;

    public InWikiSpaceFilter(List<String> space_ids) {
      this(space_ids, ByteString.EMPTY);
    }

    public InWikiSpaceFilter(List<String> space_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Locks the space IDs so the message stays fixed after build.
      this.space_ids = Internal.immutableCopyOf("space_ids", space_ids);
    }

    @Override
    public InWikiSpaceFilterBuilder newBuilder() {
      InWikiSpaceFilterBuilder builder = new InWikiSpaceFilterBuilder();
      builder.space_ids = Internal.copyOf("space_ids", space_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return InWikiSpaceFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class InWikiSpaceFilterAdapter extends ProtoAdapter<InWikiSpaceFilter> {
      InWikiSpaceFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InWikiSpaceFilter.class);
      }

      @Override
      public InWikiSpaceFilter decode(ProtoReader reader) throws IOException {
        InWikiSpaceFilterBuilder builder = new InWikiSpaceFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Each tag-1 value appends one space ID. An input with no tag 1 yields an empty list,
            // never null.
            case 1: builder.space_ids.add(ProtoAdapter.STRING.decode(reader)); break;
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
      public void encode(ProtoWriter writer, InWikiSpaceFilter value) throws IOException {
        // Space IDs are written in list order under tag 1, then the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.space_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(InWikiSpaceFilter value) {
        int size = 0;
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.space_ids);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class InWikiSpaceFilterBuilder extends Message.Builder<InWikiSpaceFilter, InWikiSpaceFilterBuilder> {
      public List<String> space_ids;

      public InWikiSpaceFilterBuilder() {
        space_ids = Internal.newMutableList();
      }

      @Override
      public InWikiSpaceFilter build() {
        return new InWikiSpaceFilter(space_ids, super.buildUnknownFields());
      }

      /**
       * Stores the checked list by reference, so later edits to it before build are still seen by
       * build.
       */
      public InWikiSpaceFilterBuilder setSpaceIds(List<String> space_ids) {
        Internal.checkElementsNotNull(space_ids);
        this.space_ids = space_ids;
        return this;
      }
    }
  }

  /**
   * One optional ContainerType at tag 1; a null value leaves the field out of the encoding.
   */
  public static final class ContainerTypeFilter extends Message<ContainerTypeFilter, ContainerTypeFilter.ContainerTypeFilterBuilder> {
    public static final ProtoAdapter<ContainerTypeFilter> ADAPTER = new ContainerTypeFilterAdapter();

    /**
     * Decode presets this value, so input without tag 1 reads back as DEFAULT (number 0) rather
     * than null.
     */
    public static final ContainerType DEFAULT_CONTAINER_TYPE = ContainerType.DEFAULT;

    private static final long serialVersionUID = 0L;

    /**
     * 按容器类型搜索
     */
    public final ContainerType container_type;

    public ContainerTypeFilter(ContainerType container_type) {
      this(container_type, ByteString.EMPTY);
    }

    public ContainerTypeFilter(ContainerType container_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Stores the enum as given; null is allowed here and is handled by the null checks in encode
      // and encodedSize.
      this.container_type = container_type;
    }

    @Override
    public ContainerTypeFilterBuilder newBuilder() {
      ContainerTypeFilterBuilder builder = new ContainerTypeFilterBuilder();
      builder.container_type = container_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return ContainerTypeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class ContainerTypeFilterAdapter extends ProtoAdapter<ContainerTypeFilter> {
      ContainerTypeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ContainerTypeFilter.class);
      }

      @Override
      public ContainerTypeFilter decode(ProtoReader reader) throws IOException {
        ContainerTypeFilterBuilder builder = new ContainerTypeFilterBuilder();
        builder.container_type = DEFAULT_CONTAINER_TYPE;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.container_type = ContainerType.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // The number is widened to long to match the Long value the default branch would
                // store for a varint unknown field.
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
      public void encode(ProtoWriter writer, ContainerTypeFilter value) throws IOException {
        // The null check lets a builder-made message with no type encode to just its unknown
        // bytes. Decoded messages always carry a type, because decode presets DEFAULT.
        if (value.container_type != null) {
          ContainerType.ADAPTER.encodeWithTag(writer, 1, value.container_type);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(ContainerTypeFilter value) {
        int size = 0;
        // Adds the tag-1 enum size only when encode would write it, so the two methods agree for
        // null. For example, DOCS costs 2 bytes: one key byte and one value byte.
        size += value.container_type != null ? ContainerType.ADAPTER.encodedSizeWithTag(1, value.container_type) : 0;
        size += value.unknownFields().size();
        return size;
      }
    }

    /**
     * Wire numbers 0 to 2. getValue supplies the number that is written, and fromValue maps a
     * number read back to a constant.
     */
    public enum ContainerType implements WireEnum {
      DEFAULT(0),

      DOCS(1),

      WIKI(2);

      public static final ProtoAdapter<ContainerType> ADAPTER = ProtoAdapter.newEnumAdapter(ContainerType.class);

      private final int value;

      ContainerType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Any number outside 0 to 2, such as 3, returns null. The generated enum adapter turns that
       * null into the EnumConstantNotFoundException that ContainerTypeFilter's decode catches.
       */
      public static ContainerType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return DOCS;
          case 2: return WIKI;
          default: return null;
        }
      }
    }

    public static final class ContainerTypeFilterBuilder extends Message.Builder<ContainerTypeFilter, ContainerTypeFilterBuilder> {
      public ContainerType container_type;

      @Override
      public ContainerTypeFilter build() {
        return new ContainerTypeFilter(container_type, super.buildUnknownFields());
      }

      /**
       * Accepts null; build passes it through and encode then omits tag 1.
       */
      public ContainerTypeFilterBuilder setContainerType(ContainerType container_type) {
        this.container_type = container_type;
        return this;
      }
    }
  }

  /**
   * Repeated Doc.Type enum values at tag 1, coded with the enum adapter that Doc supplies.
   */
  public static final class ObjectTypeFilter extends Message<ObjectTypeFilter, ObjectTypeFilter.ObjectTypeFilterBuilder> {
    public static final ProtoAdapter<ObjectTypeFilter> ADAPTER = new ObjectTypeFilterAdapter();

    private static final long serialVersionUID = 0L;

    public final List<Doc.Type> object_types;

    public ObjectTypeFilter(List<Doc.Type> object_types) {
      this(object_types, ByteString.EMPTY);
    }

    public ObjectTypeFilter(List<Doc.Type> object_types, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Fixes the type list at construction; later changes go through newBuilder.
      this.object_types = Internal.immutableCopyOf("object_types", object_types);
    }

    @Override
    public ObjectTypeFilterBuilder newBuilder() {
      ObjectTypeFilterBuilder builder = new ObjectTypeFilterBuilder();
      builder.object_types = Internal.copyOf("object_types", object_types);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return ObjectTypeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class ObjectTypeFilterAdapter extends ProtoAdapter<ObjectTypeFilter> {
      ObjectTypeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ObjectTypeFilter.class);
      }

      @Override
      public ObjectTypeFilter decode(ProtoReader reader) throws IOException {
        ObjectTypeFilterBuilder builder = new ObjectTypeFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // Known numbers are appended to object_types. An unknown number is not added to
                // the list but is kept as a tag-1 varint unknown field. For input 1:x, 1:unknown,
                // 1:y the list holds two entries, and re-encoding writes the unknown number after
                // both of them.
                builder.object_types.add(Doc.Type.ADAPTER.decode(reader));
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
      public void encode(ProtoWriter writer, ObjectTypeFilter value) throws IOException {
        // Each list element is written through Doc.Type's adapter under tag 1, and then the
        // preserved unknown bytes are written.
        Doc.Type.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.object_types);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(ObjectTypeFilter value) {
        int size = 0;
        // Uses the same repeated Doc.Type adapter as encode, so the size counts every element and
        // matches the bytes written.
        size += Doc.Type.ADAPTER.asRepeated().encodedSizeWithTag(1, value.object_types);
        size += value.unknownFields().size();
        return size;
      }
    }

    public static final class ObjectTypeFilterBuilder extends Message.Builder<ObjectTypeFilter, ObjectTypeFilterBuilder> {
      public List<Doc.Type> object_types;

      public ObjectTypeFilterBuilder() {
        object_types = Internal.newMutableList();
      }

      @Override
      public ObjectTypeFilter build() {
        return new ObjectTypeFilter(object_types, super.buildUnknownFields());
      }

      /**
       * Checks the elements and keeps the caller's list, replacing the empty list the constructor
       * made.
       */
      public ObjectTypeFilterBuilder setObjectTypes(List<Doc.Type> object_types) {
        Internal.checkElementsNotNull(object_types);
        this.object_types = object_types;
        return this;
      }
    }
  }

  /**
   * One optional MatchType at tag 1; null means the field is omitted when encoding.
   */
  public static final class MatchTypeFilter extends Message<MatchTypeFilter, MatchTypeFilter.MatchTypeFilterBuilder> {
    public static final ProtoAdapter<MatchTypeFilter> ADAPTER = new MatchTypeFilterAdapter();

    /**
     * Decode presets this value, so input without tag 1 decodes to DEFAULT rather than null.
     */
    public static final MatchType DEFAULT_MATCH_TYPE = MatchType.DEFAULT;

    private static final long serialVersionUID = 0L;

    public final MatchType match_type;

    public MatchTypeFilter(MatchType match_type) {
      this(match_type, ByteString.EMPTY);
    }

    public MatchTypeFilter(MatchType match_type, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.match_type = match_type;
    }

    @Override
    public MatchTypeFilterBuilder newBuilder() {
      MatchTypeFilterBuilder builder = new MatchTypeFilterBuilder();
      builder.match_type = match_type;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return MatchTypeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class MatchTypeFilterAdapter extends ProtoAdapter<MatchTypeFilter> {
      MatchTypeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, MatchTypeFilter.class);
      }

      @Override
      public MatchTypeFilter decode(ProtoReader reader) throws IOException {
        MatchTypeFilterBuilder builder = new MatchTypeFilterBuilder();
        builder.match_type = DEFAULT_MATCH_TYPE;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.match_type = MatchType.ADAPTER.decode(reader);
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
      public void encode(ProtoWriter writer, MatchTypeFilter value) throws IOException {
        // Skipped when null. A decoded message always has at least DEFAULT here, so only
        // builder-made messages omit the field.
        if (value.match_type != null) {
          MatchType.ADAPTER.encodeWithTag(writer, 1, value.match_type);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(MatchTypeFilter value) {
        int size = 0;
        // Counts tag 1 only when match_type is non-null, mirroring the condition in encode.
        size += value.match_type != null ? MatchType.ADAPTER.encodedSizeWithTag(1, value.match_type) : 0;
        size += value.unknownFields().size();
        return size;
      }
    }

    /**
     * Wire numbers 0 to 3, mapped both ways by getValue and fromValue.
     */
    public enum MatchType implements WireEnum {
      DEFAULT(0),

      ONLY_TITLE(1),

      ONLY_COMMENT(2),

      TRANSLATE_EN_TO_CN(3);

      public static final ProtoAdapter<MatchType> ADAPTER = ProtoAdapter.newEnumAdapter(MatchType.class);

      private final int value;

      MatchType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null for 4 and above and for negative numbers, which makes the adapter reject them
       * during decode.
       */
      public static MatchType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return ONLY_TITLE;
          case 2: return ONLY_COMMENT;
          case 3: return TRANSLATE_EN_TO_CN;
          default: return null;
        }
      }
    }

    public static final class MatchTypeFilterBuilder extends Message.Builder<MatchTypeFilter, MatchTypeFilterBuilder> {
      public MatchType match_type;

      @Override
      public MatchTypeFilter build() {
        return new MatchTypeFilter(match_type, super.buildUnknownFields());
      }

      /**
       * Returns the builder for chaining; null is accepted and leads encode to omit tag 1.
       */
      public MatchTypeFilterBuilder setMatchType(MatchType match_type) {
        this.match_type = match_type;
        return this;
      }
    }
  }

  /**
   * A time-range choice at tag 1 plus two int64 bounds at tags 2 and 3. The code neither compares
   * the bounds with each other nor ties them to the chosen type, so any pair of longs is stored
   * and sent.
   */
  public static final class OpenTimeRangeFilter extends Message<OpenTimeRangeFilter, OpenTimeRangeFilter.OpenTimeRangeFilterBuilder> {
    public static final ProtoAdapter<OpenTimeRangeFilter> ADAPTER = new OpenTimeRangeFilterAdapter();

    public static final TimeRangeType DEFAULT_TIME_RANGE_TYPE = TimeRangeType.DEFAULT;

    /**
     * The start and end defaults of 0 are applied only by decode. A builder that never sets the
     * times builds null values, which encode then omits.
     */
    public static final Long DEFAULT_CUSTOMIZED_START_TIME = 0L;

    public static final Long DEFAULT_CUSTOMIZED_END_TIME = 0L;

    private static final long serialVersionUID = 0L;

    public final TimeRangeType time_range_type;

    public final Long customized_start_time;

    public final Long customized_end_time;

    /**
     * Passes the three values through unchanged together with empty unknown fields; null is
     * allowed for each.
     */
    public OpenTimeRangeFilter(TimeRangeType time_range_type, Long customized_start_time,
        Long customized_end_time) {
      this(time_range_type, customized_start_time, customized_end_time, ByteString.EMPTY);
    }

    public OpenTimeRangeFilter(TimeRangeType time_range_type, Long customized_start_time,
        Long customized_end_time, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.time_range_type = time_range_type;
      this.customized_start_time = customized_start_time;
      this.customized_end_time = customized_end_time;
    }

    @Override
    public OpenTimeRangeFilterBuilder newBuilder() {
      // Copies all three fields and the unknown bytes, so build on the returned builder reproduces
      // an equal message.
      OpenTimeRangeFilterBuilder builder = new OpenTimeRangeFilterBuilder();
      builder.time_range_type = time_range_type;
      builder.customized_start_time = customized_start_time;
      builder.customized_end_time = customized_end_time;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return OpenTimeRangeFilter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class OpenTimeRangeFilterAdapter extends ProtoAdapter<OpenTimeRangeFilter> {
      OpenTimeRangeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, OpenTimeRangeFilter.class);
      }

      @Override
      public OpenTimeRangeFilter decode(ProtoReader reader) throws IOException {
        // All three fields are preset before reading, so a decoded message never holds null. An
        // empty input gives DEFAULT, 0 and 0, and each tag present overwrites only its own field.
        OpenTimeRangeFilterBuilder builder = new OpenTimeRangeFilterBuilder();
        builder.time_range_type = DEFAULT_TIME_RANGE_TYPE;
        builder.customized_start_time = DEFAULT_CUSTOMIZED_START_TIME;
        builder.customized_end_time = DEFAULT_CUSTOMIZED_END_TIME;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                // An undefined range number is kept as an unknown tag-1 varint, and
                // time_range_type stays at its preset.
                builder.time_range_type = TimeRangeType.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // INT64 reads a plain varint, so a negative bound takes ten bytes on the wire while
            // small positive values take one or two.
            case 2: builder.customized_start_time = ProtoAdapter.INT64.decode(reader); break;
            case 3: builder.customized_end_time = ProtoAdapter.INT64.decode(reader); break;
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
      public void encode(ProtoWriter writer, OpenTimeRangeFilter value) throws IOException {
        // Each field is written only if it is non-null, in tag order 1, 2, 3, and then the unknown
        // bytes.
        if (value.time_range_type != null) {
          TimeRangeType.ADAPTER.encodeWithTag(writer, 1, value.time_range_type);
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
      public int encodedSize(OpenTimeRangeFilter value) {
        int size = 0;
        size += value.time_range_type != null ? TimeRangeType.ADAPTER.encodedSizeWithTag(1, value.time_range_type) : 0;
        // Each non-null field adds its key and varint. For example, a start time of 1 costs 2
        // bytes: a one-byte key for tag 2 and a one-byte value.
        size += value.customized_start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.customized_start_time) : 0;
        size += value.customized_end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.customized_end_time) : 0;
        size += value.unknownFields().size();
        return size;
      }
    }

    /**
     * Wire numbers 0 to 5. CUSTOMIZED is the one choice whose documented meaning points to the two
     * explicit time fields.
     */
    public enum TimeRangeType implements WireEnum {
      DEFAULT(0),

      LAST_ONE_DAY(1),

      LAST_ONE_WEEK(2),

      LAST_ONE_MONTH(3),

      LAST_THREE_MONTH(4),

      /**
       * customized_start_time & customized_end_time
       */
      CUSTOMIZED(5);

      /**
       * Adapter built from the enum class. Decode failures for numbers outside 0 to 5 arise when
       * fromValue returns null for them.
       */
      public static final ProtoAdapter<TimeRangeType> ADAPTER = ProtoAdapter.newEnumAdapter(TimeRangeType.class);

      private final int value;

      TimeRangeType(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Maps 0 to 5 onto the constants and returns null for anything else, including 6.
       */
      public static TimeRangeType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return LAST_ONE_DAY;
          case 2: return LAST_ONE_WEEK;
          case 3: return LAST_ONE_MONTH;
          case 4: return LAST_THREE_MONTH;
          case 5: return CUSTOMIZED;
          default: return null;
        }
      }
    }

    public static final class OpenTimeRangeFilterBuilder extends Message.Builder<OpenTimeRangeFilter, OpenTimeRangeFilterBuilder> {
      public TimeRangeType time_range_type;

      public Long customized_start_time;

      public Long customized_end_time;

      @Override
      public OpenTimeRangeFilter build() {
        // Builds with whatever has been set. No field is required, and nothing checks that the
        // custom times accompany CUSTOMIZED.
        return new OpenTimeRangeFilter(time_range_type, customized_start_time, customized_end_time, super.buildUnknownFields());
      }

      /**
       * The setters return the builder for chaining, and they can be called in any order.
       */
      public OpenTimeRangeFilterBuilder setCustomizedEndTime(Long customized_end_time) {
        this.customized_end_time = customized_end_time;
        return this;
      }

      public OpenTimeRangeFilterBuilder setCustomizedStartTime(Long customized_start_time) {
        this.customized_start_time = customized_start_time;
        return this;
      }

      public OpenTimeRangeFilterBuilder setTimeRangeType(TimeRangeType time_range_type) {
        this.time_range_type = time_range_type;
        return this;
      }
    }
  }

  /**
   * Picks one SortByField at tag 1 as the ordering; null means the field is not sent.
   */
  public static final class Sorter extends Message<Sorter, Sorter.SorterBuilder> {
    public static final ProtoAdapter<Sorter> ADAPTER = new SorterAdapter();

    /**
     * Decode presets this value, so a Sorter read from input that lacks tag 1 reports DEFAULT.
     */
    public static final SortByField DEFAULT_SORT_BY_FIELD = SortByField.DEFAULT;

    private static final long serialVersionUID = 0L;

    public final SortByField sort_by_field;

    public Sorter(SortByField sort_by_field) {
      this(sort_by_field, ByteString.EMPTY);
    }

    public Sorter(SortByField sort_by_field, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.sort_by_field = sort_by_field;
    }

    @Override
    public SorterBuilder newBuilder() {
      SorterBuilder builder = new SorterBuilder();
      builder.sort_by_field = sort_by_field;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return Sorter.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    private static final class SorterAdapter extends ProtoAdapter<Sorter> {
      SorterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, Sorter.class);
      }

      @Override
      public Sorter decode(ProtoReader reader) throws IOException {
        SorterBuilder builder = new SorterBuilder();
        builder.sort_by_field = DEFAULT_SORT_BY_FIELD;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              try {
                builder.sort_by_field = SortByField.ADAPTER.decode(reader);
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
      public void encode(ProtoWriter writer, Sorter value) throws IOException {
        // Writes tag 1 only when a field was chosen; a builder-made Sorter with no choice encodes
        // to its unknown bytes alone.
        if (value.sort_by_field != null) {
          SortByField.ADAPTER.encodeWithTag(writer, 1, value.sort_by_field);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(Sorter value) {
        int size = 0;
        // Mirrors the null check in encode. For example, EDIT_TIME adds 2 bytes: one key byte and
        // one value byte.
        size += value.sort_by_field != null ? SortByField.ADAPTER.encodedSizeWithTag(1, value.sort_by_field) : 0;
        size += value.unknownFields().size();
        return size;
      }
    }

    /**
     * Wire numbers 0 to 3, mapped both ways by getValue and fromValue.
     */
    public enum SortByField implements WireEnum {
      DEFAULT(0),

      OPEN_TIME(1),

      EDIT_TIME(2),

      CREATE_TIME(3);

      public static final ProtoAdapter<SortByField> ADAPTER = ProtoAdapter.newEnumAdapter(SortByField.class);

      private final int value;

      SortByField(int value) {
        this.value = value;
      }

      @Override
      public int getValue() {
        return value;
      }

      /**
       * Returns null for numbers outside 0 to 3, which the generated adapter reports as
       * EnumConstantNotFoundException and the decode above catches.
       */
      public static SortByField fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return OPEN_TIME;
          case 2: return EDIT_TIME;
          case 3: return CREATE_TIME;
          default: return null;
        }
      }
    }

    public static final class SorterBuilder extends Message.Builder<Sorter, SorterBuilder> {
      public SortByField sort_by_field;

      @Override
      public Sorter build() {
        return new Sorter(sort_by_field, super.buildUnknownFields());
      }

      /**
       * Accepts null and returns the builder for chaining; build then passes the value straight to
       * the Sorter constructor.
       */
      public SorterBuilder setSortByField(SortByField sort_by_field) {
        this.sort_by_field = sort_by_field;
        return this;
      }
    }
  }
}
