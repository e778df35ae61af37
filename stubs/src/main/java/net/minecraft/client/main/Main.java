// Stand-in for the Fabric loader and the game: starts the mod and plays the commands in README.md.
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import java.io.*;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.joml.Vector3d;
import org.lwjgl.glfw.GLFW;

public class Main {
    public final class_310 client = new class_310();

    public Main() throws Exception {
        // No listeners from an earlier game.
        ClientTickEvents.START_CLIENT_TICK.listeners.clear();
        HudRenderCallback.EVENT.listeners.clear();
        Reader json = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), UTF_8);
        // Only plain string entries are read, while Fabric also accepts objects that hold a value
        // and an adapter.
        for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        new Main().run(new BufferedReader(new InputStreamReader(System.in, UTF_8)), new PrintStream(System.out, true, UTF_8));
    }

    public void run(BufferedReader in, PrintStream out) {
        client.out = out;
        in.lines().forEach(line -> {
            try {
                switch (line.trim()) {
                    case "press" -> {
                        if (client.window.heldKeys.add(GLFW.GLFW_KEY_K) && client.field_1755 == null) {
                            client.keyBindings.stream().filter(k -> k.key == GLFW.GLFW_KEY_K).forEach(k -> k.presses++);
                        }
                    }
                    case "release" -> client.window.heldKeys.remove(GLFW.GLFW_KEY_K);
                    case "screen open" -> client.field_1755 = "screen";
                    case "screen close" -> client.field_1755 = null;
                    case "hud" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
                    case "tick" -> tick();
                    default -> place(line.trim().split("\\s+"));
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                out.println("unknown command: " + line);
            }
        });
    }

    private void place(String[] words) {
        boolean me = words[0].equals("me");
        if (!me && !words[0].equals("player")) throw new IllegalArgumentException();
        class_742 player = new class_742(words[1], new Vector3d(Double.parseDouble(words[2]), Double.parseDouble(words[3]),
                Double.parseDouble(words[4])), me ? Float.parseFloat(words[5]) : 0, me || words.length < 6 ? null
                : new class_8685(new class_8685.TextureAsset(new class_2960("minecraft", "skins/" + words[5]))));
        if (me) {
            client.field_1687.method_18456().remove(client.field_1724);
            client.field_1724 = player;
        }
        client.field_1687.method_18456().add(player);
    }

    private void tick() {
        // Each tick draws exactly one HUD frame, while the game renders frames apart from ticks,
        // often several per tick.
        ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(client));
        class_332 frame = new class_332();
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(frame, new class_9779()));
    }
}
