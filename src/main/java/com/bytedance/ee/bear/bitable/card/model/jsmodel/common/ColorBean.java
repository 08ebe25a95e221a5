/*
 * One palette colour: its id, background colour and text colour, as '#rrggbbaa' strings.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel.common;

public class ColorBean {
    public int id;
    public String color;
    public String textColor;

    public int getId() {
        return id;
    }

    public String getColor() {
        return color;
    }

    public String getTextColor() {
        return textColor;
    }
}
