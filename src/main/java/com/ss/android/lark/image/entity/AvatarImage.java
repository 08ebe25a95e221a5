/*
 * An avatar to load: its key, the entity it belongs to, and the size wanted.
 */
package com.ss.android.lark.image.entity;

/**
 * Holds an avatar's encrypted key, through the superclass, plus the entity id and the wanted size.
 * Instances come only through Builder, since the constructor is private. Builder.obtain captures
 * all four values, and build makes a new image from them on each call.
 */
public class AvatarImage extends EncryptImage {
    private final String entityId;
    private final int width;
    private final int height;

    private AvatarImage(String key, String entityId, int width, int height) {
        super(key);
        this.entityId = entityId;
        this.width = width;
        this.height = height;
    }

    public String getEntityId() {
        return entityId;
    }

    /**
     * Its fields are final, so a builder is fixed at obtain, and repeated build calls give
     * separate images with equal values.
     */
    public static class Builder {
        private final String key;
        private final String entityId;
        private final int width;
        private final int height;

        private Builder(String key, String entityId, int width, int height) {
            this.key = key;
            this.entityId = entityId;
            this.width = width;
            this.height = height;
        }

        public static Builder obtain(String key, String entityId, int width, int height) {
            return new Builder(key, entityId, width, height);
        }

        public AvatarImage build() {
            return new AvatarImage(key, entityId, width, height);
        }
    }
}
