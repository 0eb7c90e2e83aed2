/*
 * Declares the settings schema that owo-lib turns into PoweredConfig: a config named powered,
 * listed in Mod Menu under mod id powered, with two nested groups. The field names and nesting
 * here are what PoweredConfig's dotted keys point at, and each initializer is the default value.
 */
package net.quaremex.powered;

import io.wispforest.owo.config.Option;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.Nest;
import io.wispforest.owo.config.annotation.RangeConstraint;
import io.wispforest.owo.config.annotation.RestartRequired;
import io.wispforest.owo.config.annotation.Sync;

@Modmenu(modId = "powered")
@Config(name = "powered", wrapperName = "PoweredConfig")
public class PoweredConfigModel {
    @Nest
    @Sync(Option.SyncMode.OVERRIDE_CLIENT)
    public EnabledBlocks enabledBlocks = new EnabledBlocks();

    @Nest
    @Sync(Option.SyncMode.OVERRIDE_CLIENT)
    public MiscOptions miscOptions = new MiscOptions();

    public static class EnabledBlocks {
        @RestartRequired
        public boolean enablePlacer = true;
        @RestartRequired
        public boolean enableHarvester = true;
        @RestartRequired
        public boolean enableTurntable = true;
        @RestartRequired
        public boolean enableTrough = true;
        @RestartRequired
        public boolean enableRedstoneLantern = true;
        @RestartRequired
        public boolean enableCalibratedRail = true;
        @RestartRequired
        public boolean enableCrank = true;
        @RestartRequired
        public boolean enableLatch = true;
        @RestartRequired
        public boolean enableToggleLatch = true;
        @RestartRequired
        public boolean enableExtender = true;
        @RestartRequired
        public boolean enableDelayer = true;
        @RestartRequired
        public boolean enableRedstoneLink = false;
        @RestartRequired
        public boolean enableItemFilter = true;
        @RestartRequired
        public boolean enableItemVault = true;
        @RestartRequired
        public boolean enableAnalogLamp = true;
        @RestartRequired
        public boolean enableDetector = true;
        @RestartRequired
        public boolean enableAccumulator = true;
        @RestartRequired
        public boolean enableRelayer = true;
        @RestartRequired
        public boolean enableResonator = true;
        @RestartRequired
        public boolean enableExperienceLantern = true;
        @RestartRequired
        public boolean enableSpikeTrap = true;
        @RestartRequired
        public boolean enableCopperPipe = true;
        @RestartRequired
        public boolean enableGearbox = true;
    }

    public static class MiscOptions {
        /**
         * Both defaults lie inside their declared ranges: 8 within 2 to 64, and 300 within 50 to
         * 1000.
         */
        @RangeConstraint(min = 2, max = 64)
        public int resonatorMaxReach = 8;

        @RangeConstraint(min = 50, max = 1000)
        public int experienceLanternMaxExperience = 300;
    }
}
