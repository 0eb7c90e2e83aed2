/*
 * Wraps the annotated settings model in an owo-lib ConfigWrapper and exposes its 25 options as
 * typed getter/setter pairs. Each option is looked up once during construction, by a dotted
 * Option.Key held in Keys, and cached in a private field. The nested EnabledBlocks_ and
 * MiscOptions_ views read and write those cached options through the enclosing instance.
 * Construction is private, so callers go through createAndLoad, which builds the wrapper and calls
 * load() before handing it out. Keys must be initialized before the option fields, and each key
 * string must match a field path in PoweredConfigModel.
 */
package net.quaremex.powered;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.function.Consumer;

/**
 * Typed against PoweredConfigModel, whose nested fields supply the options that optionForKey
 * resolves below.
 */
public class PoweredConfig extends ConfigWrapper<net.quaremex.powered.PoweredConfigModel> {
    /**
     * Must stay declared above the option fields. Java runs instance field initializers in source
     * order after super(...) returns, so moving this line below them would leave this.keys null
     * when optionForKey is called, and construction would fail with a NullPointerException.
     */
    public final Keys keys = new Keys();

    /**
     * Each option is resolved once here, after the superclass constructor has run, and cached so
     * the accessors below need no lookup per call. The type argument mirrors the model field in
     * boxed form: the boolean enablePlacer becomes Option<Boolean>.
     */
    private final Option<java.lang.Boolean> enabledBlocks_enablePlacer = this.optionForKey(this.keys.enabledBlocks_enablePlacer);
    private final Option<java.lang.Boolean> enabledBlocks_enableHarvester = this.optionForKey(this.keys.enabledBlocks_enableHarvester);
    private final Option<java.lang.Boolean> enabledBlocks_enableTurntable = this.optionForKey(this.keys.enabledBlocks_enableTurntable);
    private final Option<java.lang.Boolean> enabledBlocks_enableTrough = this.optionForKey(this.keys.enabledBlocks_enableTrough);
    private final Option<java.lang.Boolean> enabledBlocks_enableRedstoneLantern = this.optionForKey(this.keys.enabledBlocks_enableRedstoneLantern);
    private final Option<java.lang.Boolean> enabledBlocks_enableCalibratedRail = this.optionForKey(this.keys.enabledBlocks_enableCalibratedRail);
    private final Option<java.lang.Boolean> enabledBlocks_enableCrank = this.optionForKey(this.keys.enabledBlocks_enableCrank);
    private final Option<java.lang.Boolean> enabledBlocks_enableLatch = this.optionForKey(this.keys.enabledBlocks_enableLatch);
    private final Option<java.lang.Boolean> enabledBlocks_enableToggleLatch = this.optionForKey(this.keys.enabledBlocks_enableToggleLatch);
    private final Option<java.lang.Boolean> enabledBlocks_enableExtender = this.optionForKey(this.keys.enabledBlocks_enableExtender);
    private final Option<java.lang.Boolean> enabledBlocks_enableDelayer = this.optionForKey(this.keys.enabledBlocks_enableDelayer);
    private final Option<java.lang.Boolean> enabledBlocks_enableRedstoneLink = this.optionForKey(this.keys.enabledBlocks_enableRedstoneLink);
    private final Option<java.lang.Boolean> enabledBlocks_enableItemFilter = this.optionForKey(this.keys.enabledBlocks_enableItemFilter);
    private final Option<java.lang.Boolean> enabledBlocks_enableItemVault = this.optionForKey(this.keys.enabledBlocks_enableItemVault);
    private final Option<java.lang.Boolean> enabledBlocks_enableAnalogLamp = this.optionForKey(this.keys.enabledBlocks_enableAnalogLamp);
    private final Option<java.lang.Boolean> enabledBlocks_enableDetector = this.optionForKey(this.keys.enabledBlocks_enableDetector);
    private final Option<java.lang.Boolean> enabledBlocks_enableAccumulator = this.optionForKey(this.keys.enabledBlocks_enableAccumulator);
    private final Option<java.lang.Boolean> enabledBlocks_enableRelayer = this.optionForKey(this.keys.enabledBlocks_enableRelayer);
    private final Option<java.lang.Boolean> enabledBlocks_enableResonator = this.optionForKey(this.keys.enabledBlocks_enableResonator);
    private final Option<java.lang.Boolean> enabledBlocks_enableExperienceLantern = this.optionForKey(this.keys.enabledBlocks_enableExperienceLantern);
    private final Option<java.lang.Boolean> enabledBlocks_enableSpikeTrap = this.optionForKey(this.keys.enabledBlocks_enableSpikeTrap);
    private final Option<java.lang.Boolean> enabledBlocks_enableCopperPipe = this.optionForKey(this.keys.enabledBlocks_enableCopperPipe);
    private final Option<java.lang.Boolean> enabledBlocks_enableGearbox = this.optionForKey(this.keys.enabledBlocks_enableGearbox);
    /**
     * The two integer options come from the miscOptions group. For example, the key
     * miscOptions.resonatorMaxReach resolves to PoweredConfigModel.miscOptions.resonatorMaxReach,
     * which defaults to 8 and is declared with a range of 2 to 64.
     */
    private final Option<java.lang.Integer> miscOptions_resonatorMaxReach = this.optionForKey(this.keys.miscOptions_resonatorMaxReach);
    private final Option<java.lang.Integer> miscOptions_experienceLanternMaxExperience = this.optionForKey(this.keys.miscOptions_experienceLanternMaxExperience);

    /**
     * Private, so instances come only from createAndLoad, which always calls load(). Uses the
     * superclass's default Jankson setup.
     */
    private PoweredConfig() {
        super(net.quaremex.powered.PoweredConfigModel.class);
    }

    /**
     * Same as the no-argument constructor, but passes the consumer to the superclass so it can
     * adjust the Jankson.Builder used for this config's JSON handling, for instance by registering
     * extra serializers.
     */
    private PoweredConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(net.quaremex.powered.PoweredConfigModel.class, janksonBuilder);
    }

    /**
     * Builds the wrapper and calls load() on it before returning it, so a caller holding the
     * result never has a wrapper on which load() was skipped. Calling this twice gives two
     * separate wrapper objects, each loaded on its own.
     */
    public static PoweredConfig createAndLoad() {
        var wrapper = new PoweredConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Variant for callers that need to customize Jankson. The consumer reaches the superclass in
     * the constructor, before load() is called, so the customization is already in place when
     * loading happens.
     */
    public static PoweredConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new PoweredConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    /**
     * Grouped view of the 23 block toggles. As an inner-class instance, it reads the option fields
     * of the wrapper that created it. Its position after the option fields does not matter,
     * because creating it touches no option.
     */
    public final net.quaremex.powered.PoweredConfig.EnabledBlocks_ enabledBlocks = new net.quaremex.powered.PoweredConfig.EnabledBlocks_();

    /**
     * Non-static so each method can reach the enclosing wrapper's cached options through
     * PoweredConfig.this. Every getter returns Option.value() unboxed to boolean, and every setter
     * forwards to Option.set.
     */
    public class EnabledBlocks_ implements net.quaremex.powered.PoweredConfig.EnabledBlocks {
        @Override
        public boolean enablePlacer() {
            return PoweredConfig.this.enabledBlocks_enablePlacer.value();
        }

        @Override
        public void enablePlacer(boolean value) {
            PoweredConfig.this.enabledBlocks_enablePlacer.set(value);
        }

        @Override
        public boolean enableHarvester() {
            return PoweredConfig.this.enabledBlocks_enableHarvester.value();
        }

        @Override
        public void enableHarvester(boolean value) {
            PoweredConfig.this.enabledBlocks_enableHarvester.set(value);
        }

        @Override
        public boolean enableTurntable() {
            return PoweredConfig.this.enabledBlocks_enableTurntable.value();
        }

        @Override
        public void enableTurntable(boolean value) {
            PoweredConfig.this.enabledBlocks_enableTurntable.set(value);
        }

        @Override
        public boolean enableTrough() {
            return PoweredConfig.this.enabledBlocks_enableTrough.value();
        }

        @Override
        public void enableTrough(boolean value) {
            PoweredConfig.this.enabledBlocks_enableTrough.set(value);
        }

        @Override
        public boolean enableRedstoneLantern() {
            return PoweredConfig.this.enabledBlocks_enableRedstoneLantern.value();
        }

        @Override
        public void enableRedstoneLantern(boolean value) {
            PoweredConfig.this.enabledBlocks_enableRedstoneLantern.set(value);
        }

        @Override
        public boolean enableCalibratedRail() {
            return PoweredConfig.this.enabledBlocks_enableCalibratedRail.value();
        }

        @Override
        public void enableCalibratedRail(boolean value) {
            PoweredConfig.this.enabledBlocks_enableCalibratedRail.set(value);
        }

        @Override
        public boolean enableCrank() {
            return PoweredConfig.this.enabledBlocks_enableCrank.value();
        }

        @Override
        public void enableCrank(boolean value) {
            PoweredConfig.this.enabledBlocks_enableCrank.set(value);
        }

        @Override
        public boolean enableLatch() {
            return PoweredConfig.this.enabledBlocks_enableLatch.value();
        }

        @Override
        public void enableLatch(boolean value) {
            PoweredConfig.this.enabledBlocks_enableLatch.set(value);
        }

        @Override
        public boolean enableToggleLatch() {
            return PoweredConfig.this.enabledBlocks_enableToggleLatch.value();
        }

        @Override
        public void enableToggleLatch(boolean value) {
            PoweredConfig.this.enabledBlocks_enableToggleLatch.set(value);
        }

        @Override
        public boolean enableExtender() {
            return PoweredConfig.this.enabledBlocks_enableExtender.value();
        }

        @Override
        public void enableExtender(boolean value) {
            PoweredConfig.this.enabledBlocks_enableExtender.set(value);
        }

        @Override
        public boolean enableDelayer() {
            return PoweredConfig.this.enabledBlocks_enableDelayer.value();
        }

        @Override
        public void enableDelayer(boolean value) {
            PoweredConfig.this.enabledBlocks_enableDelayer.set(value);
        }

        /**
         * The model defaults this toggle to false, making it the only block toggle that starts
         * disabled; all the others default to true.
         */
        @Override
        public boolean enableRedstoneLink() {
            return PoweredConfig.this.enabledBlocks_enableRedstoneLink.value();
        }

        @Override
        public void enableRedstoneLink(boolean value) {
            PoweredConfig.this.enabledBlocks_enableRedstoneLink.set(value);
        }

        @Override
        public boolean enableItemFilter() {
            return PoweredConfig.this.enabledBlocks_enableItemFilter.value();
        }

        @Override
        public void enableItemFilter(boolean value) {
            PoweredConfig.this.enabledBlocks_enableItemFilter.set(value);
        }

        @Override
        public boolean enableItemVault() {
            return PoweredConfig.this.enabledBlocks_enableItemVault.value();
        }

        @Override
        public void enableItemVault(boolean value) {
            PoweredConfig.this.enabledBlocks_enableItemVault.set(value);
        }

        @Override
        public boolean enableAnalogLamp() {
            return PoweredConfig.this.enabledBlocks_enableAnalogLamp.value();
        }

        @Override
        public void enableAnalogLamp(boolean value) {
            PoweredConfig.this.enabledBlocks_enableAnalogLamp.set(value);
        }

        @Override
        public boolean enableDetector() {
            return PoweredConfig.this.enabledBlocks_enableDetector.value();
        }

        @Override
        public void enableDetector(boolean value) {
            PoweredConfig.this.enabledBlocks_enableDetector.set(value);
        }

        @Override
        public boolean enableAccumulator() {
            return PoweredConfig.this.enabledBlocks_enableAccumulator.value();
        }

        @Override
        public void enableAccumulator(boolean value) {
            PoweredConfig.this.enabledBlocks_enableAccumulator.set(value);
        }

        @Override
        public boolean enableRelayer() {
            return PoweredConfig.this.enabledBlocks_enableRelayer.value();
        }

        @Override
        public void enableRelayer(boolean value) {
            PoweredConfig.this.enabledBlocks_enableRelayer.set(value);
        }

        @Override
        public boolean enableResonator() {
            return PoweredConfig.this.enabledBlocks_enableResonator.value();
        }

        @Override
        public void enableResonator(boolean value) {
            PoweredConfig.this.enabledBlocks_enableResonator.set(value);
        }

        @Override
        public boolean enableExperienceLantern() {
            return PoweredConfig.this.enabledBlocks_enableExperienceLantern.value();
        }

        @Override
        public void enableExperienceLantern(boolean value) {
            PoweredConfig.this.enabledBlocks_enableExperienceLantern.set(value);
        }

        @Override
        public boolean enableSpikeTrap() {
            return PoweredConfig.this.enabledBlocks_enableSpikeTrap.value();
        }

        @Override
        public void enableSpikeTrap(boolean value) {
            PoweredConfig.this.enabledBlocks_enableSpikeTrap.set(value);
        }

        @Override
        public boolean enableCopperPipe() {
            return PoweredConfig.this.enabledBlocks_enableCopperPipe.value();
        }

        @Override
        public void enableCopperPipe(boolean value) {
            PoweredConfig.this.enabledBlocks_enableCopperPipe.set(value);
        }

        /**
         * Last of the 23 toggle pairs. Adding a block toggle needs a model field, a key in Keys, a
         * cached option field, a pair here and a pair in EnabledBlocks, all using the same name.
         */
        @Override
        public boolean enableGearbox() {
            return PoweredConfig.this.enabledBlocks_enableGearbox.value();
        }

        @Override
        public void enableGearbox(boolean value) {
            PoweredConfig.this.enabledBlocks_enableGearbox.set(value);
        }
    }

    /**
     * Grouped view of the two numeric options, built the same way as enabledBlocks.
     */
    public final net.quaremex.powered.PoweredConfig.MiscOptions_ miscOptions = new net.quaremex.powered.PoweredConfig.MiscOptions_();

    /**
     * Getters unbox the Integer from Option.value() into an int; setters hand the int to
     * Option.set, which boxes it.
     */
    public class MiscOptions_ implements net.quaremex.powered.PoweredConfig.MiscOptions {
        @Override
        public int resonatorMaxReach() {
            return PoweredConfig.this.miscOptions_resonatorMaxReach.value();
        }

        /**
         * The model declares 2 to 64 for this option. This setter adds no check of its own and
         * passes any int straight to Option.set.
         */
        @Override
        public void resonatorMaxReach(int value) {
            PoweredConfig.this.miscOptions_resonatorMaxReach.set(value);
        }

        /**
         * Model default is 300, with a declared range of 50 to 1000.
         */
        @Override
        public int experienceLanternMaxExperience() {
            return PoweredConfig.this.miscOptions_experienceLanternMaxExperience.value();
        }

        /**
         * Like the reach setter, this forwards any int to Option.set without its own bounds check.
         */
        @Override
        public void experienceLanternMaxExperience(int value) {
            PoweredConfig.this.miscOptions_experienceLanternMaxExperience.set(value);
        }
    }

    /**
     * Contract implemented by EnabledBlocks_. Each setting is an overloaded pair, a no-argument
     * getter and a same-named one-argument setter, so reads and writes both use the model field's
     * name.
     */
    public interface EnabledBlocks {
        boolean enablePlacer();
        void enablePlacer(boolean value);
        boolean enableHarvester();
        void enableHarvester(boolean value);
        boolean enableTurntable();
        void enableTurntable(boolean value);
        boolean enableTrough();
        void enableTrough(boolean value);
        boolean enableRedstoneLantern();
        void enableRedstoneLantern(boolean value);
        boolean enableCalibratedRail();
        void enableCalibratedRail(boolean value);
        boolean enableCrank();
        void enableCrank(boolean value);
        boolean enableLatch();
        void enableLatch(boolean value);
        boolean enableToggleLatch();
        void enableToggleLatch(boolean value);
        boolean enableExtender();
        void enableExtender(boolean value);
        boolean enableDelayer();
        void enableDelayer(boolean value);
        boolean enableRedstoneLink();
        void enableRedstoneLink(boolean value);
        boolean enableItemFilter();
        void enableItemFilter(boolean value);
        boolean enableItemVault();
        void enableItemVault(boolean value);
        boolean enableAnalogLamp();
        void enableAnalogLamp(boolean value);
        boolean enableDetector();
        void enableDetector(boolean value);
        boolean enableAccumulator();
        void enableAccumulator(boolean value);
        boolean enableRelayer();
        void enableRelayer(boolean value);
        boolean enableResonator();
        void enableResonator(boolean value);
        boolean enableExperienceLantern();
        void enableExperienceLantern(boolean value);
        boolean enableSpikeTrap();
        void enableSpikeTrap(boolean value);
        boolean enableCopperPipe();
        void enableCopperPipe(boolean value);
        boolean enableGearbox();
        void enableGearbox(boolean value);
    }

    /**
     * Same getter/setter pattern, for the int options of the miscOptions group.
     */
    public interface MiscOptions {
        int resonatorMaxReach();
        void resonatorMaxReach(int value);
        int experienceLanternMaxExperience();
        void experienceLanternMaxExperience(int value);
    }

    /**
     * Holds only final keys and has no dependency on any option, so it can be created before the
     * options are resolved. The instance in the keys field is the one the option fields read.
     */
    public static class Keys {
        /**
         * The string is the dotted path into the model, group field then setting field, so
         * enabledBlocks.enablePlacer names PoweredConfigModel.enabledBlocks.enablePlacer. Renaming
         * either model field without updating this string breaks the lookup in optionForKey.
         */
        public final Option.Key enabledBlocks_enablePlacer = new Option.Key("enabledBlocks.enablePlacer");
        public final Option.Key enabledBlocks_enableHarvester = new Option.Key("enabledBlocks.enableHarvester");
        public final Option.Key enabledBlocks_enableTurntable = new Option.Key("enabledBlocks.enableTurntable");
        public final Option.Key enabledBlocks_enableTrough = new Option.Key("enabledBlocks.enableTrough");
        public final Option.Key enabledBlocks_enableRedstoneLantern = new Option.Key("enabledBlocks.enableRedstoneLantern");
        public final Option.Key enabledBlocks_enableCalibratedRail = new Option.Key("enabledBlocks.enableCalibratedRail");
        public final Option.Key enabledBlocks_enableCrank = new Option.Key("enabledBlocks.enableCrank");
        public final Option.Key enabledBlocks_enableLatch = new Option.Key("enabledBlocks.enableLatch");
        public final Option.Key enabledBlocks_enableToggleLatch = new Option.Key("enabledBlocks.enableToggleLatch");
        public final Option.Key enabledBlocks_enableExtender = new Option.Key("enabledBlocks.enableExtender");
        public final Option.Key enabledBlocks_enableDelayer = new Option.Key("enabledBlocks.enableDelayer");
        public final Option.Key enabledBlocks_enableRedstoneLink = new Option.Key("enabledBlocks.enableRedstoneLink");
        public final Option.Key enabledBlocks_enableItemFilter = new Option.Key("enabledBlocks.enableItemFilter");
        public final Option.Key enabledBlocks_enableItemVault = new Option.Key("enabledBlocks.enableItemVault");
        public final Option.Key enabledBlocks_enableAnalogLamp = new Option.Key("enabledBlocks.enableAnalogLamp");
        public final Option.Key enabledBlocks_enableDetector = new Option.Key("enabledBlocks.enableDetector");
        public final Option.Key enabledBlocks_enableAccumulator = new Option.Key("enabledBlocks.enableAccumulator");
        public final Option.Key enabledBlocks_enableRelayer = new Option.Key("enabledBlocks.enableRelayer");
        public final Option.Key enabledBlocks_enableResonator = new Option.Key("enabledBlocks.enableResonator");
        public final Option.Key enabledBlocks_enableExperienceLantern = new Option.Key("enabledBlocks.enableExperienceLantern");
        public final Option.Key enabledBlocks_enableSpikeTrap = new Option.Key("enabledBlocks.enableSpikeTrap");
        public final Option.Key enabledBlocks_enableCopperPipe = new Option.Key("enabledBlocks.enableCopperPipe");
        public final Option.Key enabledBlocks_enableGearbox = new Option.Key("enabledBlocks.enableGearbox");
        /**
         * Keys for the miscOptions group follow the same group.field pattern.
         */
        public final Option.Key miscOptions_resonatorMaxReach = new Option.Key("miscOptions.resonatorMaxReach");
        public final Option.Key miscOptions_experienceLanternMaxExperience = new Option.Key("miscOptions.experienceLanternMaxExperience");
    }
}
