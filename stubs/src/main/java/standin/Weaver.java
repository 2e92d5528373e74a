// Stand-in for the Mixin weaver: target methods call inject(), which runs the matching @Inject handlers of the mixin configs.
package standin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.bytebuddy.ByteBuddy;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Weaver {
    private record Handler(Class<?> target, String method, String at, Method handler) {
    }

    private static final Pattern PACKAGE = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"");
    /**
     * Client and server lists load alike; real Mixin applies each only on its side.
     */
    private static final Pattern LISTS = Pattern.compile("\"(?:mixins|client|server)\"\\s*:\\s*\\[([^]]*)]");
    private static final Pattern NAME = Pattern.compile("\"([^\"]+)\"");
    private static final List<Handler> HANDLERS = new ArrayList<>();
    private static final Map<Class<?>, Class<?>> INSTANCE_CLASSES = new HashMap<>();

    public static void configure(ClassLoader loader, List<String> configs) throws ReflectiveOperationException {
        HANDLERS.clear();
        for (String json : configs) {
            Matcher pkg = PACKAGE.matcher(json);
            Matcher lists = LISTS.matcher(json);
            if (!pkg.find()) throw new IllegalArgumentException("Mixin config without a package");
            while (lists.find()) {
                Matcher name = NAME.matcher(lists.group(1));
                while (name.find()) add(Class.forName(pkg.group(1) + "." + name.group(1), false, loader));
            }
        }
    }

    private static void add(Class<?> mixin) {
        for (Method method : mixin.getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            method.setAccessible(true);
            for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                for (String name : inject.method()) HANDLERS.add(new Handler(target, name, inject.at().value(), method));
            }
        }
    }

    public static boolean inject(Object target, String method, String at, Object... args) {
        // Ignores cancellable; real Mixin throws when a non-cancellable injection is cancelled.
        CallbackInfo callback = new CallbackInfo();
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = callback;
        try {
            for (Handler handler : HANDLERS) {
                // Exact class only, so subclass instances run no handlers, unlike real Mixin's
                // inherited woven code.
                if (handler.target() == target.getClass() && handler.method().equals(method) && handler.at().equals(at)) {
                    handler.handler().invoke(instance(handler.handler().getDeclaringClass(), target), handlerArgs);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return callback.cancelled;
    }

    private static Object instance(Class<?> mixin, Object target) throws ReflectiveOperationException {
        Class<?> type = INSTANCE_CLASSES.computeIfAbsent(mixin,
                c -> new ByteBuddy().subclass(c).make().load(c.getClassLoader()).getLoaded());
        Object instance = type.getDeclaredConstructor().newInstance();
        for (Field shadow : mixin.getDeclaredFields()) {
            if (!shadow.isAnnotationPresent(Shadow.class)) continue;
            Field source = field(target.getClass(), shadow.getName());
            source.setAccessible(true);
            shadow.setAccessible(true);
            shadow.set(instance, source.get(target));
        }
        return instance;
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        try {
            return type.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            if (type.getSuperclass() == null) throw e;
            return field(type.getSuperclass(), name);
        }
    }
}
