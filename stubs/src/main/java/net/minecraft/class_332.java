// Stand-in for the game's DrawContext: prints each call, mapped through the matrices.
package net.minecraft;

import org.joml.*;

public class class_332 {
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        // Corners print as given, while the game's fill sorts them first.
        record("fill", Integer.toHexString(argb), x1, y1, x2, y2);
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int argb) {
        record("text \"" + text.getString() + "\"", Integer.toHexString(argb), x, y);
    }

    public void method_70845(class_2960 texture, int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2) {
        record("texture " + texture, "uv " + u1 + "-" + u2 + " " + v1 + "-" + v2, x1, y1, x2, y2);
    }

    private void record(String call, String rest, float... corners) {
        for (int i = 0; i < corners.length; i += 2) {
            Vector2f corner = matrices.transformPosition(corners[i], corners[i + 1], new Vector2f());
            call += " " + corner.x + "," + corner.y;
        }
        class_310.method_1551().out.println(call + " " + rest);
    }
}
