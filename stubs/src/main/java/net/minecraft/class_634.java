// Stand-in for the game's ClientPlayNetworkHandler: the player list.
package net.minecraft;

import java.util.*;

public record class_634(Map<UUID, class_640> entries) {
    public class_640 method_2871(UUID id) { return entries.get(id); }
}
