/*
 * Defines a Wire protobuf message holding one required auth_token string. Its adapter and builder
 * implement SecurityMessageAdapter and SecurityMessageBuilder rather than the plain message
 * interfaces. Adapter.decode presets the token to an empty string, reads tag 1, keeps any other
 * tag as an unknown field, and then calls Builder.build, which rejects a null token. The class
 * also exposes a static MessageOptions constant whose option extension is set to TRUE.
 */
package com.bytedance.lark.pb.security.v1;

import annotation.OptionsExt;

import com.google.protobuf.MessageOptions;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

import proto.SecurityMessageAdapter;
import proto.SecurityMessageBuilder;

public final class UpdateDeviceAuthTokenRequest extends Message<UpdateDeviceAuthTokenRequest, UpdateDeviceAuthTokenRequest.Builder> {
    private static final long serialVersionUID = 0L;

    public static final UpdateDeviceAuthTokenRequest.Adapter RAW_TYPE_ADAPTER = new UpdateDeviceAuthTokenRequest.Adapter();

    public static final ProtoAdapter<UpdateDeviceAuthTokenRequest> ADAPTER = RAW_TYPE_ADAPTER;

    /**
     * Built once when the class loads; the OptionsExt value is fixed to Boolean.TRUE and is not
     * tied to any instance.
     */
    public static final MessageOptions MESSAGE_OPTIONS = new MessageOptions.Builder()
            .message_options(new OptionsExt.OptionsBuilder().setValue(Boolean.TRUE).build()).build();


    public final String auth_token;

    public UpdateDeviceAuthTokenRequest(String authToken) {
        this(authToken, ByteString.EMPTY);
    }

    /**
     * auth_token is stored as given; the non-null rule is enforced in Builder.build, not here.
     */
    public UpdateDeviceAuthTokenRequest(String authToken, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.auth_token = authToken;
    }
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.authToken = auth_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

  @Override
  public String toString() {
    // Only the class name and hash code are printed, so the token text never appears in the
    // result.
    return UpdateDeviceAuthTokenRequest.class.getName() + "@" + Integer.toHexString(hashCode());
}

  private static final class Adapter extends ProtoAdapter<UpdateDeviceAuthTokenRequest> implements SecurityMessageAdapter<UpdateDeviceAuthTokenRequest> {
    Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateDeviceAuthTokenRequest.class);
    }

    @Override
    public UpdateDeviceAuthTokenRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Presetting an empty string means input without tag 1 still builds, giving an empty token
      // instead of a missing-field exception.
      builder.authToken = "";
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1; ) {
          switch (tag) {
              case 1: builder.authToken = ProtoAdapter.STRING.decode(reader); break;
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
    public int encodedSize(UpdateDeviceAuthTokenRequest value) {
      // The size is the tag byte, the length and the token's UTF-8 bytes, plus any unknown bytes.
      // For example, the token "abc" gives 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.auth_token) + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateDeviceAuthTokenRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_token);
      writer.writeBytes(value.unknownFields());
    }

  }

  public static final class Builder extends Message.Builder<UpdateDeviceAuthTokenRequest, Builder> implements SecurityMessageBuilder<UpdateDeviceAuthTokenRequest> {
      public String authToken;

      @Override
      public UpdateDeviceAuthTokenRequest build() {
          // A null token makes build throw through Internal.missingRequiredFields, naming
          // auth_token. Calling setAuthToken(null) therefore only fails later, at this call.
          if (authToken != null) {
            return new UpdateDeviceAuthTokenRequest(authToken, super.buildUnknownFields());
          }
          throw Internal.missingRequiredFields(authToken, "auth_token");
      }

      public UpdateDeviceAuthTokenRequest.Builder setAuthToken(String authToken) {
          this.authToken = authToken;
          return this;

      }
  }
}
