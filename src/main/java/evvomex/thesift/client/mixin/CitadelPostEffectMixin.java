/*
 * Wraps the screen blit inside Citadel's post-effect registry: a blit with blending disabled
 * passes straight through, while one with blending enabled raises the depth counter in
 * SiftPostEffectCompat for exactly the length of the call, so isAdditiveBlit reads true only
 * during that blit.
 */
package evvomex.thesift.client.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.pipeline.RenderTarget;

import evvomex.thesift.client.compat.SiftPostEffectCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "com.github.alexthe666.citadel.client.shader.PostEffectRegistry", remap = false)
public abstract class CitadelPostEffectMixin {
    @WrapOperation(
            method = "blitEffects",
            remap = false,
            require = 0,
            at = @At(value = "INVOKE", remap = true,
                    target = "Lcom/mojang/blaze3d/pipeline/RenderTarget;blitToScreen(IIZ)V"))
    private static void theSift$additiveEffect(RenderTarget target, int width, int height, boolean disableBlend,
            Operation<Void> original) {
        if (disableBlend) {
            original.call(target, width, height, true);
            return;
        }

        SiftPostEffectCompat.beginAdditiveBlit();
        try {
            original.call(target, width, height, false);
        } finally {
            SiftPostEffectCompat.endAdditiveBlit();
        }
    }
}
