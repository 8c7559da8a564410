// Stand-in for the Paper server API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {
    List<Player> getPlayers();

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);
}
