// Stand-in for Forge's RegistryObject: empty until its register has run.
package net.minecraftforge.registries;

public class RegistryObject<T> {
    T value;

    public RegistryObject(T value) {
        this.value = value;
    }

    public T get() {
        // Throws IllegalStateException here; Forge's throws NullPointerException.
        if (value == null) throw new IllegalStateException("Registry object not present yet");
        return value;
    }
}
