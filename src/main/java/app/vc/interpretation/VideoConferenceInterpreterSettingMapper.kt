/*
 * Maps a videoconference.v1 protobuf InterpreterSetting into the app's InterpreterSetting entity,
 * using the same steps as LarkInterpreterSettingMapper but reading a different proto type. Present
 * fields are copied and absent ones are skipped, so missing values keep the entity constructor's
 * defaults.
 */
package app.vc.interpretation

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType

class VideoConferenceInterpreterSettingMapper {

    fun toInterpreterSetting(dataFrom: com.ss.android.lark.pb.videoconference.v1.InterpreterSetting?): InterpreterSetting? {
        if (dataFrom != null) {
            val interpreterSettingEntity = InterpreterSetting()
            dataFrom.confirm_interpretation_time?.let {
                interpreterSettingEntity.confirmInterpretationTime = it
            }

            dataFrom.confirm_status?.let {
                // The conversion goes through the numeric enum value, so this proto's
                // ConfirmStatus numbering must match the entity's; for example, value 1 becomes
                // ConfirmStatus.forNumber(1).
                val confirm_status = InterpreterSetting.ConfirmStatus.forNumber(it.getValue())
                interpreterSettingEntity.confirmStatus = confirm_status
            }

            // Each language is rebuilt as a new LanguageType from its description key, icon string
            // and language type; second and interpreting languages repeat this.
            dataFrom.first_language?.let {
                val firstLanguage = LanguageType()
                firstLanguage.despI18nKey = it.desp_i18n_key
                firstLanguage.iconStr = it.icon_str
                firstLanguage.languageType = it.language_type
                interpreterSettingEntity.firstLanguage = firstLanguage
            }

            dataFrom.second_language?.let {
                val secondLanguage = LanguageType()
                secondLanguage.despI18nKey = it.desp_i18n_key
                secondLanguage.iconStr = it.icon_str
                secondLanguage.languageType = it.language_type
                interpreterSettingEntity.secondLanguage = secondLanguage
            }

            dataFrom.interpreting_language?.let {
                val interpretingLanguage = LanguageType()
                interpretingLanguage.despI18nKey = it.desp_i18n_key
                interpretingLanguage.iconStr = it.icon_str
                interpretingLanguage.languageType = it.language_type
                interpreterSettingEntity.interpretingLanguage = interpretingLanguage
            }

            // The proto's interpreter_set_time lands in interpretSetTime.
            dataFrom.interpreter_set_time?.let {
                interpreterSettingEntity.interpretSetTime = it
            }

            return interpreterSettingEntity
        }

        // Null input gives null rather than an empty entity.
        return null
    }
}
