// Stand-in for NeoForge: load conditions, by the context they are checked in.
package net.neoforged.neoforge.common.conditions;

public interface ICondition {
    interface IContext {
        IContext EMPTY = new IContext() {};
    }
}
