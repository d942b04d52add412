/*
 * Lets other code call the target class's deserialize method with a string, which
 * GameRuleSyncServer.apply uses to parse incoming rule values.
 */
package com.garlatix.inworldgamerules.mixin;

import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1928.class_4315.class)
public interface GameRulesValueInvoker {
    @Invoker("deserialize")
    void inwr$deserialize(String value);
}
