// Stand-in of the game server's plugin API: not the real one.
package net.risingworld.api.events.player;

import net.risingworld.api.objects.Player;

public class PlayerChangeBlockPositionEvent extends PlayerEvent {

    public PlayerChangeBlockPositionEvent(Player player) {
        super(player);
    }
}
