// Stand-in of the game server's plugin API: a bare type, the stand-in server never fires it.
package net.risingworld.api.events.player;

public class PlayerConnectEvent {
}
