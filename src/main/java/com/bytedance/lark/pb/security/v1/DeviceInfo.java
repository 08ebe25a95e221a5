/*
 * Describes a device by ownership, status and certification level, each an enum with its own wire
 * number, and converts it to and from protobuf bytes. The adapter's encode writes each non-null
 * enum under tags 1 to 3 and then the preserved unknown bytes, while decode fills a
 * DeviceInfoBuilder tag by tag and calls build. newBuilder and build move the same three fields
 * and the unknown bytes between message and builder.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import java.io.IOException;

import okio.ByteString;

public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.DeviceInfoBuilder> {
  /**
   * Single codec for this class. encodedSize and encode must use the same tags and null checks, or
   * a length computed for a nested DeviceInfo will not match the bytes written.
   */
  public static final ProtoAdapter<DeviceInfo> ADAPTER = new DeviceInfoAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Holds a message option whose value is true; nothing in this class reads it.
   */
  public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder().message_options(new OptionsExt.OptionsBuilder().value(Boolean.TRUE).build()).build();

  /**
   * These defaults match the constants decode seeds, so a decoded message that lacks a tag reads
   * back with that field at its UNKNOWN value instead of null.
   */
  public static final Ownership DEFAULT_OWNERSHIP = Ownership.OWNERSHIP_UNKNOWN;

  public static final Status DEFAULT_STATUS = Status.STATUS_UNKNOWN;

  public static final CertificationLevel DEFAULT_CERTIFICATION_LEVEL = CertificationLevel.CERTIFICATION_LEVEL_UNKNOWN;

  /**
   * 设备的所有权类型：个人 or 公司
   */
  public final Ownership ownership;

  /**
   * 设备的状态：启用 or 禁用
   */
  public final Status status;

  public final CertificationLevel certification_level;

  public DeviceInfo(Ownership ownership, Status status, CertificationLevel certification_level) {
    this(ownership, status, certification_level, ByteString.EMPTY);
  }

  public DeviceInfo(Ownership ownership, Status status, CertificationLevel certification_level,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ownership = ownership;
    this.status = status;
    this.certification_level = certification_level;
  }

  /**
   * Copies the three fields and the unknown bytes, so calling build on the untouched builder gives
   * a message with the same contents.
   */
  @Override
  public DeviceInfoBuilder newBuilder() {
    DeviceInfoBuilder builder = new DeviceInfoBuilder();
    builder.ownership = ownership;
    builder.status = status;
    builder.certification_level = certification_level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Returns only the class name and the hex hash code, so field values never appear in this
   * string.
   */
  @Override
  public String toString() {
    return getClass().getName() + "@" + Integer.toHexString(hashCode());
  }

  private static final class DeviceInfoAdapter extends ProtoAdapter<DeviceInfo> {
    DeviceInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class);
    }

    @Override
    public int encodedSize(DeviceInfo value) {
      // Sums the key-plus-varint size of each non-null field and the unknown bytes. For PERSONAL,
      // ENABLE and MANAGED, every key and value fits in one byte, so the result is 2 + 2 + 2 = 6
      // when there are no unknown fields.
      return (value.ownership != null ? Ownership.ADAPTER.encodedSizeWithTag(1, value.ownership) : 0)
          + (value.status != null ? Status.ADAPTER.encodedSizeWithTag(2, value.status) : 0)
          + (value.certification_level != null ? CertificationLevel.ADAPTER.encodedSizeWithTag(3, value.certification_level) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceInfo value) throws IOException {
      if (value.ownership != null) {
        Ownership.ADAPTER.encodeWithTag(writer, 1, value.ownership);
      }
      if (value.status != null) {
        Status.ADAPTER.encodeWithTag(writer, 2, value.status);
      }
      if (value.certification_level != null) {
        CertificationLevel.ADAPTER.encodeWithTag(writer, 3, value.certification_level);
      }
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceInfo decode(ProtoReader reader) throws IOException {
      DeviceInfoBuilder builder = new DeviceInfoBuilder();
      // Seeding the UNKNOWN constants before the loop means a decoded message never has null enum
      // fields, even when the input has none of tags 1 to 3.
      builder.ownership = Ownership.OWNERSHIP_UNKNOWN;
      builder.status = Status.STATUS_UNKNOWN;
      builder.certification_level = CertificationLevel.CERTIFICATION_LEVEL_UNKNOWN;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.ownership = Ownership.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.status = Status.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.certification_level = CertificationLevel.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read by its peeked wire type and kept as an unknown field rather
            // than dropped, so it survives a decode and re-encode.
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

  public enum Ownership implements WireEnum {
    OWNERSHIP_UNKNOWN(0),

    PERSONAL(1),

    COMPANY(2);

    public static final ProtoAdapter<Ownership> ADAPTER = ProtoAdapter.newEnumAdapter(Ownership.class);

    private final int value;

    /**
     * Maps a wire number to its constant and returns null for anything outside 0 to 2, so callers
     * must handle null.
     */
    public static Ownership fromValue(int value) {
      switch(value) {
        case 0: return OWNERSHIP_UNKNOWN;
        case 1: return PERSONAL;
        case 2: return COMPANY;
        default: return null;
      }
    }

    private Ownership(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public enum Status implements WireEnum {
    STATUS_UNKNOWN(0),

    /**
     * 启用
     */
    ENABLE(1),

    /**
     * 禁用
     */
    DISABLE(2);

    public static final ProtoAdapter<Status> ADAPTER = ProtoAdapter.newEnumAdapter(Status.class);

    private final int value;

    public static Status fromValue(int value) {
      switch(value) {
        case 0: return STATUS_UNKNOWN;
        case 1: return ENABLE;
        case 2: return DISABLE;
        default: return null;
      }
    }

    private Status(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public enum CertificationLevel implements WireEnum {
    CERTIFICATION_LEVEL_UNKNOWN(0),

    REGISTERED(1),

    MANAGED(2);

    public static final ProtoAdapter<CertificationLevel> ADAPTER = ProtoAdapter.newEnumAdapter(CertificationLevel.class);

    private final int value;

    public static CertificationLevel fromValue(int value) {
      switch(value) {
        case 0: return CERTIFICATION_LEVEL_UNKNOWN;
        case 1: return REGISTERED;
        case 2: return MANAGED;
        default: return null;
      }
    }

    private CertificationLevel(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  public static final class DeviceInfoBuilder extends Message.Builder<DeviceInfo, DeviceInfoBuilder> {
    public Ownership ownership;

    public Status status;

    public CertificationLevel certification_level;

    public DeviceInfoBuilder() {
    }

    @Override
    public DeviceInfo build() {
      // Runs no required-field check, so any field left unset reaches the message as null and
      // encode then omits it.
      return new DeviceInfo(ownership, status, certification_level, super.buildUnknownFields());
    }
  }
}
