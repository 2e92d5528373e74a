// Stand-in for Forge's mod loader: mods.toml, the @Mod class, event subscribers, registers, configs and mixin configs.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    public final String modId;
    public final Map<Class<?>, Mod.EventBusSubscriber.Bus> subscribers = new LinkedHashMap<>();
    public final List<Path> configFiles = new ArrayList<>();

    private Loader(Path gameDir) throws Exception {
        ClassLoader classLoader = Loader.class.getClassLoader();
        URL modsToml = classLoader.getResource("META-INF/mods.toml");
        List<Config> mods = new TomlParser().parse(modsToml.openStream()).get("mods");
        // Only the first listed mod is loaded; Forge loads each [[mods]] entry.
        modId = mods.get(0).get("modId");

        IEventBus modBus = new EventBus();
        MinecraftForge.EVENT_BUS = new EventBus();
        FMLJavaModLoadingContext.get().modBus = modBus;
        ModLoadingContext.get().configs.clear();

        List<Class<?>> classes = new ArrayList<>();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }
        // Subscribers are registered before the @Mod constructor runs; Forge constructs the mod
        // first.
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            subscribers.put(type, subscriber.bus());
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        }
        // One RegisterEvent for all registers, where Forge posts one per registry.
        modBus.post(new RegisterEvent());

        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = gameDir.resolve("config").resolve(modId + "-" + config.type.name().toLowerCase() + ".toml");
            config.spec.load(file);
            configFiles.add(file);
        }

        List<String> mixinConfigs = new ArrayList<>();
        try (InputStream manifest = new URL(modsToml, "MANIFEST.MF").openStream()) {
            String names = new Manifest(manifest).getMainAttributes().getValue("MixinConfigs");
            for (String name : names == null ? new String[0] : names.split(",")) {
                try (InputStream json = classLoader.getResourceAsStream(name.trim())) {
                    mixinConfigs.add(new String(json.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        // Handlers only take effect from here on, whereas real Mixin applies them as each target
        // class loads.
        Weaver.configure(classLoader, mixinConfigs);
    }

    public static Loader load(Path gameDir) throws Exception {
        return new Loader(gameDir);
    }
}
