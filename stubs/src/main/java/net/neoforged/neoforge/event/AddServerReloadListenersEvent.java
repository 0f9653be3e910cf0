// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.resource.ContextAwareReloadListener;

public class AddServerReloadListenersEvent extends Event {
    private final List<ContextAwareReloadListener> listeners = new ArrayList<>();

    /**
     * NeoForge's addListener also takes an identifier, but here listeners are kept in call order
     * without one.
     */
    public void addListener(ContextAwareReloadListener listener) { listeners.add(listener); }
    public List<ContextAwareReloadListener> getListeners() { return listeners; }
}
