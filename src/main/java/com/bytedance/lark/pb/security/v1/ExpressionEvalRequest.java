/*
 * Carries an expression string, a map of named ExprValue parameters and a cache flag as protobuf
 * fields 1, 2 and 3. The builder requires both the expression and the flag, and the decoder seeds
 * them with "" and false so that input missing either field still builds. The adapter writes all
 * three fields every time. The map's values go through ExprValue.ADAPTER, so nested parameter
 * values use the union encoding defined there.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

import proto.SecurityMessageAdapter;
import proto.SecurityMessageBuilder;

public final class ExpressionEvalRequest extends Message<ExpressionEvalRequest, ExpressionEvalRequest.ExpressionEvalRequestBuilder> {
  private static final long serialVersionUID = 0L;

  /**
   * Same instance as ADAPTER, held with its concrete type so that it also serves as a
   * SecurityMessageAdapter.
   */
  public final static ExpressionEvalRequestAdapter RAW_TYPE_ADAPTER = new ExpressionEvalRequestAdapter();
  public static final ProtoAdapter<ExpressionEvalRequest> ADAPTER = RAW_TYPE_ADAPTER;

  public static final Boolean DEFAULT_ENABLE_CACHE = false;

  public final String expression;

  public final Map<String, ExprValue> paramters;

  public final Boolean enable_cache;

  public ExpressionEvalRequest(String expression, Map<String, ExprValue> paramters, Boolean enable_cache) {
    this(expression, paramters, enable_cache, ByteString.EMPTY);
  }

  public ExpressionEvalRequest(String expression, Map<String, ExprValue> paramters, Boolean enable_cache, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.expression = expression;
    // Keeps an unmodifiable copy of the map, so the caller's later changes to it do not reach this
    // request.
    this.paramters = Internal.immutableCopyOf("paramters", paramters);
    this.enable_cache = enable_cache;
  }

  @Override
  public ExpressionEvalRequestBuilder newBuilder() {
    ExpressionEvalRequestBuilder builder = new ExpressionEvalRequestBuilder();
    builder.expression = expression;
    // Gives the builder a mutable copy, so it can add or replace parameters without changing this
    // message.
    builder.paramters = Internal.copyOf("paramters", paramters);
    builder.enableCache = enable_cache;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    return ExpressionEvalRequest.class.getName() + "@" + Integer.toHexString(hashCode());
  }

  public static final class ExpressionEvalRequestBuilder extends Message.Builder<ExpressionEvalRequest, ExpressionEvalRequestBuilder> implements SecurityMessageBuilder<ExpressionEvalRequest> {
    public String expression;

    public Map<String, ExprValue> paramters;

    public Boolean enableCache;

    public ExpressionEvalRequestBuilder() {
      paramters = Internal.newMutableMap();
    }

    @Override
    public ExpressionEvalRequest build() {
      // Both the expression and enableCache must be set before building; the paramters map may be
      // empty but starts non-null in the constructor.
      if (expression == null || enableCache == null) {
        throw Internal.missingRequiredFields(expression, "expression", enableCache, "enable_cache");
      }
      return new ExpressionEvalRequest(expression, paramters, enableCache, super.buildUnknownFields());
    }
  }

  private static final class ExpressionEvalRequestAdapter extends ProtoAdapter<ExpressionEvalRequest> implements SecurityMessageAdapter<ExpressionEvalRequest> {
    /**
     * Encodes each map entry as a separate tag-2 record whose key is field 1 and whose value is
     * field 2, following the protobuf map convention.
     */
    private final ProtoAdapter<Map<String, ExprValue>> paramtersAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ExprValue.ADAPTER);

    ExpressionEvalRequestAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpressionEvalRequest.class);
    }

    @Override
    public int encodedSize(ExpressionEvalRequest value) {
      // Counts all three fields every time, matching encode, which also writes them without
      // checking for defaults.
      return ((ProtoAdapter.STRING.encodedSizeWithTag(1, value.expression)
          + paramtersAdapter.encodedSizeWithTag(2, value.paramters))
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable_cache)
          + value.unknownFields().size());
    }

    @Override
    public void encode(ProtoWriter writer, ExpressionEvalRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expression);
      paramtersAdapter.encodeWithTag(writer, 2, value.paramters);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable_cache);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpressionEvalRequest decode(ProtoReader reader) throws IOException {
      ExpressionEvalRequestBuilder builder = new ExpressionEvalRequestBuilder();
      // Seeds the required fields so that a message missing tag 1 or tag 3 still passes the check
      // in build instead of throwing.
      builder.expression = "";
      builder.enableCache = false;
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.expression = ProtoAdapter.STRING.decode(reader);
            break;
          }
          case 2: {
            // Each tag-2 record decodes into a one-entry map that is merged in; when a key
            // repeats, the later entry replaces the earlier one.
            builder.paramters.putAll(paramtersAdapter.decode(reader));
            break;
          }
          case 3: {
            builder.enableCache = ProtoAdapter.BOOL.decode(reader);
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
