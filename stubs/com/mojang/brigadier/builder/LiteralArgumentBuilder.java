// Stand-in: Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    public LiteralCommandNode<S> build() {
        LiteralCommandNode<S> node = new LiteralCommandNode<>(literal, requirement, command, new HashMap<>());
        // A repeated literal replaces the earlier child here, while Brigadier merges the two.
        for (LiteralArgumentBuilder<S> argument : arguments) node.children().put(argument.literal, argument.build());
        return node;
    }
}
