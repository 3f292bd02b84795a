// Stand-in for the host (Forge): a bus that hands each posted event to the listeners of its type.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The listener's event type is read from the listener itself. */
    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);
}
