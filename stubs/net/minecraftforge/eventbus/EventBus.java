// Stand-in for the host (Forge): the event bus; typetools reads a listener's event type.
package net.minecraftforge.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Listeners run in the order added, without the priorities or cancellation handling of Forge's
 * bus.
 */
public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Could not resolve the event type of " + consumer);
        listeners.add(new Listener(type, (Consumer<Event>) consumer));
    }

    /** Always false: this stand-in's events can't be cancelled. */
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners)
            if (listener.type.isInstance(event)) listener.consumer.accept(event);
        return false;
    }

    private record Listener(Class<?> type, Consumer<Event> consumer) {
    }
}
