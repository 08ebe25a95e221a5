/*
 * These tests exercise small pieces without a meeting screen. InterpretationSettingConverter turns
 * an interpretation entity into its proto, and two mappers turn proto interpreter settings back
 * into entities. CalsaNiaDrawer places a video badge icon and a background band inside a view
 * rectangle. LiveRecordEvent delivers sent data to its observers in order.
 */
package meet

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import app.calsania.CalsaNiaDrawer
import app.liverecord.LiveRecordData
import app.liverecord.LiveRecordEvent
import app.vc.interpretation.InterpretationSettingConverter
import app.vc.interpretation.LarkInterpreterSettingMapper
import app.vc.interpretation.VideoConferenceInterpreterSettingMapper
import com.ss.android.lark.filedetail.impl.folder.manage.drawable.property.ExtraVideoProperty
import com.ss.android.lark.pb.videoconference.v1.InterpreterSetting as VcInterpreterSetting
import com.ss.android.lark.pb.videoconference.v1.LanguageType as VcLanguageType
import com.ss.android.lark.widget.span.BorderProperty
import com.ss.android.vc.entity.ByteviewUser
import com.ss.android.vc.entity.InterpretationSettingEntity
import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.SetInterpreter
import com.ss.android.vc.meeting.module.follow.agent.pad.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeetLeafTest {
    /**
     * Each field is derived from the code so round trips can be checked field by field. For
     * example, "en" gives icon "EN" and key "k_en".
     */
    private fun lang(code: String) = LanguageType().apply { languageType = code; iconStr = code.uppercase(); despI18nKey = "k_$code" }

    @Test
    fun interpretationSettingGoesToProtoAndBack() {
        val setting = InterpreterSetting().apply {
            firstLanguage = lang("en"); secondLanguage = lang("zh"); interpretingLanguage = lang("en")
            confirmStatus = InterpreterSetting.ConfirmStatus.CONFIRMED; interpretSetTime = 42L
        }
        val entity = InterpretationSettingEntity().apply {
            isOpenInterpretation = true
            interpreterSettings = arrayListOf(SetInterpreter().apply {
                user = ByteviewUser("u2", "d2", ParticipantType.LARK_USER); interpreterSetting = setting
            })
        }
        // The entity's open flag, its single interpreter, the user id in muser_id and
        // is_delete_interpreter false all carry into the proto.
        val proto = InterpretationSettingConverter().toInterpretationSetting(entity)!!
        assertEquals(true, proto.is_open_interpretation)
        assertEquals(1, proto.interpreter_settings.size)
        assertEquals("u2", proto.interpreter_settings[0].user.muser_id)
        assertEquals(false, proto.interpreter_settings[0].is_delete_interpreter)

        // Mapping back through LarkInterpreterSettingMapper keeps the languages, the confirm
        // status and the set time.
        val back = LarkInterpreterSettingMapper().toInterpreterSetting(proto.interpreter_settings[0].interpreter_setting)!!
        assertEquals("zh", back.secondLanguage.languageType)
        assertEquals("EN", back.interpretingLanguage.iconStr)
        assertEquals(InterpreterSetting.ConfirmStatus.CONFIRMED, back.confirmStatus)
        assertEquals(42L, back.interpretSetTime)
        // A null input gives null from both the converter and the mapper.
        assertNull(InterpretationSettingConverter().toInterpretationSetting(null))
        assertNull(LarkInterpreterSettingMapper().toInterpreterSetting(null))
        // A null interpreter list still gives an (empty) list.
        assertEquals(0, InterpretationSettingConverter().toInterpretationSetting(InterpretationSettingEntity())!!.interpreter_settings.size)
    }

    @Test
    fun videoConferenceProtoKeepsEntityDefaultsForMissingFields() {
        // The proto carries one language, a confirm status and a set time. The mapped entity takes
        // that language as firstLanguage. It leaves secondLanguage null and
        // confirmInterpretationTime at 0, and copies 9 into interpretSetTime.
        val proto = VcInterpreterSetting(null, VcInterpreterSetting.ConfirmStatus.WAIT_CONFIRM, VcLanguageType("k", "J", "ja"), null, null, 9L)
        val e = VideoConferenceInterpreterSettingMapper().toInterpreterSetting(proto)!!
        assertEquals(InterpreterSetting.ConfirmStatus.WAIT_CONFIRM, e.confirmStatus)
        assertEquals("ja", e.firstLanguage.languageType)
        assertNull(e.secondLanguage)
        assertEquals(0L, e.confirmInterpretationTime)
        assertEquals(9L, e.interpretSetTime)
    }

    @Test
    fun videoBadgeIconSitsInTheViewCornerOrCentre() {
        val drawer = CalsaNiaDrawer()
        val icon = ColorDrawable(0)
        val rect = Rect()
        // In a 200 by 100 view with a 48 icon and 8, the rectangle works out as follows. Right
        // edge: 200−8=192; left edge: 192−48=144. Bottom edge: 100−8=92; top edge: 92−48=44. The
        // icon's bounds are set to the same rectangle.
        drawer.drawPlayIcon(Canvas(), Path(), RectF(0f, 0f, 200f, 100f), ExtraVideoProperty(icon, 48f, 8f, 1), rect)
        assertEquals(Rect(144, 44, 192, 92), rect)
        assertEquals(rect, icon.bounds)
        // Centred on the view itself, wherever it sits.
        drawer.drawPlayIcon(Canvas(), Path(), RectF(10f, 20f, 210f, 120f), ExtraVideoProperty(icon, 48f), rect)
        assertEquals(Rect(86, 46, 134, 94), rect)

        val band = RectF()
        val paint = Paint()
        // A bgHeight of 0 leaves the band empty. A bgHeight of 30 gives a full-width band on the
        // bottom 30 pixels, from 70 to 100, and the border of 4 does not shrink it.
        drawer.drawVideoBackground(Canvas(), Path(), RectF(0f, 0f, 200f, 100f), BorderProperty(4), ExtraVideoProperty(icon, 48f, bgHeight = 0f), band, paint)
        assertEquals(RectF(), band)
        drawer.drawVideoBackground(Canvas(), Path(), RectF(0f, 0f, 200f, 100f), BorderProperty(4), ExtraVideoProperty(icon, 48f, bgHeight = 30f), band, paint)
        assertEquals(RectF(0f, 70f, 200f, 100f), band)
    }

    @Test
    fun liveRecordEventReachesObservers() {
        val got = mutableListOf<LiveRecordData>()
        val observer: (LiveRecordData) -> Unit = { got.add(it) }
        // The observer receives both events in send order. It is removed afterwards so the shared
        // LiveRecordEvent keeps no observer from this test.
        LiveRecordEvent.addObserver(observer)
        LiveRecordEvent.send(LiveRecordData(Type.COUNT_DOWN, true, 3))
        LiveRecordEvent.send(LiveRecordData(Type.RECORD, false))
        LiveRecordEvent.removeObserver(observer)
        assertEquals(listOf(LiveRecordData(Type.COUNT_DOWN, true, 3), LiveRecordData(Type.RECORD, false)), got)
        assertEquals("LiveRecordEvent", LiveRecordEvent.getName())
    }
}
