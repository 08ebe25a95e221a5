/*
 * Maps the app's InterpreterSetting entity into the vc_common protobuf InterpreterSetting,
 * field for field (the reverse of LarkInterpreterSettingMapper).
 */
package app.vc.interpretation

import com.ss.android.lark.pb.vc_common.InterpreterSetting
import com.ss.android.lark.pb.vc_common.LanguageType

/**
 * Converts the app's interpreter setting into its protobuf form: both timestamps are copied as
 * they are, the confirm status is matched by its number, and each of the three languages goes
 * through toPbLanguage.
 */
class InterpreterSettingEntityMapper {
    fun toPbInterpreterSetting(entity: com.ss.android.vc.entity.InterpreterSetting?): InterpreterSetting? {
        // A null entity gives null, not an empty message.
        if (entity == null) return null
        return InterpreterSetting(
            entity.confirmInterpretationTime,
            entity.confirmStatus?.let { InterpreterSetting.ConfirmStatus.fromValue(it.number) },
            toPbLanguage(entity.firstLanguage),
            toPbLanguage(entity.secondLanguage),
            toPbLanguage(entity.interpretingLanguage),
            entity.interpretSetTime
        )
    }

    /**
     * A null language stays null; otherwise its key, icon and type are copied.
     */
    private fun toPbLanguage(l: com.ss.android.vc.entity.LanguageType?): LanguageType? =
        l?.let { LanguageType(it.despI18nKey, it.iconStr, it.languageType) }
}
