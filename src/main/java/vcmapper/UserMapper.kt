/*
 * Maps a meeting user entity to its protobuf message.
 */
package vcmapper

import com.ss.android.lark.pb.vc_common.ByteviewUser
import com.ss.android.vc.entity.ByteviewUser as UserEntity

class UserMapper {
    fun toUser(user: UserEntity?): ByteviewUser? =
        user?.let { ByteviewUser(it.userId, it.deviceId, it.participantType?.value) }
}
