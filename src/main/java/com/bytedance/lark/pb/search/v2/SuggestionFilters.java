/*
 * Wire message with no declared fields: decode stores every incoming field as unknown bytes, and
 * encode writes those bytes back, so its contents pass through unchanged. newBuilder carries the
 * saved bytes into a builder, and build wraps whatever unknown fields the builder holds.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * An instance made with the no-argument constructor holds an empty ByteString and encodes to zero
 * bytes.
 */
public final class SuggestionFilters extends Message<SuggestionFilters, SuggestionFilters.SuggestionFiltersBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SuggestionFilters> ADAPTER = new SuggestionFiltersAdapter();

  public SuggestionFilters() {
    this(ByteString.EMPTY);
  }

  public SuggestionFilters(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public SuggestionFiltersBuilder newBuilder() {
    SuggestionFiltersBuilder builder = new SuggestionFiltersBuilder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SuggestionFilters.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SuggestionFiltersBuilder extends Message.Builder<SuggestionFilters, SuggestionFiltersBuilder> {
    @Override
    public SuggestionFilters build() {
      return new SuggestionFilters(super.buildUnknownFields());
    }
  }

  private static final class SuggestionFiltersAdapter extends ProtoAdapter<SuggestionFilters> {
    SuggestionFiltersAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SuggestionFilters.class);
    }

    @Override
    public SuggestionFilters decode(ProtoReader reader) throws IOException {
      SuggestionFiltersBuilder builder = new SuggestionFiltersBuilder();
      long token = reader.beginMessage();
      // Every tag goes to unknown fields since none is known here; the loop ends when nextTag
      // returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SuggestionFilters value) throws IOException {
      // encodedSize returns the same byte count, which keeps the length prefix written by an
      // enclosing message correct.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SuggestionFilters value) {
      return value.unknownFields().size();
    }
  }
}
