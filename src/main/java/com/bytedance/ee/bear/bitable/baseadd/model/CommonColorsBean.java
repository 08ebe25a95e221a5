/*
 * A parsed colour palette: the plain colours and the button colours, each button with one
 * background/text pair per state (default, active, focus, ...).
 */
package com.bytedance.ee.bear.bitable.baseadd.model;

import com.bytedance.ee.bear.bitable.card.model.jsmodel.common.ColorBean;

import java.util.List;
import java.util.Map;

public class CommonColorsBean {
    public List<ColorBean> colors;
    public List<ButtonColor> buttonColors;

    public List<ColorBean> getColors() {
        return colors;
    }

    public List<ButtonColor> getButtonColors() {
        return buttonColors;
    }

    public static class ButtonColor {
        public int id;
        public String name;
        public Map<String, ButtonStyle> styles;
    }

    public static class ButtonStyle {
        public String bgColor;
        public String textColor;
    }
}
