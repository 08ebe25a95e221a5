/*
 * Chat user record with its Type enum and the ChatterCustomStatus entry. No caller reads their
 * fields, so both carry all fields as unknown fields.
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
 * Declares no fields, so every decoded field travels in unknownFields and a decode then encode
 * round trip keeps the bytes.
 */
public final class Chatter extends Message<Chatter, Chatter.Builder> {
  public static final ProtoAdapter<Chatter> ADAPTER = new Adapter();

  private static final long serialVersionUID = 0L;

  public Chatter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * The builder gets this message's unknown fields, so building it unchanged gives a message with
   * the same bytes.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, not the field bytes.
    return Chatter.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public enum Type implements WireEnum {
    UNKNOWN(0);

    /**
     * Encodes a constant as its getValue() number.
     */
    public static final ProtoAdapter<Type> ADAPTER = ProtoAdapter.newEnumAdapter(Type.class);

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /** Null for an unknown number; the adapter then throws EnumConstantNotFoundException. */
    public static Type fromValue(int value) {
      // Scans the constants. With UNKNOWN(0) alone, fromValue(0) gives UNKNOWN and fromValue(3)
      // gives null.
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

  /**
   * A nested message built the same way as Chatter, with every field kept as unknown bytes.
   */
  public static final class ChatterCustomStatus extends Message<ChatterCustomStatus, ChatterCustomStatus.Builder> {
    public static final ProtoAdapter<ChatterCustomStatus> ADAPTER = new Adapter();

    private static final long serialVersionUID = 0L;

    public ChatterCustomStatus(ByteString unknownFields) {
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
      return ChatterCustomStatus.class.getName() + "@" + Integer.toHexString(hashCode());
    }

    public static final class Builder extends Message.Builder<ChatterCustomStatus, Builder> {
      @Override
      public ChatterCustomStatus build() {
        return new ChatterCustomStatus(buildUnknownFields());
      }
    }

    private static final class Adapter extends ProtoAdapter<ChatterCustomStatus> {
      Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, ChatterCustomStatus.class);
      }

      @Override
      public int encodedSize(ChatterCustomStatus value) {
        // Equals the stored byte count, which is exactly what encode writes, so a writer that
        // length-prefixes a nested message gets the right length.
        return value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ChatterCustomStatus value) throws IOException {
        // These bytes already hold each field's tag and value.
        writer.writeBytes(value.unknownFields());
      }

      /** Every field is kept as an unknown field, so encode writes it back unchanged. */
      @Override
      public ChatterCustomStatus decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage must go back to endMessage so the reader stops at this
        // message's end.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message's fields are used up.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          // The wire type's raw adapter reads the value, so a field with tag 2 and varint 5 is
          // kept as (2, VARINT, 5) and written back the same way.
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
        }
        reader.endMessage(token);
        return builder.build();
      }
    }
  }

  /**
   * Builds a Chatter from the unknown field bytes gathered by decode or newBuilder.
   */
  public static final class Builder extends Message.Builder<Chatter, Builder> {
    @Override
    public Chatter build() {
      return new Chatter(buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<Chatter> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, Chatter.class);
    }

    @Override
    public int encodedSize(Chatter value) {
      // Same sizing rule as ChatterCustomStatus: the kept byte count.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Chatter value) throws IOException {
      // Writes the kept fields back unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /** Every field is kept as an unknown field, so encode writes it back unchanged. */
    @Override
    public Chatter decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads fields until nextTag gives -1, keeping each under its tag and wire type.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }
  }
}
