/*
 * One filter of a SearchAction or a NavigationAppPopup default. No caller reads its fields, so all
 * of them are carried as unknown fields.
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
 * Every field is kept as opaque bytes under its tag, so a filter passes through decode and encode
 * unchanged.
 */
public final class SearchActionFilter extends Message<SearchActionFilter, SearchActionFilter.Builder> {
  public static final ProtoAdapter<SearchActionFilter> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  /**
   * Any filter content travels only in unknownFields.
   */
  public SearchActionFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with this filter's bytes, so a copy made through it is identical.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code in hex, so the unknown field bytes never show up in
    // logs or string output.
    return SearchActionFilter.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class Builder extends Message.Builder<SearchActionFilter, Builder> {
    @Override
    public SearchActionFilter build() {
      return new SearchActionFilter(buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<SearchActionFilter> {
    Adapter() {
      // LENGTH_DELIMITED matches how a filter is framed when it is nested in a SearchAction.
      super(FieldEncoding.LENGTH_DELIMITED, SearchActionFilter.class);
    }

    @Override
    public int encodedSize(SearchActionFilter value) {
      // The stored bytes already include their tag keys, so their byte count is the full encoded
      // size.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchActionFilter value) throws IOException {
      // Writes the stored bytes verbatim, and this is what lets a decoded filter re-encode to the
      // same bytes.
      writer.writeBytes(value.unknownFields());
    }

    /** Every field is kept as an unknown field, so encode writes it back unchanged. */
    @Override
    public SearchActionFilter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessage so that the reader stops at this filter's length boundary.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // The raw adapter is chosen by the field's wire encoding, so any field type is consumed in
        // full before the next tag is read.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
