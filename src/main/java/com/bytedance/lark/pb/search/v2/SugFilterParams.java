/*
 * Wire message carrying two repeated enum lists for suggestion filtering: raw_text of SugTextType
 * under tag 1 and rich_text of SugRichTextType under tag 2. It follows an immutable message,
 * builder and adapter pattern: build copies both lists into unmodifiable ones, and decode appends
 * each enum occurrence in wire order. Encode writes field 1, then field 2, then the saved unknown
 * bytes.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Both lists are non-null and unmodifiable once built; newBuilder hands out mutable copies.
 */
public final class SugFilterParams extends Message<SugFilterParams, SugFilterParams.SugFilterParamsBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SugFilterParams> ADAPTER = new SugFilterParamsAdapter();

  public final List<SugTextType> raw_text;

  public final List<SugRichTextType> rich_text;

  public SugFilterParams(List<SugTextType> raw_text, List<SugRichTextType> rich_text) {
    this(raw_text, rich_text, ByteString.EMPTY);
  }

  public SugFilterParams(List<SugTextType> raw_text, List<SugRichTextType> rich_text,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.raw_text = Internal.immutableCopyOf("raw_text", raw_text);
    this.rich_text = Internal.immutableCopyOf("rich_text", rich_text);
  }

  @Override
  public SugFilterParamsBuilder newBuilder() {
    SugFilterParamsBuilder builder = new SugFilterParamsBuilder();
    builder.rawText = Internal.copyOf("raw_text", raw_text);
    builder.richText = Internal.copyOf("rich_text", rich_text);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return SugFilterParams.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SugFilterParamsBuilder extends Message.Builder<SugFilterParams, SugFilterParamsBuilder> {
    public List<SugTextType> rawText;

    public List<SugRichTextType> richText;

    public SugFilterParamsBuilder() {
      // Lists start empty and mutable so decode can add to them directly.
      rawText = Internal.newMutableList();
      richText = Internal.newMutableList();
    }

    @Override
    public SugFilterParams build() {
      return new SugFilterParams(rawText, richText, super.buildUnknownFields());
    }
  }

  private static final class SugFilterParamsAdapter extends ProtoAdapter<SugFilterParams> {
    SugFilterParamsAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SugFilterParams.class);
    }

    @Override
    public SugFilterParams decode(ProtoReader reader) throws IOException {
      SugFilterParamsBuilder builder = new SugFilterParamsBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch(tag) {
          // A number SugTextType does not know, such as 7, is left out of rawText and kept as an
          // unknown varint under tag 1. On re-encode it is written after all known entries, so its
          // position among them is lost.
          case 1: {
            try {
              builder.rawText.add(SugTextType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // rich_text handles unknown numbers the same way under tag 2.
          case 2: {
            try {
              builder.richText.add(SugRichTextType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SugFilterParams value) throws IOException {
      // Each enum is written as its own tagged varint; rawText [SugFaqType, SugTextUnknownType]
      // encodes to four bytes: 08 01 08 00.
      SugTextType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.raw_text);
      SugRichTextType.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rich_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SugFilterParams value) {
      // Must match encode; for the example above it adds 4 plus the size of any unknown bytes.
      return SugTextType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.raw_text)
          + SugRichTextType.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rich_text)
          + value.unknownFields().size();
    }
  }
}
