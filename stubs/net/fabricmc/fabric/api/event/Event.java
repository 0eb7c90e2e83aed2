// Stand-in for Fabric API's Event (net.fabricmc.fabric.api.event.Event): keeps the registered listeners in order and
// gives an invoker that calls each of them.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    /**
     * @param invokerFactory builds, from a snapshot of the listeners in registration order, one listener that calls
     *                       them all (what {@code EventFactory.createArrayBacked} takes in Fabric)
     */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
    }

    public synchronized void register(T listener) {
        if (listener == null) throw new NullPointerException("Tried to register a null listener");
        listeners.add(listener);
    }

    /** A listener that calls every listener registered so far, in registration order. */
    public synchronized T invoker() {
        return invokerFactory.apply(List.copyOf(listeners));
    }
}
