// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.gametest.framework.*;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterGameTestsEvent extends Event {
    private final Map<Identifier, FunctionGameTestInstance> tests = new LinkedHashMap<>();

    /**
     * The id is ignored and nothing is registered here, unlike NeoForge, which registers the
     * environment under the id.
     */
    public Holder<TestEnvironmentDefinition<?>> registerEnvironment(Identifier id, TestEnvironmentDefinition<?> definition) { return Holder.direct(definition); }
    public void registerTest(Identifier id, FunctionGameTestInstance test) { tests.put(id, test); }
    public Map<Identifier, FunctionGameTestInstance> getTests() { return tests; }
}
