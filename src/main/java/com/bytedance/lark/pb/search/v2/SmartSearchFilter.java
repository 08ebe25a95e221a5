/*
 * Defines protobuf messages for search filters using Wire: an outer message with no declared
 * fields, three filters holding repeated string ids, and a time-range filter with an enum and two
 * int64 bounds. Messages are immutable; to change one, call newBuilder, edit the builder, and call
 * build, which copies each list into an unmodifiable one. Each ADAPTER decodes by reading tags
 * until nextTag returns -1, routing known tags into a fresh builder and saving any other tag as
 * raw bytes. It then encodes known fields first and those saved bytes after, and encodedSize must
 * add up exactly what encode writes.
 */
package com.bytedance.lark.pb.search.v2;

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
 * Has no declared fields, so every field on the wire is kept in unknownFields and written back
 * unchanged. It does not reference the nested filter classes below.
 */
public final class SmartSearchFilter extends Message<SmartSearchFilter, SmartSearchFilter.SmartSearchFilterBuilder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SmartSearchFilter> ADAPTER = new SmartSearchFilterAdapter();

  public SmartSearchFilter() {
    this(ByteString.EMPTY);
  }

  public SmartSearchFilter(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public SmartSearchFilterBuilder newBuilder() {
    SmartSearchFilterBuilder builder = new SmartSearchFilterBuilder();
    // Carries the saved unknown bytes into the builder so a rebuilt message still emits them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, never the field values.
    return SmartSearchFilter.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class SmartSearchFilterBuilder extends Message.Builder<SmartSearchFilter, SmartSearchFilterBuilder> {
    @Override
    public SmartSearchFilter build() {
      return new SmartSearchFilter(super.buildUnknownFields());
    }
  }

  private static final class SmartSearchFilterAdapter extends ProtoAdapter<SmartSearchFilter> {
    SmartSearchFilterAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SmartSearchFilter.class);
    }

    @Override
    public SmartSearchFilter decode(ProtoReader reader) throws IOException {
      SmartSearchFilterBuilder builder = new SmartSearchFilterBuilder();
      // The token from beginMessage must be handed back to endMessage, which closes this message's
      // length-delimited span.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, so empty input builds a message
      // with no unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Peeking the encoding first lets the raw adapter read exactly one field of any wire type.
        // Tag and encoding are kept with the value so the field can be written back later.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public void encode(ProtoWriter writer, SmartSearchFilter value) throws IOException {
      // With no declared fields the output is just the saved unknown bytes, in the order they were
      // read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(SmartSearchFilter value) {
      return value.unknownFields().size();
    }
  }

  /**
   * Filter with one repeated string field, user ids under tag 1. After construction user_ids is
   * never null, though it may be empty.
   */
  public static final class WithUserFilter extends Message<WithUserFilter, WithUserFilter.WithUserFilterBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<WithUserFilter> ADAPTER = new WithUserFilterAdapter();

    public final List<String> user_ids;

    public WithUserFilter(List<String> user_ids) {
      this(user_ids, ByteString.EMPTY);
    }

    public WithUserFilter(List<String> user_ids, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // An unmodifiable copy is stored, so the caller's list can change later without affecting
      // this message.
      this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    }

    @Override
    public WithUserFilterBuilder newBuilder() {
      WithUserFilterBuilder builder = new WithUserFilterBuilder();
      // copyOf gives the builder its own mutable list, so editing builder.userIds does not touch
      // this immutable message.
      builder.userIds = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return WithUserFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class WithUserFilterBuilder extends Message.Builder<WithUserFilter, WithUserFilterBuilder> {
      public List<String> userIds;

      public WithUserFilterBuilder() {
        // Starts with an empty mutable list so decode can append ids with add and needs no null
        // check.
        userIds = Internal.newMutableList();
      }

      @Override
      public WithUserFilter build() {
        return new WithUserFilter(userIds, super.buildUnknownFields());
      }
    }

    private static final class WithUserFilterAdapter extends ProtoAdapter<WithUserFilter> {
      WithUserFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, WithUserFilter.class);
      }

      @Override
      public WithUserFilter decode(ProtoReader reader) throws IOException {
        WithUserFilterBuilder builder = new WithUserFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch(tag) {
            case 1: {
              // Each occurrence of tag 1 carries one id and is appended in wire order; entries "a"
              // then "b" yield the list ["a","b"].
              builder.userIds.add(ProtoAdapter.STRING.decode(reader));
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
      public void encode(ProtoWriter writer, WithUserFilter value) throws IOException {
        // Writes one tag-1 length-delimited entry per id in list order, and an empty list writes
        // nothing. For ["a","b"] that is two 3-byte entries: a key byte, a length byte and one
        // UTF-8 byte each.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(WithUserFilter value) {
        // Must equal what encode writes; for ["a","b"] with no unknown fields this gives 6.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids)
            + value.unknownFields().size();
      }
    }
  }

  /**
   * Filter with two independent id lists: field 1 for group chat ids and field 2 for p2p chatter
   * ids, each encoded as repeated strings.
   */
  public static final class InChatFilter extends Message<InChatFilter, InChatFilter.InChatFilterBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<InChatFilter> ADAPTER = new InChatFilterAdapter();

    public final List<String> group_chat_ids;

    public final List<String> p2p_chatter_ids;

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids) {
      this(group_chat_ids, p2p_chatter_ids, ByteString.EMPTY);
    }

    public InChatFilter(List<String> group_chat_ids, List<String> p2p_chatter_ids,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.group_chat_ids = Internal.immutableCopyOf("group_chat_ids", group_chat_ids);
      this.p2p_chatter_ids = Internal.immutableCopyOf("p2p_chatter_ids", p2p_chatter_ids);
    }

    @Override
    public InChatFilterBuilder newBuilder() {
      InChatFilterBuilder builder = new InChatFilterBuilder();
      builder.groupChatIds = Internal.copyOf("group_chat_ids", group_chat_ids);
      builder.p2pChatterIds = Internal.copyOf("p2p_chatter_ids", p2p_chatter_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return InChatFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class InChatFilterBuilder extends Message.Builder<InChatFilter, InChatFilterBuilder> {
      public List<String> groupChatIds;

      public List<String> p2pChatterIds;

      public InChatFilterBuilder() {
        groupChatIds = Internal.newMutableList();
        p2pChatterIds = Internal.newMutableList();
      }

      /**
       * 群聊的chat ids
       */
      public InChatFilterBuilder setGroupChatIds(List<String> group_chat_ids) {
        // Throws NullPointerException for a null list or a null element before storing it. The
        // list is kept as given, not copied, until build copies it, so changes the caller makes
        // before build show up in the result.
        Internal.checkElementsNotNull(group_chat_ids);
        this.groupChatIds = group_chat_ids;
        return this;
      }

      @Override
      public InChatFilter build() {
        return new InChatFilter(groupChatIds, p2pChatterIds, super.buildUnknownFields());
      }
    }

    private static final class InChatFilterAdapter extends ProtoAdapter<InChatFilter> {
      InChatFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, InChatFilter.class);
      }

      @Override
      public InChatFilter decode(ProtoReader reader) throws IOException {
        InChatFilterBuilder builder = new InChatFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch(tag) {
            // Group ids and p2p ids may arrive interleaved on the wire; each goes to its own list
            // by tag, keeping order within that list.
            case 1: {
              builder.groupChatIds.add(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              builder.p2pChatterIds.add(ProtoAdapter.STRING.decode(reader));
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
      public void encode(ProtoWriter writer, InChatFilter value) throws IOException {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.group_chat_ids);
        // All group ids are written before any p2p ids, so interleaved input comes out grouped by
        // field after a round trip.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.p2p_chatter_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(InChatFilter value) {
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.group_chat_ids)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.p2p_chatter_ids)
            + value.unknownFields().size();
      }
    }
  }

  /**
   * Same wire shape as WithUserFilter, one repeated string in field 1, so bytes from one decode
   * cleanly as the other; only the class tells them apart.
   */
  public static final class FromUserFilter extends Message<FromUserFilter, FromUserFilter.FromUserFilterBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<FromUserFilter> ADAPTER = new FromUserFilterAdapter();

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
      builder.userIds = Internal.copyOf("user_ids", user_ids);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return FromUserFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class FromUserFilterBuilder extends Message.Builder<FromUserFilter, FromUserFilterBuilder> {
      public List<String> userIds;

      public FromUserFilterBuilder() {
        userIds = Internal.newMutableList();
      }

      public FromUserFilterBuilder setUserIds(List<String> user_ids) {
        // Throws NullPointerException for a null list or null element; the list is stored without
        // copying until build.
        Internal.checkElementsNotNull(user_ids);
        this.userIds = user_ids;
        return this;
      }

      @Override
      public FromUserFilter build() {
        return new FromUserFilter(userIds, super.buildUnknownFields());
      }
    }

    private static final class FromUserFilterAdapter extends ProtoAdapter<FromUserFilter> {
      FromUserFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, FromUserFilter.class);
      }

      @Override
      public FromUserFilter decode(ProtoReader reader) throws IOException {
        FromUserFilterBuilder builder = new FromUserFilterBuilder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch(tag) {
            case 1: {
              builder.userIds.add(ProtoAdapter.STRING.decode(reader));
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
      public void encode(ProtoWriter writer, FromUserFilter value) throws IOException {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.user_ids);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(FromUserFilter value) {
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.user_ids)
            + value.unknownFields().size();
      }
    }
  }

  /**
   * Time filter where an enum chooses a preset window or CUSTOMIZED, and two int64 fields hold
   * custom start and end times. Nothing here checks that start is before end, or that the times
   * are set only with CUSTOMIZED.
   */
  public static final class TimeRangeFilter extends Message<TimeRangeFilter, TimeRangeFilter.TimeRangeFilterBuilder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<TimeRangeFilter> ADAPTER = new TimeRangeFilterAdapter();

    /**
     * Defaults that decode applies before reading, matching protobuf zero values for absent
     * fields.
     */
    public static final TimeRangeType DEFAULT_TIME_RANGE_TYPE = TimeRangeType.DEFAULT;

    public static final Long DEFAULT_CUSTOMIZED_START_TIME = 0L;

    public static final Long DEFAULT_CUSTOMIZED_END_TIME = 0L;

    /**
     * May be null when built directly, and encode then omits it; a decoded message never holds
     * null here.
     */
    public final TimeRangeType time_range_type;

    public final Long customized_start_time;

    public final Long customized_end_time;

    public TimeRangeFilter(TimeRangeType time_range_type, Long customized_start_time,
        Long customized_end_time) {
      this(time_range_type, customized_start_time, customized_end_time, ByteString.EMPTY);
    }

    public TimeRangeFilter(TimeRangeType time_range_type, Long customized_start_time,
        Long customized_end_time, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.time_range_type = time_range_type;
      this.customized_start_time = customized_start_time;
      this.customized_end_time = customized_end_time;
    }

    @Override
    public TimeRangeFilterBuilder newBuilder() {
      TimeRangeFilterBuilder builder = new TimeRangeFilterBuilder();
      builder.timeRangeType = time_range_type;
      builder.customizedStartTime = customized_start_time;
      builder.customizedEndTime = customized_end_time;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public String toString() {
      return TimeRangeFilter.class.getName() + '@' + Integer.toHexString(hashCode());
    }

    public static final class TimeRangeFilterBuilder extends Message.Builder<TimeRangeFilter, TimeRangeFilterBuilder> {
      public TimeRangeType timeRangeType;

      public Long customizedStartTime;

      public Long customizedEndTime;

      @Override
      public TimeRangeFilter build() {
        // Passes the fields as they are; any left unset stays null and is skipped by encode.
        return new TimeRangeFilter(timeRangeType, customizedStartTime, customizedEndTime, super.buildUnknownFields());
      }

      /**
       * 自定义的结束时间
       */
      public TimeRangeFilterBuilder setCustomizedEndTime(Long customized_end_time) {
        this.customizedEndTime = customized_end_time;
        return this;
      }

      /**
       * 自定义的开始时间
       */
      public TimeRangeFilterBuilder setCustomizedStartTime(Long customized_start_time) {
        this.customizedStartTime = customized_start_time;
        return this;
      }
    }

    private static final class TimeRangeFilterAdapter extends ProtoAdapter<TimeRangeFilter> {
      TimeRangeFilterAdapter() {
        super(FieldEncoding.LENGTH_DELIMITED, TimeRangeFilter.class);
      }

      @Override
      public TimeRangeFilter decode(ProtoReader reader) throws IOException {
        TimeRangeFilterBuilder builder = new TimeRangeFilterBuilder();
        // Presetting the defaults means fields absent from the input come out as DEFAULT and 0
        // rather than null. As a result, re-encoding a decoded message writes all three fields.
        builder.timeRangeType = DEFAULT_TIME_RANGE_TYPE;
        builder.customizedStartTime = DEFAULT_CUSTOMIZED_START_TIME;
        builder.customizedEndTime = DEFAULT_CUSTOMIZED_END_TIME;
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch(tag) {
            case 1: {
              // An enum number that fromValue does not know, such as 9, throws
              // EnumConstantNotFoundException. The number is kept as an unknown varint under tag 1
              // while timeRangeType keeps its preset DEFAULT, and encode later writes both,
              // DEFAULT first.
              try {
                builder.timeRangeType = TimeRangeType.ADAPTER.decode(reader);
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            // A repeated tag 2 or 3 overwrites the earlier value, so the last one on the wire
            // wins.
            case 2: {
              builder.customizedStartTime = ProtoAdapter.INT64.decode(reader);
              break;
            }
            case 3: {
              builder.customizedEndTime = ProtoAdapter.INT64.decode(reader);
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
      public void encode(ProtoWriter writer, TimeRangeFilter value) throws IOException {
        // Null fields are skipped, so a builder with nothing set encodes to just its unknown
        // bytes.
        if (value.time_range_type != null)  {
          TimeRangeType.ADAPTER.encodeWithTag(writer, 1, value.time_range_type);
        }
        if (value.customized_start_time != null)  {
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.customized_start_time);
        }
        if (value.customized_end_time != null)  {
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.customized_end_time);
        }
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public int encodedSize(TimeRangeFilter value) {
        // Each term adds a field's size only when encode writes it. For example, DEFAULT costs 2
        // bytes (key 0x08 plus varint 0), and a start time of 1000 costs 3 bytes (key plus a
        // two-byte varint).
        return (value.time_range_type != null ? TimeRangeType.ADAPTER.encodedSizeWithTag(1, value.time_range_type) : 0)
            + (value.customized_start_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.customized_start_time) : 0)
            + (value.customized_end_time != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.customized_end_time) : 0)
            + value.unknownFields().size();
      }
    }

    /**
     * Time-window choices, each encoded as its number in a varint. The wire carries these numbers,
     * not the constant order, so changing a number would misread data already encoded.
     */
    public enum TimeRangeType implements WireEnum {
      /**
       * 默认，不限制
       */
      DEFAULT(0),

      /**
       * 过去一天
       */
      LAST_ONE_DAY(1),

      /**
       * 过去一周
       */
      LAST_ONE_WEEK(2),

      /**
       * 过去一月
       */
      LAST_ONE_MONTH(3),

      /**
       * 过去三月
       */
      LAST_THREE_MONTH(4),

      /**
       * 自定义
       */
      CUSTOMIZED(5);

      /**
       * The Wire enum adapter maps numbers through fromValue and throws
       * EnumConstantNotFoundException when it returns null, which decode above catches.
       */
      public static final ProtoAdapter<TimeRangeType> ADAPTER = ProtoAdapter.newEnumAdapter(TimeRangeType.class);

      private final int value;

      TimeRangeType(int value) {
        this.value = value;
      }

      public static TimeRangeType fromValue(int value) {
        switch (value) {
          case 0: return DEFAULT;
          case 1: return LAST_ONE_DAY;
          case 2: return LAST_ONE_WEEK;
          case 3: return LAST_ONE_MONTH;
          case 4: return LAST_THREE_MONTH;
          case 5: return CUSTOMIZED;
          // Unknown numbers give null rather than throwing, leaving the choice to the caller.
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }
    }
  }
}
