/*
 * Checks the common-colour manager and the title-right card. The manager parses a light and a dark
 * palette of 56 colours plus 8 button colours. It returns the same instance on a repeat call for
 * one theme, and it converts a palette entry to a ColorsMap. The card binds a time text, a null
 * flag and a status tag. Binding hides the flag view and hands the tag drawable to the status view
 * as is.
 */
package renvilix.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.bytedance.ee.bear.bitable.baseadd.model.CommonColorsBean;
import com.bytedance.ee.bear.bitable.card.model.jsmodel.TableMetaModel;
import com.larksuite.component.universe_design.tag.UDTagsDrawable;
import com.ss.android.lark.feed.cardcomponent.titleright.TitleRightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.titleright.TitleRightCardComponent;

@RunWith(RobolectricTestRunner.class)
public class CommonColorsAndTitleRightTest {
    @Test
    public void palettesParseOncePerTheme() {
        CommonColorsBean light = CommonColorsManager.INSTANCE.getCommonColors(false);
        assertEquals(56, light.getColors().size());
        assertEquals("#ff7570ff", light.getColors().get(22).getColor());
        assertEquals(8, light.getButtonColors().size());
        // Same instance: each theme's palette is parsed once and then reused.
        assertSame(light, CommonColorsManager.INSTANCE.getCommonColors(false));
        CommonColorsBean dark = CommonColorsManager.INSTANCE.getCommonColors(true);
        assertEquals("#173166ff", dark.getColors().get(0).getColor());
        // Index 55 is the last of the 56 dark entries; the test expects id -1 for it.
        TableMetaModel.ColorsMap map = CommonColorsManager.INSTANCE.toColorsMap(dark.getColors().get(55));
        assertEquals(-1, map.getId());
    }

    @Test
    public void titleRightCardShowsTextAndStatusAndHidesAMissingFlag() {
        TitleRightCardComponent card = new TitleRightCardComponent(RuntimeEnvironment.getApplication());
        UDTagsDrawable tag = new UDTagsDrawable("External", 0xff00ff00);
        // The flag argument is null, so the flag view should end up GONE.
        card.bind(new TitleRightCardComponent.TitleRightData("10:42", null, new TitleRightCardComponent.Status(tag)));
        TitleRightView view = card.cardView();
        assertEquals("10:42", view.getTextView().getText().toString());
        assertEquals(View.GONE, view.getFlagView().getVisibility());
        // assertSame shows that the status view keeps the very drawable passed in.
        assertSame(tag, view.getStatusView().getDrawable());
    }
}
