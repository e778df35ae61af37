// Stand-in for the game's SkinTextures.
package net.minecraft;

public record class_8685(TextureAsset comp_1626) {
    public record TextureAsset(class_2960 comp_3627) {}
}
