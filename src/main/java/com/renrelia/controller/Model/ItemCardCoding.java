package com.renrelia.controller.Model;

/**
 * A card slot: the card number, or -1 for an empty slot.
 */
public class ItemCardCoding {
    private int index;

    public ItemCardCoding(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
