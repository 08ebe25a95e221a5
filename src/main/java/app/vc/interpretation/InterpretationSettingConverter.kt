/*
 * Converts an interpretation setting entity into its protobuf InterpretationSetting. Each
 * per-interpreter entity becomes a SetInterpreter message through InterpreterSettingEntityMapper
 * and UserMapper, and the open flag is copied across.
 */
package app.vc.interpretation

import com.ss.android.lark.pb.vc_common.InterpretationSetting
import com.ss.android.lark.pb.vc_common.SetInterpreter
import com.ss.android.vc.entity.InterpretationSettingEntity
import vcmapper.UserMapper

class InterpretationSettingConverter {

    fun toInterpretationSetting(dataFrom: InterpretationSettingEntity?): InterpretationSetting? {
        if (dataFrom != null) {
            val settingList: MutableList<SetInterpreter> = ArrayList()
            val interpreterSettingEntityList: List<com.ss.android.vc.entity.SetInterpreter>? =
                dataFrom.interpreterSettings
            // A null interpreter list still yields an empty interpreter_settings list, so the
            // built message always carries the list.
            if (interpreterSettingEntityList != null) {
                for (setInterpreterEntity in interpreterSettingEntityList) {
                    settingList.add(toSetInterpreter(setInterpreterEntity))
                }
            }
            return InterpretationSetting.Builder()
                .interpreter_settings(settingList)
                .is_open_interpretation(dataFrom.isOpenInterpretation)
                .build()
        }
        // Null input maps to null rather than to a default message.
        return null
    }

    /**
     * Every entry builds fresh InterpreterSettingEntityMapper and UserMapper instances, so nothing
     * is shared between calls.
     */
    fun toSetInterpreter(entityData: com.ss.android.vc.entity.SetInterpreter): SetInterpreter {
        return SetInterpreter.Builder()
            .is_delete_interpreter(entityData.isDeleteInterpreter())
            .interpreter_setting(InterpreterSettingEntityMapper().toPbInterpreterSetting(entityData.getInterpreterSetting()))
            .user(UserMapper().toUser(entityData.getUser()))
            .build()
    }
}
