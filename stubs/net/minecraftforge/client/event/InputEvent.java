// Stand-in for the loader's input events (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /** Fired on the game bus for every key press, release or repeat. */
    public static class Key extends InputEvent {
        public Key(int key, int scanCode, int action, int modifiers) {}
    }
}
