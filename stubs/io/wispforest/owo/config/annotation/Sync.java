// Stand-in for owo-lib's config annotations (io.wispforest.owo.config.annotation): how an option syncs between server and client.
package io.wispforest.owo.config.annotation;

import io.wispforest.owo.config.Option;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Says how an option (or every option in a nested group) is synced between server and client.
 * The stand-in has no networking, so the mode is kept but not acted on.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Sync {
    Option.SyncMode value();
}
