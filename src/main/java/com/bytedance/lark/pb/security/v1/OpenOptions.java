/*
 * Describes how a file is to be opened, using nine nullable values serialised with Wire as
 * protobuf tags 1 to 9: six boolean flags, a numeric fd, and load-only and selfhelp-mode booleans.
 * Builder gathers the values and build passes them straight through, while newBuilder copies them
 * back out for edits. Adapter's encode writes only non-null fields. Its decode starts every field
 * at false or 0 before reading, so a decoded instance never holds null. OpenRequest embeds this
 * message as its tag-2 field.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

public final class OpenOptions extends Message<OpenOptions, OpenOptions.Builder> {
  public static final ProtoAdapter<OpenOptions> ADAPTER = new Adapter();

  /**
   * The DEFAULT_ constants hold the same false and 0 values that decode assigns. Decode writes
   * literals rather than reading these constants, so changing a constant does not change decoding.
   */
  public static final Boolean DEFAULT_READ = false;

  public static final Boolean DEFAULT_WRITE = false;

  public static final Boolean DEFAULT_CREATE = false;

  public static final Boolean DEFAULT_CREATE_NEW = false;

  public static final Boolean DEFAULT_APPEND = false;

  public static final Boolean DEFAULT_TRUNCATE = false;

  public static final Long DEFAULT_FD = 0L;

  public static final Boolean DEFAULT_LOAD_ONLY = false;

  public static final Boolean DEFAULT_SELFHELP_MODE = false;

  private static final long serialVersionUID = 0L;

  /**
   * Null means the field was never set and is not encoded; after decoding, a missing field reads
   * as false instead.
   */
  public final Boolean read;

  public final Boolean write;

  public final Boolean create;

  public final Boolean create_new;

  public final Boolean append;

  public final Boolean truncate;

  /**
   * Written as a protobuf int64 varint, so a negative value takes 10 data bytes plus the tag byte.
   */
  public final Long fd;

  public final Boolean load_only;

  public final Boolean selfhelp_mode;

  public OpenOptions(Boolean read, Boolean write, Boolean create, Boolean create_new,
      Boolean append, Boolean truncate, Long fd, Boolean load_only, Boolean selfhelp_mode) {
    this(read, write, create, create_new, append, truncate, fd, load_only, selfhelp_mode, ByteString.EMPTY);
  }

  public OpenOptions(Boolean read, Boolean write, Boolean create, Boolean create_new,
      Boolean append, Boolean truncate, Long fd, Boolean load_only, Boolean selfhelp_mode,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.read = read;
    this.write = write;
    this.create = create;
    this.create_new = create_new;
    this.append = append;
    this.truncate = truncate;
    this.fd = fd;
    this.load_only = load_only;
    this.selfhelp_mode = selfhelp_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.read = read;
    builder.write = write;
    builder.create = create;
    builder.createNew = create_new;
    builder.append = append;
    builder.truncate = truncate;
    builder.fd = fd;
    builder.loadOnly = load_only;
    builder.selfhelpMode = selfhelp_mode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return OpenOptions.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  /**
   * Setters exist for only six fields; createNew, append and fd are set by assigning the public
   * fields directly.
   */
  public static final class Builder extends Message.Builder<OpenOptions, Builder> {
    public Boolean read;

    public Boolean write;

    public Boolean create;

    public Boolean createNew;

    public Boolean append;

    public Boolean truncate;

    public Long fd;

    public Boolean loadOnly;

    public Boolean selfhelpMode;

    public Builder setRead(Boolean read) {
      this.read = read;
      return this;
    }

    public Builder setWrite(Boolean write) {
      this.write = write;
      return this;
    }

    public Builder setCreate(Boolean create) {
      this.create = create;
      return this;
    }

    public Builder setTruncate(Boolean truncate) {
      this.truncate = truncate;
      return this;
    }

    public Builder setLoadOnly(Boolean loadOnly) {
      this.loadOnly = loadOnly;
      return this;
    }

    public Builder setSelfhelpMode(Boolean selfhelpMode) {
      this.selfhelpMode = selfhelpMode;
      return this;
    }

    @Override
    public OpenOptions build() {
      // No field is required, so an all-null builder yields a message that encodes to nothing but
      // its unknown fields.
      return new OpenOptions(read, write, create, createNew, append, truncate, fd, loadOnly, selfhelpMode, super.buildUnknownFields());
    }
  }

  private static final class Adapter extends ProtoAdapter<OpenOptions> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, OpenOptions.class);
    }

    @Override
    public int encodedSize(OpenOptions value) {
      // Each non-null boolean costs 2 bytes, a 1-byte tag key and a 1-byte value, whether it is
      // true or false. For example, read=true with fd=3 gives 2 + 2 = 4 bytes.
      return (value.read != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.read) : 0)+(value.write != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.write) : 0)+(value.create != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.create) : 0)+(value.create_new != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.create_new) : 0)+(value.append != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.append) : 0)+(value.truncate != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.truncate) : 0)+(value.fd != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.fd) : 0)+(value.load_only != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.load_only) : 0)+(value.selfhelp_mode != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.selfhelp_mode) : 0)+value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OpenOptions value) throws IOException {
      // An explicit false or 0 is still written, because only null is skipped. This keeps a set
      // false apart from an unset field on the wire, though decode turns both into false.
      if (value.read != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.read);
      }
      if (value.write != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.write);
      }
      if (value.create != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.create);
      }
      if (value.create_new != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.create_new);
      }
      if (value.append != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.append);
      }
      if (value.truncate != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.truncate);
      }
      if (value.fd != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.fd);
      }
      if (value.load_only != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.load_only);
      }
      if (value.selfhelp_mode != null) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.selfhelp_mode);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OpenOptions decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // These defaults make absent tags read as false or 0, so code using a decoded instance can
      // unbox every field without null checks.
      builder.read = false;
      builder.write = false;
      builder.create = false;
      builder.createNew = false;
      builder.append = false;
      builder.truncate = false;
      builder.fd = 0L;
      builder.loadOnly = false;
      builder.selfhelpMode = false;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.read = ProtoAdapter.BOOL.decode(reader); break;
          case 2: builder.write = ProtoAdapter.BOOL.decode(reader); break;
          case 3: builder.create = ProtoAdapter.BOOL.decode(reader); break;
          case 4: builder.createNew = ProtoAdapter.BOOL.decode(reader); break;
          case 5: builder.append = ProtoAdapter.BOOL.decode(reader); break;
          case 6: builder.truncate = ProtoAdapter.BOOL.decode(reader); break;
          case 7: builder.fd = ProtoAdapter.INT64.decode(reader); break;
          case 8: builder.loadOnly = ProtoAdapter.BOOL.decode(reader); break;
          case 9: builder.selfhelpMode = ProtoAdapter.BOOL.decode(reader); break;
          default: {
            // Tags beyond 9 are kept as unknown fields, and encode writes them back after the
            // known ones.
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
