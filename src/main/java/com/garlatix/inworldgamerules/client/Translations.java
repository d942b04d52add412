package com.garlatix.inworldgamerules.client;

import net.minecraft.class_2561;

/**
 * The mod's texts: the key's translation where the game's language has one, else the English text.
 */
public final class Translations {

    private Translations() {}

    public static class_2561 get(String key, String english) {
        return class_2561.method_48322(key, english);
    }
}
