/*
 * Represents one search request as a protobuf message: the query text, a tab, a list of filters,
 * an app id and a flag for capsule recommendations. The nested adapter decodes bytes into a
 * builder, and build() turns that into an instance whose filter list is copied into an immutable
 * one; newBuilder goes the other way for edits. Decoding seeds every scalar field with its empty
 * default first, so a parsed message never has null scalars, while one built by hand may. Encoding
 * writes only the fields that are non-null. Unknown tags and unknown tab numbers are kept as
 * unknown fields.
 */
package com.bytedance.lark.pb.search.v2;

import com.bytedance.lark.pb.search.common.SearchTabName;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SearchAction extends Message<SearchAction, SearchAction.SearchActionBuilder> {
  public static final ProtoAdapter<SearchAction> ADAPTER = new SearchActionAdapter();

  /**
   * These default constants match the values decode seeds into the builder before it reads any
   * tags.
   */
  public static final SearchTabName DEFAULT_TAB = SearchTabName.UNKNOWN_TAB;

  public static final Boolean DEFAULT_CAPSULE_RECOMMEND_ENABLE = false;

  private static final long serialVersionUID = 0L;

  public final String query;

  public final SearchTabName tab;

  public final List<SearchActionFilter> filters;

  public final String app_id;

  public final Boolean capsule_recommend_enable;

  public SearchAction(String query, SearchTabName tab, List<SearchActionFilter> filters,
      String app_id, Boolean capsule_recommend_enable) {
    this(query, tab, filters, app_id, capsule_recommend_enable, ByteString.EMPTY);
  }

  public SearchAction(String query, SearchTabName tab, List<SearchActionFilter> filters,
      String app_id, Boolean capsule_recommend_enable, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query = query;
    this.tab = tab;
    // Only the list is copied; the other fields are immutable values and are stored as given.
    this.filters = Internal.immutableCopyOf("filters", filters);
    this.app_id = app_id;
    this.capsule_recommend_enable = capsule_recommend_enable;
  }

  @Override
  public SearchActionBuilder newBuilder() {
    SearchActionBuilder builder = new SearchActionBuilder();
    builder.query = query;
    builder.tab = tab;
    // The builder gets a mutable copy, so adding filters through it does not change this message.
    builder.filters = Internal.copyOf("filters", filters);
    builder.app_id = app_id;
    builder.capsule_recommend_enable = capsule_recommend_enable;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and the hex hash code, not the query or any other field.
    return SearchAction.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SearchActionBuilder extends Message.Builder<SearchAction, SearchActionBuilder> {
    public String query;

    public SearchTabName tab;

    public List<SearchActionFilter> filters;

    public String app_id;

    public Boolean capsule_recommend_enable;

    public SearchActionBuilder() {
      // Only filters gets an initial value. query, tab, app_id and capsule_recommend_enable stay
      // null until set, and build passes them through as they are.
      filters = Internal.newMutableList();
    }

    @Override
    public SearchAction build() {
      return new SearchAction(query, tab, filters, app_id, capsule_recommend_enable, super.buildUnknownFields());
    }

    public SearchActionBuilder setCapsuleRecommendEnable(Boolean capsule_recommend_enable) {
      this.capsule_recommend_enable = capsule_recommend_enable;
      return this;
    }

    public SearchActionBuilder setFilters(List<SearchActionFilter> filters) {
      // The elements are checked for nulls before the list is stored. The list itself is kept by
      // reference until build copies it, so later changes to it still show up in the built
      // message.
      Internal.checkElementsNotNull(filters);
      this.filters = filters;
      return this;
    }

    public SearchActionBuilder setTab(SearchTabName tab) {
      this.tab = tab;
      return this;
    }
  }

  private static final class SearchActionAdapter extends ProtoAdapter<SearchAction> {
    SearchActionAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchAction.class);
    }

    @Override
    public SearchAction decode(ProtoReader reader) throws IOException {
      SearchActionBuilder builder = new SearchActionBuilder();
      // These are the proto3 defaults: a field absent from the input decodes as "", UNKNOWN_TAB or
      // false instead of null.
      builder.query = "";
      builder.tab = SearchTabName.UNKNOWN_TAB;
      builder.app_id = "";
      builder.capsule_recommend_enable = false;
      long token = reader.beginMessage();
      // If a tag occurs more than once, a scalar field keeps the last value read, while filters
      // collects every occurrence in order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.query = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            try {
              // On an unrecognised number, tab keeps whatever it held before. That is UNKNOWN_TAB
              // unless an earlier tag 2 already set it.
              builder.tab = SearchTabName.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keep enum values this build doesn't know as unknown fields
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            // Each tag-3 field holds one encoded SearchActionFilter, which is appended to the
            // list.
            builder.filters.add(SearchActionFilter.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.app_id = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 5: {
            builder.capsule_recommend_enable = ProtoAdapter.BOOL.decode(reader);
            break;
          }
          default: {
            // Any other tag is read by its wire encoding and stored raw, so re-encoding writes it
            // back.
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
    public void encode(ProtoWriter writer, SearchAction value) throws IOException {
      // Null fields are skipped entirely. The defaults that decode sets are non-null, so a decoded
      // message writes all of its scalar fields back out, including empty ones.
      if (value.query != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query);
      }
      if (value.tab != null) {
        SearchTabName.ADAPTER.encodeWithTag(writer, 2, value.tab);
      }
      // The repeated adapter writes one tag-3 field per element, and nothing for an empty list.
      SearchActionFilter.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.filters);
      if (value.app_id != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.app_id);
      }
      if (value.capsule_recommend_enable != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.capsule_recommend_enable);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SearchAction value) {
      // Uses the same null checks as encode, so the computed size matches the bytes actually
      // written.
      return (value.query != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.query) : 0)
          + (value.tab != null ? SearchTabName.ADAPTER.encodedSizeWithTag(2, value.tab) : 0)
          + SearchActionFilter.ADAPTER.asRepeated().encodedSizeWithTag(3, value.filters)
          + (value.app_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.app_id) : 0)
          + (value.capsule_recommend_enable != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.capsule_recommend_enable) : 0)
          + value.unknownFields().size();
    }
  }
}
