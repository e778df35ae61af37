/*
 * Drives the mod through Main's text commands and checks what it prints: scale messages and the
 * radar's draw calls. JUnit builds a new instance per test, so each test gets a fresh Main that
 * reruns the mod's entrypoints, with Me placed at the origin facing yaw 0. World and key state
 * carry over between play calls within one test.
 */
package com.synera.betternear;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.Test;

public class BetterNearClientTest {
    private final Main game;

    public BetterNearClientTest() throws Exception {
        game = new Main();
        play("me Me 0 64 0 0");
    }

    private String play(String... commands) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // run points client.out at this stream, so only the output of this call is returned.
        game.run(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(out, true, UTF_8));
        return out.toString(UTF_8);
    }

    private static List<String> texts(String out) {
        return out.lines().filter(line -> line.startsWith("text")).map(line -> line.split("\"")[1]).toList();
    }

    @Test
    public void loaderStartsTheMod() {
        assertEquals("key.betternear.change_scale", game.client.keyBindings.get(0).name);
        assertEquals(1, ClientTickEvents.START_CLIENT_TICK.listeners.size());
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
    }

    @Test
    public void tappedKScalesTheRadar() {
        String out = play("player Bob 20 64 0", "tick", "press", "tick");
        // The fill corners are 3,4 and 83,14 times 1.25, because class_332 maps each corner
        // through the matrices.
        assertTrue(out.contains("§a[BetterNear] §fScale: 1.25x\nfill 3.75,5.0 103.75,17.5"));
    }

    @Test
    public void radarListsPlayersNearestFirstWithMetresAndArrow() {
        // L at 3.9 shows 3m, and D at about 7.07 shows 7m.
        assertEquals(List.of("A (1m) ←", "B (2m) →", "L (3m) ↓", "R (4m) ↑", "D (7m) ↙"), texts(play("me Me 0 64 0 450",
                "player D 5 64 5", "player R -4 64 0", "player L 3.9 64 0", "player B 0 64 -2", "player A 0 64 1", "tick")));
    }

    @Test
    public void scaleStepsOnceAPressAndOnceAKeyEdgeAndWrapsWithNothingDrawn() {
        String out = play("screen open", "press", "tick", "screen close", "tick", "release",
                "press", "release", "press", "release", "press", "release", "press", "release", "tick",
                "screen open", "press", "screen close", "tick", "tick");
        assertEquals(5, out.lines().count());
        assertTrue(out.endsWith("§a[BetterNear] §fScale: 0.25x\n"));
    }

    @Test
    public void rowsForAtMostEightOthersWithin250WhileTheHudShows() {
        for (int i = 1; i <= 9; i++) play("player P" + i + " " + i + " 64 0");
        // Far at 250.5 is out of range, and the first hud hides the HUD, so nothing prints.
        assertEquals("", play("player Far 250.5 64 0", "hud", "tick"));
        String out = play("hud", "tick");
        // Nine players are in range but only eight get rows, so the ninth line counts the rest.
        assertEquals(List.of("P8 (8m) ←", "+ (1 players in range)"), texts(out).subList(7, 9));
        // The last text sits at y 101, which is 5 plus eight rows of 12.
        assertTrue(out.endsWith(" 5.0,101.0 ffffffff\n"));
    }

    @Test
    public void faceFromOwnSkinElsePlayerListElseGreySquare() {
        play("player Own 1 64 0 own", "player Listed 2 64 0", "player Grey 3 64 0");
        List<class_742> players = game.client.field_1687.method_18456();
        class_640 entry = new class_640(players.get(1).method_52814(), false);
        for (class_742 player : players.subList(1, 3)) game.client.method_1562().entries().put(player.method_5667(), entry);
        String out = play("tick");
        // Four pieces mean three texture calls. Own's row at y 5 uses u 0.625 to 0.75, and
        // Listed's row at y 17 takes Own's skin from the list entry.
        assertEquals(4, out.split("texture").length);
        assertTrue(out.contains("5.0,5.0 13.0,13.0 uv 0.625-0.75") && out.contains("own 5.0,17.0 13.0,25.0 uv 0.125")
                && out.contains("fill 5.0,29.0 13.0,37.0 ff888888"));
    }
}
