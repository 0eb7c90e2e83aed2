// Stand-in for the logger Fabric Loader gives Mixin (net.fabricmc.loader.impl.launch.knot.MixinLogger): Mixin's
// default logger drops everything, errors included, so this one prints warnings and errors to stderr.
package net.fabricmc.loader.standin;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

import java.io.PrintStream;

/** Created by {@link StandInMixinService#createLogger(String)}, one per logger name. */
public final class StandInMixinLogger extends LoggerAdapterAbstract {
    public StandInMixinLogger(String name) {
        super(name == null ? "mixin" : name);
    }

    /**
     * Only FATAL, ERROR and WARN are printed; Fabric Loader's Mixin logger hands every level to
     * its own log handler.
     */
    private static boolean enabled(Level level) {
        // Level is declared from FATAL (most severe) down to TRACE.
        return level.ordinal() <= Level.WARN.ordinal();
    }

    @Override
    public String getType() {
        return "Stand-in stderr logger";
    }

    @Override
    public void catching(Level level, Throwable t) {
        if (enabled(level)) {
            print(level, "Catching " + t, t);
        }
    }

    @Override
    public void log(Level level, String message, Object... params) {
        if (enabled(level)) {
            FormattedMessage formatted = new FormattedMessage(message, params);
            print(level, formatted.getMessage(), formatted.hasThrowable() ? formatted.getThrowable() : null);
        }
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (enabled(level)) {
            print(level, message, t);
        }
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        // Mixin calls this right before throwing t; whoever catches it reports it, so only trace it.
        if (enabled(Level.DEBUG)) {
            print(Level.DEBUG, "Throwing " + t, t);
        }
        return t;
    }

    private void print(Level level, String message, Throwable t) {
        PrintStream err = System.err;
        synchronized (err) {
            err.println("[" + getId() + "/" + level + "] " + message);
            if (t != null) {
                t.printStackTrace(err);
            }
            err.flush();
        }
    }
}
