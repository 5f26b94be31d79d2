/*
 * A plain mutable holder; both public fields can change after construction.
 */
package com.mk.live.model;

/**
 * A width and height in pixels.
 */
public class ESize {

    public float width;
    public float height;

    public ESize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
