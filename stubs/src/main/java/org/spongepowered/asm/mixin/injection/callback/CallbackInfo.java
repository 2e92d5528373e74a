// Stand-in for Mixin's CallbackInfo: a handler cancels the target method through it.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    public boolean cancelled;

    /**
     * Does not check cancellable; Mixin's throws when the injection is not cancellable.
     */
    public void cancel() {
        cancelled = true;
    }
}
