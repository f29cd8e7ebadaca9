// Stand-in of the game server's plugin API: a type whose @EventMethod methods receive events.
package net.risingworld.api.events;

public interface Listener {
}
