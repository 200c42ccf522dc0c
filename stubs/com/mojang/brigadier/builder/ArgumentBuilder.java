// Stand-in: Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    final List<LiteralArgumentBuilder<S>> arguments = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    Command<S> command;

    /**
     * Only literal children fit here, but Brigadier also takes argument builders.
     */
    public T then(ArgumentBuilder<S, ?> argument) { arguments.add((LiteralArgumentBuilder<S>) argument); return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
}
