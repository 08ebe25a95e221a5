/*
 * Maps a vc_common protobuf InterpreterSetting into the app's InterpreterSetting entity. Each
 * nullable proto field is copied only when present, so a missing field keeps whatever value the
 * entity constructor gives it. The three language fields are each rebuilt as a new LanguageType.
 */
package app.vc.interpretation

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType

class LarkInterpreterSettingMapper {

    fun toInterpreterSetting(dataFrom: com.ss.android.lark.pb.vc_common.InterpreterSetting?): InterpreterSetting? {
        if (dataFrom != null) {
            val interpreterSettingEntity = InterpreterSetting()
            dataFrom.mconfirm_interpretation_time?.let {
                interpreterSettingEntity.confirmInterpretationTime = it
            }

            dataFrom.mconfirm_status?.let {
                // The status crosses over through its numeric value, so the proto enum and
                // ConfirmStatus must use the same numbering; for example, proto value 2 becomes
                // ConfirmStatus.forNumber(2).
                val confirm_status = InterpreterSetting.ConfirmStatus.forNumber(it.getValue())
                interpreterSettingEntity.confirmStatus = confirm_status
            }

            // The description key, icon string and language type are copied into a fresh
            // LanguageType rather than sharing the proto object; second and interpreting languages
            // follow the same steps.
            dataFrom.mfirst_language?.let {
                val firstLanguage = LanguageType()
                firstLanguage.despI18nKey = it.mdesp_i18n_key
                firstLanguage.iconStr = it.micon_str
                firstLanguage.languageType = it.mlanguage_type
                interpreterSettingEntity.firstLanguage = firstLanguage
            }

            dataFrom.msecond_language?.let {
                val secondLanguage = LanguageType()
                secondLanguage.despI18nKey = it.mdesp_i18n_key
                secondLanguage.iconStr = it.micon_str
                secondLanguage.languageType = it.mlanguage_type
                interpreterSettingEntity.secondLanguage = secondLanguage
            }

            dataFrom.minterpreting_language?.let {
                val interpretingLanguage = LanguageType()
                interpretingLanguage.despI18nKey = it.mdesp_i18n_key
                interpretingLanguage.iconStr = it.micon_str
                interpretingLanguage.languageType = it.mlanguage_type
                interpreterSettingEntity.interpretingLanguage = interpretingLanguage
            }

            // Stored as interpretSetTime on the entity, which is a different name from the proto
            // field.
            dataFrom.minterpreter_set_time?.let {
                interpreterSettingEntity.interpretSetTime = it
            }

            return interpreterSettingEntity
        }

        // Null input gives null, not an empty entity.
        return null
    }
}
