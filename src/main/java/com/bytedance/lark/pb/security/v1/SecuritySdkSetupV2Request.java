/*
 * Defines an immutable Wire protobuf message with four required fields: a workspace path string, a
 * device id string, an int64 user id and a session string. Adapter.decode reads tags into a
 * Builder and then calls build(). Encoding calls encodedSize and then encode, and the two must
 * agree byte for byte. newBuilder copies an instance back into a Builder, and unknown tags are
 * stored on decode and written back after the known fields.
 */
package com.bytedance.lark.pb.security.v1;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import proto.MessageAdapter;
import proto.MessageBuilder;

public final class SecuritySdkSetupV2Request extends Message<SecuritySdkSetupV2Request, SecuritySdkSetupV2Request.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * RAW_TYPE_ADAPTER and ADAPTER are the same instance. ADAPTER is passed to super in the
     * constructor, so the base Message class serializes through it.
     */
    public static final SecuritySdkSetupV2Request.Adapter RAW_TYPE_ADAPTER = new SecuritySdkSetupV2Request.Adapter();

    public static final ProtoAdapter<SecuritySdkSetupV2Request> ADAPTER = RAW_TYPE_ADAPTER;

    /**
     * Decode starts user_id from this value, so a message without tag 3 decodes with user id 0.
     */
    public static final Long DEFAULT_USER_ID = Long.valueOf(0L);

    public final String security_workspace_path;

    public final String device_id;

    public final Long user_id;

    public final String session;

    public SecuritySdkSetupV2Request(String securityWorkspacePath, String deviceId, Long userId, String session) {
        this(securityWorkspacePath, deviceId, userId, session, ByteString.EMPTY);
    }

    /**
     * All four fields are stored as given, with no null check here; only Builder.build() enforces
     * that they are present.
     */
    public SecuritySdkSetupV2Request(String securityWorkspacePath, String deviceId, Long userId, String session, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    this.security_workspace_path = securityWorkspacePath;
    this.device_id = deviceId;
    this.user_id = userId;
    this.session = session;
}

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.securityWorkspacePath = security_workspace_path;
    builder.deviceId = device_id;
    builder.userId = user_id;
    builder.session = session;
    // Carrying unknown fields over means a request rebuilt from this builder keeps tags this class
    // does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
}

  @Override
  public String toString() {
    // Prints only the class name and hash code, so no field value such as session or device_id
    // appears in the output.
    return SecuritySdkSetupV2Request.class.getName() + "@" + Integer.toHexString(hashCode());
}

  private static final class Adapter extends ProtoAdapter<SecuritySdkSetupV2Request> implements MessageAdapter<SecuritySdkSetupV2Request> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, SecuritySdkSetupV2Request.class);
    }

    @Override
    public SecuritySdkSetupV2Request decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
        // Fields are preset to defaults before reading, so input that lacks any tag still passes
        // build()'s non-null check. For example, bytes holding only tag 2 decode to an empty path,
        // userId 0 and an empty session.
        builder.securityWorkspacePath = "";
        builder.deviceId = "";
        builder.userId = DEFAULT_USER_ID;
        builder.session = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
          switch (tag) {
              case 1: builder.securityWorkspacePath = ProtoAdapter.STRING.decode(reader); break;
              case 2: builder.deviceId = ProtoAdapter.STRING.decode(reader); break;
              case 3: builder.userId = ProtoAdapter.INT64.decode(reader); break;
              case 4: builder.session = ProtoAdapter.STRING.decode(reader); break;
              // Any other tag, such as 7, is read with the raw adapter for its wire type and kept
              // as an unknown field instead of being dropped.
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

    @Override
    public int encodedSize(SecuritySdkSetupV2Request value) {
      // Must match encode exactly, because Wire writes this size as the length prefix when the
      // message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.security_workspace_path)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.session)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SecuritySdkSetupV2Request value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.security_workspace_path);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.user_id);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session);
        // Unknown fields are appended after the four known tags, in the order they were collected.
        writer.writeBytes(value.unknownFields());
    }
}

  public static final class Builder extends Message.Builder<SecuritySdkSetupV2Request, Builder> implements MessageBuilder<SecuritySdkSetupV2Request> {
      public String securityWorkspacePath;
      public String deviceId;
      public Long userId;
      public String session;

      @Override
      public SecuritySdkSetupV2Request build() {
          // If any field is null, build throws and names each missing field instead of returning a
          // partial request.
          if (securityWorkspacePath != null && deviceId != null && userId != null && session != null) {
            return new SecuritySdkSetupV2Request(securityWorkspacePath, deviceId, userId, session, super.buildUnknownFields());
          }
          throw Internal.missingRequiredFields(securityWorkspacePath, "security_workspace_path",
              deviceId, "device_id",
              userId, "user_id",
              session, "session");
      }

      public Builder setDeviceId(String deviceId) {
          this.deviceId = deviceId;
          return this;
      }

      public Builder setSecurityWorkspacePath(String securityWorkspacePath) {
          this.securityWorkspacePath = securityWorkspacePath;
          return this;
      }

      public Builder setSession(String session) {
          this.session = session;
          return this;
      }

      public Builder setUserId(Long userId) {
          this.userId = userId;
          return this;
      }
  }
}
