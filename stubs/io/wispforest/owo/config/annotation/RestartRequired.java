// Stand-in for owo-lib's config annotations (io.wispforest.owo.config.annotation): option takes effect after a restart.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an option whose change only takes effect after the game restarts. The stand-in keeps
 * the marker but does nothing with it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RestartRequired {
}
