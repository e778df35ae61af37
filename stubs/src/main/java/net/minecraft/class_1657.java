// Stand-in for the game's PlayerEntity.
package net.minecraft;

import java.util.UUID;
import org.joml.Vector3d;

public class class_1657 {
    private final String name;
    private final Vector3d pos;
    private final float yaw;

    public class_1657(String name, Vector3d pos, float yaw) {
        this.name = name;
        this.pos = pos;
        this.yaw = yaw;
    }

    public float method_5739(class_1657 other) { return (float) pos.distance(other.pos); }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public UUID method_5667() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public double method_23317() { return pos.x; }

    public double method_23321() { return pos.z; }

    public float method_36454() { return yaw; }

    /**
     * The overlay flag is ignored; the game sends overlay messages to the action bar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().out.println(message.getString());
    }
}
