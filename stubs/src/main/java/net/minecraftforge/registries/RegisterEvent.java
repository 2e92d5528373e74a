// Stand-in for Forge's RegisterEvent, posted once on the mod bus by the loader.
package net.minecraftforge.registries;

/**
 * Carries no registry key here; Forge posts one per registry.
 */
public class RegisterEvent {
}
