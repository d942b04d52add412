/*
 * Forwards Fabric's client initialization to CommonClass.init, which only logs that the mod
 * loaded.
 */
package com.garlatix.inworldgamerules;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric client entrypoint.
 */
public class InWorldGameRulesMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        CommonClass.init();
    }
}
