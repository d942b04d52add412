/*
 * Checks that the loader registered the mod's entrypoint and merged each listed mixin into its
 * target class. A mixin counts as applied when some declared method of the target carries a
 * MixinMerged annotation naming that mixin. The invoker mixin counts when the rule value class
 * implements its interface.
 */
package com.garlatix.inworldgamerules;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garlatix.inworldgamerules.mixin.GameRulesValueInvoker;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.class_1928;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_429;
import net.minecraft.class_634;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

import standin.loader.Agent;

class LoadTest {

    @Test
    void theLoaderCallsTheEntrypointAndAppliesEveryMixin() {
        assertTrue(Agent.ENTRYPOINTS.stream().anyMatch(InWorldGameRulesMod.class::isInstance));
        // Maps each mixin's simple name to the class it must be merged into.
        Map<String, Class<?>> targets = Map.of(
                "MixinClientPacketListener", class_634.class,
                "MixinMinecraftTick", class_310.class,
                "MixinOptionsScreen", class_429.class,
                "MixinServerGamePacketListenerImpl", class_3244.class);
        targets.forEach((mixin, target) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
                .map(method -> method.getAnnotation(MixinMerged.class))
                .anyMatch(merged -> merged != null && merged.mixin().equals("com.garlatix.inworldgamerules.mixin." + mixin)),
                mixin + " is not applied to " + target.getName()));
        assertTrue(GameRulesValueInvoker.class.isAssignableFrom(class_1928.class_4315.class));
    }
}
