/*
 * Holds two string-keyed maps of search record data, one with integer values and one with string
 * values, as an immutable protobuf message that the nested adapter reads from and writes to the
 * wire format. Decoding fills a fresh builder entry by entry and then builds, so every instance
 * comes through the constructor, which copies both maps into immutable ones. newBuilder copies
 * them back into mutable maps for editing. Fields with tags the adapter does not know are kept as
 * raw bytes and written back out with the message.
 */
package com.bytedance.lark.pb.search.v2;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

public final class RecordExtra extends Message<RecordExtra, RecordExtra.RecordExtraBuilder> {
  /**
   * Single shared codec handed to every instance through the constructor's super call; decoding,
   * encoding and size calculation all live in it.
   */
  public static final ProtoAdapter<RecordExtra> ADAPTER = new RecordExtraAdapter();

  private static final long serialVersionUID = 0L;

  public final Map<String, Integer> asl_search_time_dev;

  public final Map<String, String> search_metric_response;

  public RecordExtra(Map<String, Integer> asl_search_time_dev,
      Map<String, String> search_metric_response) {
    this(asl_search_time_dev, search_metric_response, ByteString.EMPTY);
  }

  public RecordExtra(Map<String, Integer> asl_search_time_dev,
      Map<String, String> search_metric_response, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Because the maps are copied, later changes to the caller's or builder's maps do not reach
    // this message.
    this.asl_search_time_dev = Internal.immutableCopyOf("asl_search_time_dev", asl_search_time_dev);
    this.search_metric_response = Internal.immutableCopyOf("search_metric_response", search_metric_response);
  }

  @Override
  public RecordExtraBuilder newBuilder() {
    RecordExtraBuilder builder = new RecordExtraBuilder();
    // The builder gets its own mutable copies, so edits made through it leave this message's maps
    // untouched.
    builder.asl_search_time_dev = Internal.copyOf("asl_search_time_dev", asl_search_time_dev);
    builder.search_metric_response = Internal.copyOf("search_metric_response", search_metric_response);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public String toString() {
    // Prints only the class name and the hash code in hex, never the map contents.
    return RecordExtra.class.getName() + '@' + Integer.toHexString(hashCode());
  }

  public static final class RecordExtraBuilder extends Message.Builder<RecordExtra, RecordExtraBuilder> {
    public Map<String, Integer> asl_search_time_dev;

    public Map<String, String> search_metric_response;

    public RecordExtraBuilder() {
      // Both maps start empty and mutable, so decode can putAll into them without any null checks.
      asl_search_time_dev = Internal.newMutableMap();
      search_metric_response = Internal.newMutableMap();
    }

    @Override
    public RecordExtra build() {
      return new RecordExtra(asl_search_time_dev, search_metric_response, super.buildUnknownFields());
    }
  }

  private static final class RecordExtraAdapter extends ProtoAdapter<RecordExtra> {
    private final ProtoAdapter<Map<String, Integer>> asl_search_time_devAdapter;

    private final ProtoAdapter<Map<String, String>> search_metric_responseAdapter;

    RecordExtraAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, RecordExtra.class);
      // Each map adapter is built once, when the adapter is created, and reused for every message.
      this.asl_search_time_devAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.INT32);
      this.search_metric_responseAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);
    }

    @Override
    public RecordExtra decode(ProtoReader reader) throws IOException {
      RecordExtraBuilder builder = new RecordExtraBuilder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 field on the wire carries one key-value entry, so repeated occurrences
            // are merged here. When a key appears twice, the later value replaces the earlier one.
            builder.asl_search_time_dev.putAll(asl_search_time_devAdapter.decode(reader));
            break;
          }
          case 2: {
            builder.search_metric_response.putAll(search_metric_responseAdapter.decode(reader));
            break;
          }
          default: {
            // An unrecognised tag is read according to its wire encoding and stored, so
            // re-encoding the message keeps it.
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
    public void encode(ProtoWriter writer, RecordExtra value) throws IOException {
      // Writes tag 1, then tag 2, then the preserved unknown bytes. An empty map writes nothing
      // for its tag.
      asl_search_time_devAdapter.encodeWithTag(writer, 1, value.asl_search_time_dev);
      search_metric_responseAdapter.encodeWithTag(writer, 2, value.search_metric_response);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public int encodedSize(RecordExtra value) {
      // Must add up exactly the pieces that encode writes, or a buffer sized from this value would
      // disagree with the bytes actually produced.
      return asl_search_time_devAdapter.encodedSizeWithTag(1, value.asl_search_time_dev)
          + search_metric_responseAdapter.encodedSizeWithTag(2, value.search_metric_response)
          + value.unknownFields().size();
    }
  }
}
