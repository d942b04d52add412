/*
 * Calls RemoteGameRules.tick after the original client tick body has run on each tick, giving
 * remote rule syncing a regular polling point.
 */
package com.garlatix.inworldgamerules.mixin;

import com.garlatix.inworldgamerules.client.RemoteGameRules;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MixinMinecraftTick {

    @Inject(method = "tick", at = @At("TAIL"))
    private void inwr$pollRemoteGameRules(CallbackInfo ci) {
        RemoteGameRules.tick();
    }
}
