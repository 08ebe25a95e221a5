/*
 * Carries the outcome of an expression evaluation as an immutable protobuf message: an ExprValue
 * result, a cache-hit flag and two unsigned 64-bit cost figures. The nested Adapter reads wire
 * bytes into a Builder and then calls build, while encode and encodedSize walk the same tags in
 * order 1 to 4 and append unknown fields last. build rejects any null field, so every decoded or
 * hand-built instance has all four set. newBuilder copies the fields and the unknown bytes back
 * into a Builder so an edited copy re-encodes without losing data.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import proto.SecurityMessageAdapter;
import proto.SecurityMessageBuilder;

import okio.ByteString;

/**
 * 接口出参
 */
public final class ExpressionEvalResponse extends Message<ExpressionEvalResponse, ExpressionEvalResponse.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * ADAPTER below is initialised from this field, so this declaration must stay first.
   */
  public static final Adapter RAW_TYPE_ADAPTER = new Adapter();

  public static final ProtoAdapter<ExpressionEvalResponse> ADAPTER = RAW_TYPE_ADAPTER;

  public static final Boolean DEFAULT_HIT_CACHE = false;

  public static final Long DEFAULT_EXEC_COST = 0L;

  /**
   * Shares the same boxed 0L as the exec-cost default, so both costs decode to 0 when their tags
   * are absent.
   */
  public static final Long DEFAULT_PARSE_COST = DEFAULT_EXEC_COST;

  /**
   * 求值结果
   */
  public final ExprValue result;

  /**
   * 命中表达式缓存标记
   */
  public final Boolean hit_cache;

  /**
   * 接口执行耗时
   */
  public final Long exec_cost;

  /**
   * 解析耗时
   */
  public final Long parse_cost;

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result = result;
    builder.hit_cache = hit_cache;
    builder.exec_cost = exec_cost;
    builder.parse_cost = parse_cost;
    // Carrying unknown fields over keeps tags this class does not know through a copy-and-rebuild.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and hash code, so field values never reach logs through toString.
    return ExpressionEvalResponse.class.getName()+ "@" + Integer.toHexString(hashCode());
  }



  public ExpressionEvalResponse(ExprValue result, Boolean hit_cache, Long exec_cost, Long parse_cost) {
    this(result, hit_cache, exec_cost, parse_cost, ByteString.EMPTY);

  }

  public ExpressionEvalResponse(ExprValue result, Boolean hit_cache, Long exec_cost, Long parse_cost, ByteString unknownFields) {
    super(ADAPTER, unknownFields);

    this.result = result;
    this.hit_cache = hit_cache;
    this.exec_cost = exec_cost;
    this.parse_cost = parse_cost;
  }

  private static final class Adapter extends ProtoAdapter<ExpressionEvalResponse> implements SecurityMessageAdapter<ExpressionEvalResponse>{
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpressionEvalResponse.class);
    }

    @Override
    public ExpressionEvalResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();

      // Only the three scalar fields get defaults; result stays null unless tag 1 arrives, so a
      // payload without it fails in build.
      builder.hit_cache = DEFAULT_HIT_CACHE;
      builder.exec_cost = DEFAULT_EXEC_COST;
      builder.parse_cost = DEFAULT_PARSE_COST;
      // The token from beginMessage is handed back to endMessage after the loop, which closes this
      // message's bytes in the reader.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1:
            builder.result = ExprValue.ADAPTER.decode(reader);
            break;
          case 2:
            builder.hit_cache = ProtoAdapter.BOOL.decode(reader);
            break;
          case 3:
            // UINT64 lands in a signed Long, so values above Long.MAX_VALUE read back as negative
            // numbers.
            builder.exec_cost = ProtoAdapter.UINT64.decode(reader);
            break;
          case 4:
            builder.parse_cost = ProtoAdapter.UINT64.decode(reader);
            break;
          default: {
            // Unrecognised tags are kept as raw values and re-emitted by encode, so fields from a
            // newer schema survive a decode-encode round trip.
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
    public int encodedSize(ExpressionEvalResponse value) {
      // Must count exactly the bytes encode writes; e.g. exec_cost 150 costs one key byte ((3 <<
      // 3) | 0 = 24) plus two varint bytes, 3 in all.
      return ExprValue.ADAPTER.encodedSizeWithTag(1, value.result)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hit_cache)
          + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.exec_cost)
          + ProtoAdapter.UINT64.encodedSizeWithTag(4, value.parse_cost)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpressionEvalResponse value) throws IOException {
      ExprValue.ADAPTER.encodeWithTag(writer, 1, value.result);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hit_cache);
      ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.exec_cost);
      ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.parse_cost);
      // Unknown bytes go after tag 4 whatever their own tag numbers.
      writer.writeBytes(value.unknownFields());
    }

  }

  public static final class Builder extends Message.Builder<ExpressionEvalResponse, Builder> implements SecurityMessageBuilder<ExpressionEvalResponse>{
    public ExprValue result;

    public Boolean hit_cache;

    public Long exec_cost;

    public Long parse_cost;

    @Override
    public ExpressionEvalResponse build() {
      // All four are required, so a Builder whose result was never assigned throws here, naming
      // the missing fields.
      if (result == null
          || hit_cache == null
          || exec_cost == null
          || parse_cost == null) {
        throw Internal.missingRequiredFields(result, "result",
            hit_cache, "hit_cache",
            exec_cost, "exec_cost",
            parse_cost, "parse_cost");
      }
      return new ExpressionEvalResponse(result, hit_cache, exec_cost, parse_cost, super.buildUnknownFields());
    }

  }
}
