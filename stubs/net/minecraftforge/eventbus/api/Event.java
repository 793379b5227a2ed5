// Stand-in for the loader's Event (host), for runs and tests only; not in the mod's jar.
package net.minecraftforge.eventbus.api;

public class Event {
}
