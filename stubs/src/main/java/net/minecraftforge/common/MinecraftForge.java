// Stand-in for Forge's MinecraftForge: the FORGE event bus, made anew by the stand-in loader at each start.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import standin.EventBus;

public class MinecraftForge {
    public static IEventBus EVENT_BUS = new EventBus();
}
