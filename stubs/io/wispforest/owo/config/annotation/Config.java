// Stand-in for owo-lib's config annotations (io.wispforest.owo.config.annotation): marks a config model class.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as a config model. {@code name} is the file name (config/&lt;name&gt;.json5) and
 * {@code wrapperName} the simple name of the wrapper class written for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    String name();

    String wrapperName();
}
