/*
 * Catches custom payloads sent to the server on this mod's channel. The packet is left to the
 * original handler if method_5687(2) is false for the sender, or if the payload is empty, too
 * large or unreadable. Otherwise it is cancelled. A request message is answered with the current
 * rule values, and a set message has its JSON body applied through GameRuleSyncServer. Both
 * replies run as tasks through server.execute.
 */
package com.garlatix.inworldgamerules.mixin;

import com.garlatix.inworldgamerules.network.GameRuleSyncServer;
import com.garlatix.inworldgamerules.network.GameRulesChannel;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2658;
import net.minecraft.class_2817;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class MixinServerGamePacketListenerImpl {

    @Shadow public class_3222 field_14140;

    @Inject(method = "handleCustomPayload", at = @At("HEAD"), cancellable = true)
    private void inwr$handleRuleSync(class_2817 packet, CallbackInfo ci) {
        if (!GameRulesChannel.ID.equals(packet.method_36169())) return;

        class_3222 actor = this.field_14140;
        // A null sender is also passed through to the original handler untouched.
        if (actor == null || !actor.method_5687(2)) return;

        String data;
        try {
            int readable = packet.method_36170().readableBytes();
            if (readable <= 0 || readable > GameRulesChannel.MAX_PAYLOAD) return;
            data = packet.method_36170().method_10800(Short.MAX_VALUE);
        } catch (Exception malformed) {
            return;
        }

        // The packet is cancelled only after a successful read, so a well-formed message of any
        // other type on this channel is dropped with no reply.
        ci.cancel();

        MinecraftServer server = actor.field_13995;
        if (GameRulesChannel.matches(data, GameRulesChannel.REQUEST)) {
            server.execute(() -> {
                // snapshot returns JSON, which is decoded back to a map only so that values() can
                // re-encode it behind the header, giving a reply such as "V1{...}".
                Map<String, String> values = GameRulesChannel.decode(GameRuleSyncServer.snapshot(server));
                class_2540 reply = new class_2540(Unpooled.buffer());
                reply.method_10814(GameRulesChannel.values(values));
                actor.field_13987.method_14364(new class_2658(GameRulesChannel.ID, reply));
            });
        } else if (GameRulesChannel.matches(data, GameRulesChannel.SET)) {
            String json = GameRulesChannel.body(data);
            // The sender is passed as the actor so broadcast can show them their own copy and name
            // them to everyone else.
            server.execute(() -> GameRuleSyncServer.apply(server, actor, json));
        }
    }
}
