/*
 * Pairs a sticker's name with the drawable resource id it is loaded from; both are fixed at
 * construction.
 */
package com.teltator.photoselector.stickers;

/**
 * A sticker of the strip: a name and its drawable resource id.
 */
public class StickerItem {
    private final String name;
    private final int id;

    public StickerItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
