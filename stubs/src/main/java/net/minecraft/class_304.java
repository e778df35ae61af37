// Stand-in for the game's KeyBinding.
package net.minecraft;

public class class_304 {
    public final String name;
    public final int defaultKey;
    public int key, presses;

    /**
     * Type and category are ignored here, while the game keeps them.
     */
    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.name = name;
        this.defaultKey = this.key = key;
    }

    public boolean method_1436() { if (presses == 0) return false; presses--; return true; }

    public boolean method_1427() { return key == defaultKey; }

    public enum class_11900 { field_62556 }
}
