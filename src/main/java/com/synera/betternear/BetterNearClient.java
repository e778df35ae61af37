/*
 * Shows a client-side HUD list of the other players within 250 blocks, nearest first, each with a
 * face square, name, whole-metre distance and an arrow relative to the local player's yaw. A tick
 * handler advances a shared scale index through eight preset factors on key K, and the HUD
 * callback reads that index to scale the whole list. onInitializeClient must run first, since it
 * creates the key binding both handlers use and registers them.
 */
package com.synera.betternear;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_640;
import net.minecraft.class_742;
import net.minecraft.class_8685;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public class BetterNearClient implements ClientModInitializer {
    /**
     * Index 3 (1.0) is the default, so any change to this array must keep scaleIndex's start value
     * in range.
     */
    private static final float[] SCALES = {0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f};
    private int scaleIndex = 3;
    private class_304 scaleKeyBinding;
    /**
     * Tracks whether K was down on the previous tick; both the binding loop and the raw poll set
     * it, so a held key fires only once.
     */
    private boolean wasPressed = false;

    @Override
    public void onInitializeClient() {
        scaleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.betternear.change_scale",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Ticks without a local player are skipped and leave wasPressed untouched.
            if (client.field_1724 == null) return;

            // Each queued press advances the scale by one step, and all of them are drained within
            // the same tick. Each marks K as down, so the raw check skips it.
            while (scaleKeyBinding.method_1436()) {
                changeScale(client);
                wasPressed = true;
            }

            // Also react to a raw K press while no screen is open
            try {
                // Polls the physical key state on the window; any exception here is swallowed and
                // leaves wasPressed as it was.
                boolean isPressed = class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_K);
                if (isPressed && !wasPressed && client.field_1755 == null) {
                    if (scaleKeyBinding.method_1427()) {
                        changeScale(client);
                    }
                }
                // Stored every tick, so only a rising edge (false, then true) can trigger the raw
                // path.
                wasPressed = isPressed;
            } catch (Exception ignored) {}
        });

        HudRenderCallback.EVENT.register(this::renderRadar);
    }

    private void changeScale(class_310 client) {
        // Wraps around: from index 3 (1.0x) one press gives 4 (1.25x), and from index 7 (2.0x) it
        // returns to 0 (0.25x).
        scaleIndex = (scaleIndex + 1) % SCALES.length;
        float currentScale = SCALES[scaleIndex];

        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§a[BetterNear] §fScale: " + currentScale + "x"), true);
        }
    }

    private void renderRadar(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Every early return comes before pushMatrix, so the matrix stack stays balanced.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) return;

        double maxDistance = 250.0;

        // Excludes the local player by reference and sorts ascending, so the nearest eight are
        // shown; the comparator recomputes each distance.
        List<class_1657> players = client.field_1687.method_18456().stream()
                .filter(p -> p != client.field_1724)
                .filter(p -> p.method_5739(client.field_1724) <= maxDistance)
                .sorted(Comparator.comparingDouble(p -> p.method_5739(client.field_1724)))
                .collect(Collectors.toList());

        if (players.isEmpty()) return;

        float scale = SCALES[scaleIndex];
        
        // Применяем масштаб
        drawContext.method_51448().pushMatrix();
        // Positions are scaled too, so at 2.0x the first row's 5,5 offset lands at 10,10 on
        // screen.
        drawContext.method_51448().scale(scale, scale);

        int startX = 5;
        int startY = 5;
        int entryHeight = 12;

        int displayCount = Math.min(players.size(), 8);

        for (int i = 0; i < displayCount; i++) {
            class_1657 p = players.get(i);
            renderPlayerEntry(drawContext, client, p, startX, startY + i * entryHeight);
        }

        if (players.size() > 8) {
            String extraText = "+ (" + (players.size() - 8) + " players in range)";
            int textWidth = client.field_1772.method_1727(extraText);
            // Takes the ninth row slot: 5 + 8 * 12 = 101 before scaling.
            int yPos = startY + 8 * entryHeight;

            drawContext.method_25294(startX - 2, yPos - 1, startX + textWidth + 2, yPos + 9, 0x88000000);
            drawContext.method_27535(client.field_1772, class_2561.method_43470(extraText), startX, yPos, 0xFFFFFFFF);
        }

        // Возвращаем матрицу
        drawContext.method_51448().popMatrix();
    }

    private void renderPlayerEntry(class_332 drawContext, class_310 client, class_1657 target, int x, int y) {
        String name = target.method_5477().getString();
        // The cast truncates, so 12.9 blocks shows as 12m.
        int distance = (int) target.method_5739(client.field_1724);

        String arrow = getDirectionArrow(client.field_1724, target);
        String text = name + " (" + distance + "m) " + arrow;
        int textWidth = client.field_1772.method_1727(text);

        // The background covers the 8 px face square, a 2 px gap and the text, with 2 px of
        // padding on each side.
        drawContext.method_25294(x - 2, y - 1, x + 10 + textWidth + 2, y + 9, 0x88000000);

        class_2960 skinTexture = null;
        boolean showHat = false;

        // Both lookups share one try, so an exception in the first skips the second and leaves the
        // grey fallback.
        try {
            if (target instanceof class_742 clientPlayer) {
                class_8685 skinTextures = clientPlayer.method_52814();
                if (skinTextures != null) {
                    skinTexture = skinTextures.comp_1626().comp_3627();
                    showHat = true;
                }
            }

            if (skinTexture == null) {
                class_640 entry = client.method_1562().method_2871(target.method_5667());
                if (entry != null) {
                    skinTexture = entry.method_52810().comp_1626().comp_3627();
                    showHat = entry.method_65195();
                }
            }
        } catch (Exception ignored) {}

        if (skinTexture != null) {
            // Draws the u and v range 0.125 to 0.25 into the 8 by 8 square; the second pass
            // overlays u 0.625 to 0.75 on the same square.
            drawContext.method_70845(skinTexture, x, y, x + 8, y + 8, 0.125f, 0.25f, 0.125f, 0.25f);
            if (showHat) {
                drawContext.method_70845(skinTexture, x, y, x + 8, y + 8, 0.625f, 0.75f, 0.125f, 0.25f);
            }
        } else {
            // A plain grey square stands in when no texture was found.
            drawContext.method_25294(x, y, x + 8, y + 8, 0xFF888888);
        }

        drawContext.method_27535(client.field_1772, class_2561.method_43470(text), x + 10, y, 0xFFFFFFFF);
    }

    private String getDirectionArrow(class_1657 localPlayer, class_1657 target) {
        double dx = target.method_23317() - localPlayer.method_23317();
        double dz = target.method_23321() - localPlayer.method_23321();

        double angle = Math.atan2(dz, dx);
        // For a target straight along +z (dx 0, dz 5), atan2 gives 90, so degrees is 180.
        double degrees = Math.toDegrees(angle) + 90.0;

        double playerYaw = localPlayer.method_36454();
        // Java's % keeps the sign, so 90 - 200 = -110 is lifted to 250 below, which maps to the
        // right arrow.
        double relativeAngle = (degrees - playerYaw) % 360;

        if (relativeAngle < 0) {
            relativeAngle += 360;
        }

        // Eight 45-degree bands centred on 0, 45 and so on up to 315; with yaw 0 the +z example
        // gives 180, the up arrow.
        if (relativeAngle >= 337.5 || relativeAngle < 22.5) return "↓";
        if (relativeAngle >= 22.5 && relativeAngle < 67.5) return "↙";
        if (relativeAngle >= 67.5 && relativeAngle < 112.5) return "←";
        if (relativeAngle >= 112.5 && relativeAngle < 157.5) return "↖";
        if (relativeAngle >= 157.5 && relativeAngle < 202.5) return "↑";
        if (relativeAngle >= 202.5 && relativeAngle < 247.5) return "↗";
        if (relativeAngle >= 247.5 && relativeAngle < 292.5) return "→";
        if (relativeAngle >= 292.5 && relativeAngle < 337.5) return "↘";

        // Reached only when no band matches, such as a NaN angle.
        return "↓";
    }
}
