/*
 * Document record; only its Type enum is read, so the record's fields are carried as unknown fields.
 * Type numbers are this build's own.
 */
package com.bytedance.lark.pb.basic.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

/**
 * Keeps a Doc as nothing but its raw field bytes: decode copies each tagged field into the
 * builder's unknown fields, encode writes those bytes back, and encodedSize reports their length,
 * so a decoded record re-encodes with the same fields in the same order. newBuilder seeds a
 * Builder with the same bytes, and build wraps whatever the builder holds in a new Doc.
 */
public final class Doc extends Message<Doc, Doc.Builder> {
  public static final ProtoAdapter<Doc> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public Doc(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and hash code, never the field bytes.
    return Doc.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public enum Type implements WireEnum {
    DOC(1),
    SHEET(2),
    RENVILIX(3),
    MINDNOTE(4),
    FILE(5),
    SLIDES(6),
    DOCX(7),
    FOLDER(8),
    SHORTCUT(9);

    public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
    public static Type fromValue(int value) {
      // Linear search over the constants; fromValue(7) gives DOCX, while 0 or 10 gives null
      // because no constant carries either number.
      for (Type e : values()) {
        if (e.value == value) return e;
      }
      return null;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public static final class Builder extends Message.Builder<Doc, Builder> {
    @Override
    public Doc build() {
      return new Doc(buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<Doc> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Doc.class);
    }

    @Override
    public int encodedSize(Doc value) {
      // Must equal what encode writes, since an enclosing writer uses this size as the length
      // prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Doc value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    /** Every field is kept as an unknown field, so encode writes it back unchanged. */
    @Override
    public Doc decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must go back to endMessage, which checks that the reader stopped exactly at this
      // message's end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // Reading the encoding first tells rawProtoAdapter whether to take a varint, a fixed-width
        // or a length-delimited value.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
