/*
 * Replaces the button that the options screen builds in createOnlineButton with one that opens
 * WorldOptionsScreen. This happens only when a client instance is set and
 * WorldOptionsHelper.canShowWorldOptions accepts it. Otherwise the injection returns early and the
 * original button is built.
 */
package com.garlatix.inworldgamerules.mixin;

import com.garlatix.inworldgamerules.client.Translations;
import com.garlatix.inworldgamerules.client.WorldOptionsHelper;
import com.garlatix.inworldgamerules.client.WorldOptionsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_8021;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_429.class)
public abstract class MixinOptionsScreen extends class_437 {

    @Unique
    private static class_2561 inwr$worldOptionsLabel() {
        return Translations.get("inworldgamerules.world_options.button", "World Options...");
    }

    /**
     * This exists only so the mixin can extend class_437, because mixin classes are never
     * instantiated themselves.
     */
    private MixinOptionsScreen(class_2561 title) {
        super(title);
    }

    @Inject(method = "createOnlineButton", at = @At("HEAD"), cancellable = true)
    private void inwr$worldOptionsInsteadOfOnline(CallbackInfoReturnable<class_8021> cir) {
        // The null check comes first so canShowWorldOptions is never handed a null instance.
        if (this.field_22787 == null || !WorldOptionsHelper.canShowWorldOptions(this.field_22787)) {
            return;
        }
        // The button is 150 wide, and clicking it opens a WorldOptionsScreen that receives this
        // options screen as its argument.
        class_4185 button = class_4185.method_46430(inwr$worldOptionsLabel(), b -> this.field_22787.method_1507(new WorldOptionsScreen(this)))
                .method_46432(150)
                .method_46431();
        // Setting a return value on the cancellable callback cancels the original method, so the
        // vanilla button is not created.
        cir.setReturnValue(button);
    }
}
