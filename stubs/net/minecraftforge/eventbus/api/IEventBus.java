// Stand-in for the loader's IEventBus (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    /** Runs every listener whose event type the event is an instance of, in registration order. */
    boolean post(Event event);
}
