/*
 * Catches custom payloads on the client and handles those on this mod's channel. It reads one
 * string and accepts it only if it is a values message of the current protocol. Its JSON body is
 * then passed to RemoteGameRules.acceptSync through the client instance's execute.
 */
package com.garlatix.inworldgamerules.mixin;

import com.garlatix.inworldgamerules.client.RemoteGameRules;
import com.garlatix.inworldgamerules.network.GameRulesChannel;

import net.minecraft.class_2658;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class MixinClientPacketListener {

    @Inject(method = "handleCustomPayload", at = @At("HEAD"), cancellable = true)
    private void inwr$receiveGameRuleValues(class_2658 packet, CallbackInfo ci) {
        if (!GameRulesChannel.ID.equals(packet.method_11456())) return;

        String data;
        try {
            // Empty payloads, payloads over MAX_PAYLOAD and ones that fail to read as a string all
            // return before cancelling, so the original handler still runs for them.
            if (packet.method_11458().readableBytes() <= 0 || packet.method_11458().readableBytes() > GameRulesChannel.MAX_PAYLOAD) return;
            data = packet.method_11458().method_10800(Short.MAX_VALUE);
        } catch (Exception malformed) {
            return;
        }
        // Cancelling skips the original handler, which releases the buffer, so it is released here.
        packet.method_11458().release();
        // Other message types on this channel are cancelled as well, so the original handler never
        // sees any readable payload on this channel.
        if (!GameRulesChannel.matches(data, GameRulesChannel.VALUES)) {
            ci.cancel();
            return;
        }
        ci.cancel();
        String body = GameRulesChannel.body(data);
        // The body is captured before scheduling because the packet's buffer has already been
        // released.
        class_310.method_1551().execute(() -> RemoteGameRules.acceptSync(body));
    }
}
