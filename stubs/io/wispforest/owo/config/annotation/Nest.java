// Stand-in for owo-lib's config annotations (io.wispforest.owo.config.annotation): groups options in a nested object.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field whose object holds further options. Its fields become options keyed
 * "&lt;field&gt;.&lt;nestedField&gt;" and are saved as a nested JSON object.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Nest {
}
