// Stand-in for Fabric Loader's launcher (written for this project): names the mixin service to sponge-mixin.
package net.fabricmc.loader.impl.launch;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public final class LauncherMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "Launcher";
    }

    @Override
    public String getServiceClassName() {
        return LauncherMixinService.class.getName();
    }

    @Override
    public void bootstrap() {
    }
}
