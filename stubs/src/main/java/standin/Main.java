// Stand-in for the game's start: loads the mod from run/ and runs a server with a player and their tamed Sharky.
package standin;

import java.nio.file.Path;

import net.mcreator.doyoulikesharksuwu.entity.SharkyEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    public static void main(String[] args) throws Exception {
        Loader loader = Loader.load(Path.of("run"));
        System.out.println("Mod: " + loader.modId);
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("Item: " + id + " (" + item.getClass().getSimpleName() + ")"));
        loader.configFiles.forEach(file -> System.out.println("Config: " + file.toAbsolutePath()));
        loader.subscribers.forEach((type, bus) -> System.out.println("Subscriber on " + bus + " bus: " + type.getName()));

        ServerLevel level = new ServerLevel();
        Player player = new Player(level);
        player.m_7678_(0, 60, 0, 0f, 0f);
        level.m_7967_(player);
        SharkyEntity sharky = new SharkyEntity(level);
        sharky.tame(player);
        sharky.m_7678_(3, 60, 0, 0f, 0f);
        level.m_7967_(sharky);
        MinecraftServer server = new MinecraftServer(level);
        // Runs the ticks back to back, with no wait, unlike a real server's twenty per second.
        for (int tick = 0; tick < 40; tick++) server.tick();
        System.out.println("Player effects after 40 ticks: " + player.effects.values());
    }
}
