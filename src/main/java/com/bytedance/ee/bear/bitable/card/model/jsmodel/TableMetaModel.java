/*
 * Table metadata sent to the bitable card; here only its colour map entry.
 */
package com.bytedance.ee.bear.bitable.card.model.jsmodel;

/**
 * The outer class has no members of its own; ColorsMap is a static nested class, so it can be made
 * without a TableMetaModel.
 */
public class TableMetaModel {
    public static class ColorsMap {
        /**
         * Until set, id reads 0 and both colour strings read null.
         */
        private int id;
        private String color;
        private String textColor;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColor() {
            return color;
        }

        /**
         * Stores the string as given; no format check is made.
         */
        public void setColor(String color) {
            this.color = color;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
