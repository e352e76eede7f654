package com.renrelia.controller.Model;

/**
 * A sound shown by name in the sound list.
 */
public class ItemSound {
    private String name;

    public ItemSound(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
