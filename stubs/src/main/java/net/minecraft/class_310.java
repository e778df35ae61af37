// Stand-in for the game's MinecraftClient.
package net.minecraft;

import java.io.PrintStream;
import java.util.*;

public class class_310 {
    private static class_310 instance;
    public final List<class_304> keyBindings = new ArrayList<>();
    /**
     * The world and the network handler are never null here, unlike the game's, which are null
     * before joining a world.
     */
    public final class_638 field_1687 = new class_638(new ArrayList<>());
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_1041 window = new class_1041();
    private final class_634 networkHandler = new class_634(new HashMap<>());
    public class_742 field_1724;
    public Object field_1755;
    public PrintStream out;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }

    public class_634 method_1562() { return networkHandler; }
}
