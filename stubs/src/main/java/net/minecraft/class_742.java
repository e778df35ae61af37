// Stand-in for the game's AbstractClientPlayerEntity.
package net.minecraft;

import org.joml.Vector3d;

public class class_742 extends class_1657 {
    private final class_8685 skinTextures;

    public class_742(String name, Vector3d pos, float yaw, class_8685 skinTextures) {
        super(name, pos, yaw);
        this.skinTextures = skinTextures;
    }

    /**
     * This can be null and ignores the player list, while the game takes the list entry's skin or
     * else a default one.
     */
    public class_8685 method_52814() { return skinTextures; }
}
