/*
 * Holds one value of a tagged union used in expression evaluation. The value is a string, a
 * double, a 64-bit integer, a boolean, a nested array, a miss marker carrying an identifier, or a
 * null marker, and at most one of them is set. The nested ArrayValue, MissValue and NullValue
 * types each pair with a builder and a private ProtoAdapter, and so does ExprValue itself; the
 * adapters compute the size of the protobuf wire form, write it and read it. Decoding always goes
 * through a builder, whose setters clear every other alternative, so a later field on the wire
 * replaces an earlier one. ArrayValue calls back into ExprValue.ADAPTER for its elements, so
 * values can nest to any depth.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.Debug;

import com.google.protobuf.FieldOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class ExprValue extends Message<ExprValue, ExprValue.ExprValueBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Shared codec for this type; ArrayValue uses it for its elements and the request's parameter
   * map uses it for its values, so a change to the field layout here affects both.
   */
  public static final ProtoAdapter<ExprValue> ADAPTER = new ExprValueAdapter();

  /**
   * Seven per-field option constants, each holding an empty Debug option; they have the same
   * content and differ only in the field they are named after.
   */
  public static final FieldOptions FIELD_OPTIONS_STRING_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_DOUBLE_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_LONG_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_BOOL_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_ARRAY_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_MISS_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  public static final FieldOptions FIELD_OPTIONS_NULL_VALUE = new FieldOptions.Builder()
      .debug(new Debug.Builder()
      .build())
      .build();

  /**
   * Zero values for the scalar alternatives; the decoder seeds the builder with the same values
   * before reading any field.
   */
  public static final Double DEFAULT_DOUBLE_VALUE = 0.0d;

  public static final Long DEFAULT_LONG_VALUE = 0L;

  public static final Boolean DEFAULT_BOOL_VALUE = false;

  /**
   * The seven alternatives below form a one-of: the constructor rejects any combination with more
   * than one non-null field.
   */
  public final String string_value;

  public final Double double_value;

  public final Long long_value;

  public final Boolean bool_value;

  public final ExprValue.ArrayValue array_value;

  public final ExprValue.MissValue miss_value;

  public final ExprValue.NullValue null_value;

  public ExprValue(String string_value, Double double_value, Long long_value, Boolean bool_value,
      ExprValue.ArrayValue array_value, ExprValue.MissValue miss_value,
      ExprValue.NullValue null_value) {
    this(string_value, double_value, long_value, bool_value, array_value, miss_value, null_value, ByteString.EMPTY);
  }

  public ExprValue(String string_value, Double double_value, Long long_value, Boolean bool_value,
      ExprValue.ArrayValue array_value, ExprValue.MissValue miss_value,
      ExprValue.NullValue null_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Counts the non-null arguments, e.g. a string "a" together with a long 5 gives 2 and throws,
    // while passing all nulls gives 0 and builds a value with no alternative set.
    if (Internal.countNonNull(string_value, double_value, long_value, bool_value, array_value, miss_value, null_value) > 1) {
      throw new IllegalArgumentException("at most one of string_value, double_value, long_value, bool_value, array_value, miss_value, null_value may be non-null");
    }
    this.string_value = string_value;
    this.double_value = double_value;
    this.long_value = long_value;
    this.bool_value = bool_value;
    this.array_value = array_value;
    this.miss_value = miss_value;
    this.null_value = null_value;
  }

  /**
   * Copies the fields directly instead of calling the clearing setters, so the builder starts with
   * the same single alternative (or none), and build recreates an equal message.
   */
  @Override
  public ExprValueBuilder newBuilder() {
    ExprValueBuilder builder = new ExprValueBuilder();
    builder.stringValue = string_value;
    builder.doubleValue = double_value;
    builder.longValue = long_value;
    builder.boolValue = bool_value;
    builder.arrayValue = array_value;
    builder.missValue = miss_value;
    builder.nullValue = null_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Shows only the class name and the hex hash code, never field contents, so the value does not
    // appear in logs.
    return ExprValue.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * Ordered list of nested ExprValue elements, carried as field 5 of the outer value.
   */
  public static final class ArrayValue extends Message<ExprValue.ArrayValue, ExprValue.ArrayValue.ArrayValueBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ExprValue.ArrayValue> ADAPTER = new ArrayValueAdapter();

    public static final FieldOptions FIELD_OPTIONS_VALUE = new FieldOptions.Builder()
        .debug(new Debug.Builder()
        .build())
        .build();

    public final List<ExprValue> value;

    public ArrayValue(List<ExprValue> value) {
      this(value, ByteString.EMPTY);
    }

    public ArrayValue(List<ExprValue> value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Keeps an unmodifiable copy, so later edits to the caller's list or to the builder's list
      // do not change this message.
      this.value = Internal.immutableCopyOf("value", value);
    }

    @Override
    public ExprValue.ArrayValue.ArrayValueBuilder newBuilder() {
      ExprValue.ArrayValue.ArrayValueBuilder builder = new ExprValue.ArrayValue.ArrayValueBuilder();
      // Hands the builder a mutable copy, so adding elements through the builder leaves this
      // message untouched.
      builder.value = Internal.copyOf("value", value);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return ArrayValue.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class ArrayValueBuilder extends Message.Builder<ExprValue.ArrayValue, ExprValue.ArrayValue.ArrayValueBuilder> {
      /**
       * Starts as an empty mutable list because decode appends each element straight into it.
       */
      public List<ExprValue> value;

      public ArrayValueBuilder() {
        value = Internal.newMutableList();
      }

      @Override
      public ExprValue.ArrayValue build() {
        return new ExprValue.ArrayValue(value, super.buildUnknownFields());
      }

      /**
       * Checks that no element is null, then keeps the caller's list itself, so edits the caller
       * makes before build are still picked up.
       */
      public ExprValue.ArrayValue.ArrayValueBuilder setValue(List<ExprValue> value) {
        Internal.checkElementsNotNull(value);
        this.value = value;
        return this;
      }
    }

    private static final class ArrayValueAdapter extends ProtoAdapter<ExprValue.ArrayValue> {
      ArrayValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExprValue.ArrayValue.class);
      }

      @Override
      public int encodedSize(ExprValue.ArrayValue value) {
        // Each element is written as its own tag-1 length-delimited record; an empty list adds 0
        // bytes, so an empty array encodes only its unknown fields.
        return ((0 + ExprValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.value)) + value.unknownFields().size());
      }

      @Override
      public void encode(ProtoWriter writer, ExprValue.ArrayValue value) throws IOException {
        ExprValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExprValue.ArrayValue decode(ProtoReader reader) throws IOException {
        ExprValue.ArrayValue.ArrayValueBuilder builder = new ExprValue.ArrayValue.ArrayValueBuilder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this nested message, whose bounds were fixed by
        // beginMessage; repeated elements arrive as separate tag-1 records and are appended in
        // wire order.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.value.add(ExprValue.ADAPTER.decode(reader));
              break;
            }
            // Unrecognised tags are read in their raw encoding and kept as unknown fields, so
            // encode writes them back out unchanged.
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
  }

  /**
   * Marker value that carries only an identifier string, which its builder treats as required.
   */
  public static final class MissValue extends Message<ExprValue.MissValue, ExprValue.MissValue.MissValueBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ExprValue.MissValue> ADAPTER = new MissValueAdapter();

    public static final FieldOptions FIELD_OPTIONS_IDENTIFIER = new FieldOptions.Builder()
        .debug(new Debug.Builder()
        .build())
        .build();

    public final String identifier;

    public MissValue(String identifier) {
      this(identifier, ByteString.EMPTY);
    }

    public MissValue(String identifier, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.identifier = identifier;
    }

    @Override
    public ExprValue.MissValue.MissValueBuilder newBuilder() {
      ExprValue.MissValue.MissValueBuilder builder = new ExprValue.MissValue.MissValueBuilder();
      builder.identifier = identifier;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return MissValue.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class MissValueBuilder extends Message.Builder<ExprValue.MissValue, ExprValue.MissValue.MissValueBuilder> {
      public String identifier;

      @Override
      public ExprValue.MissValue build() {
        // A builder with no identifier cannot produce a MissValue; the decoder avoids this by
        // seeding an empty string.
        if (identifier == null) {
          throw Internal.missingRequiredFields(identifier, "identifier");
        }
        return new ExprValue.MissValue(identifier, super.buildUnknownFields());
      }
    }

    private static final class MissValueAdapter extends ProtoAdapter<ExprValue.MissValue> {
      MissValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExprValue.MissValue.class);
      }

      @Override
      public int encodedSize(ExprValue.MissValue value) {
        // The identifier is always written as tag 1, even when it is empty, because build never
        // lets it be null.
        return ((0 + ProtoAdapter.STRING.encodedSizeWithTag(1, value.identifier)) + value.unknownFields().size());
      }

      @Override
      public void encode(ProtoWriter writer, ExprValue.MissValue value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.identifier);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExprValue.MissValue decode(ProtoReader reader) throws IOException {
        ExprValue.MissValue.MissValueBuilder builder = new ExprValue.MissValue.MissValueBuilder();
        // Seeding "" means that a message with no tag 1 still passes the required check in build
        // and decodes with an empty identifier.
        builder.identifier = "";
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.identifier = ProtoAdapter.STRING.decode(reader);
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
  }

  /**
   * Marker with no declared fields; its presence in field 7 of the outer value is the value
   * itself.
   */
  public static final class NullValue extends Message<ExprValue.NullValue, ExprValue.NullValue.NullValueBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ExprValue.NullValue> ADAPTER = new NullValueAdapter();

    public NullValue() {
      this(ByteString.EMPTY);
    }

    public NullValue(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public ExprValue.NullValue.NullValueBuilder newBuilder() {
      ExprValue.NullValue.NullValueBuilder builder = new ExprValue.NullValue.NullValueBuilder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return NullValue.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class NullValueBuilder extends Message.Builder<ExprValue.NullValue, ExprValue.NullValue.NullValueBuilder> {
      @Override
      public ExprValue.NullValue build() {
        return new ExprValue.NullValue(super.buildUnknownFields());
      }
    }

    private static final class NullValueAdapter extends ProtoAdapter<ExprValue.NullValue> {
      NullValueAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ExprValue.NullValue.class);
      }

      @Override
      public int encodedSize(ExprValue.NullValue value) {
        // Only preserved unknown bytes are counted, so a freshly built instance has an encoded
        // size of 0 and is written as a tag followed by length 0.
        return (0 + value.unknownFields().size());
      }

      @Override
      public void encode(ProtoWriter writer, ExprValue.NullValue value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExprValue.NullValue decode(ProtoReader reader) throws IOException {
        ExprValue.NullValue.NullValueBuilder builder = new ExprValue.NullValue.NullValueBuilder();
        long token = reader.beginMessage();
        // Every field is kept as an unknown field.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
        }
        reader.endMessage(token);
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder for the one-of. Its fields are public, and assigning them directly skips the
   * clearing done by the setters, so build can then throw from the constructor's one-of check.
   */
  public static final class ExprValueBuilder extends Message.Builder<ExprValue, ExprValueBuilder> {
    public String stringValue;

    public Double doubleValue;

    public Long longValue;

    public Boolean boolValue;

    public ArrayValue arrayValue;

    public MissValue missValue;

    public NullValue nullValue;

    public ExprValueBuilder() {
    }

    /**
     * Each setter stores its own alternative and nulls the other six; passing null therefore
     * clears every alternative.
     */
    public ExprValueBuilder setStringValue(String stringValue) {
      this.stringValue = stringValue;
      this.doubleValue = null;
      this.longValue = null;
      this.boolValue = null;
      this.arrayValue = null;
      this.missValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setDoubleValue(Double doubleValue) {
      this.doubleValue = doubleValue;
      this.stringValue = null;
      this.longValue = null;
      this.boolValue = null;
      this.arrayValue = null;
      this.missValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setLongValue(Long longValue) {
      this.longValue = longValue;
      this.stringValue = null;
      this.doubleValue = null;
      this.boolValue = null;
      this.arrayValue = null;
      this.missValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setBoolValue(Boolean boolValue) {
      this.boolValue = boolValue;
      this.stringValue = null;
      this.doubleValue = null;
      this.longValue = null;
      this.arrayValue = null;
      this.missValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setArrayValue(ArrayValue arrayValue) {
      this.arrayValue = arrayValue;
      this.stringValue = null;
      this.doubleValue = null;
      this.longValue = null;
      this.boolValue = null;
      this.missValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setMissValue(MissValue missValue) {
      this.missValue = missValue;
      this.stringValue = null;
      this.doubleValue = null;
      this.longValue = null;
      this.boolValue = null;
      this.arrayValue = null;
      this.nullValue = null;
      return this;
    }

    public ExprValueBuilder setNullValue(NullValue nullValue) {
      this.nullValue = nullValue;
      this.stringValue = null;
      this.doubleValue = null;
      this.longValue = null;
      this.boolValue = null;
      this.arrayValue = null;
      this.missValue = null;
      return this;
    }

    @Override
    public ExprValue build() {
      // Delegates the one-of check to the constructor, so an inconsistent builder fails here with
      // IllegalArgumentException.
      return new ExprValue(stringValue, doubleValue, longValue, boolValue, arrayValue, missValue, nullValue, super.buildUnknownFields());
    }
  }

  private static final class ExprValueAdapter extends ProtoAdapter<ExprValue> {
    ExprValueAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ExprValue.class);
    }

    @Override
    public int encodedSize(ExprValue value) {
      // Adds only the non-null alternatives plus the unknown bytes. For example, a long of 5 costs
      // one tag byte (field 3, varint) plus one value byte, which is 2, and a double costs 1 + 8 =
      // 9.
      return ((((((((0 + (value.string_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.string_value) : 0)) + (value.double_value != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.double_value) : 0)) + (value.long_value != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.long_value) : 0)) + (value.bool_value != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.bool_value) : 0)) + (value.array_value != null ? ExprValue.ArrayValue.ADAPTER.encodedSizeWithTag(5, value.array_value) : 0)) + (value.miss_value != null ? ExprValue.MissValue.ADAPTER.encodedSizeWithTag(6, value.miss_value) : 0)) + (value.null_value != null ? ExprValue.NullValue.ADAPTER.encodedSizeWithTag(7, value.null_value) : 0)) + value.unknownFields().size());
    }

    @Override
    public void encode(ProtoWriter writer, ExprValue value) throws IOException {
      // Writes whichever alternative is set, in tag order; the size computed above must match
      // these writes exactly.
      if (value.string_value != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.string_value);
      }
      if (value.double_value != null) {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.double_value);
      }
      if (value.long_value != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.long_value);
      }
      if (value.bool_value != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.bool_value);
      }
      if (value.array_value != null) {
        ExprValue.ArrayValue.ADAPTER.encodeWithTag(writer, 5, value.array_value);
      }
      if (value.miss_value != null) {
        ExprValue.MissValue.ADAPTER.encodeWithTag(writer, 6, value.miss_value);
      }
      if (value.null_value != null) {
        ExprValue.NullValue.ADAPTER.encodeWithTag(writer, 7, value.null_value);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExprValue decode(ProtoReader reader) throws IOException {
      ExprValueBuilder builder = new ExprValueBuilder();
      // Each seeding call clears the previous one, so only the last default, bool false, survives;
      // a message that contains no alternative field therefore decodes with bool_value set to
      // false.
      builder.setStringValue("");
      builder.setDoubleValue(0.0d);
      builder.setLongValue(0L);
      builder.setBoolValue(false);
      long token = reader.beginMessage();
      // Because every setter clears the others, when several alternative tags appear the last one
      // read wins, e.g. tag 1 followed by tag 3 yields only long_value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.setStringValue(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            builder.setDoubleValue(ProtoAdapter.DOUBLE.decode(reader));
            break;
          }
          case 3: {
            builder.setLongValue(ProtoAdapter.INT64.decode(reader));
            break;
          }
          case 4: {
            builder.setBoolValue(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 5: {
            builder.setArrayValue(ExprValue.ArrayValue.ADAPTER.decode(reader));
            break;
          }
          case 6: {
            builder.setMissValue(ExprValue.MissValue.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.setNullValue(ExprValue.NullValue.ADAPTER.decode(reader));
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
}
