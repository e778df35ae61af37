// Stand-in for the game's GameOptions: field_1842 hides the HUD.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
