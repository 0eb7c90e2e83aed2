// Stand-in for owo-lib's config annotations (io.wispforest.owo.config.annotation): links a config to a Mod Menu entry.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the mod whose Mod Menu entry should open this config's screen. The stand-in keeps the
 * value but does nothing with it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Modmenu {
    String modId();
}
