// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public interface ClientTickEvents {
    /**
     * Only stores listeners; Fabric's array-backed event also offers an invoker that calls them.
     */
    Event<StartTick> START_CLIENT_TICK = new Event<>();

    interface StartTick {
        void onStartTick(class_310 client);
    }
}
