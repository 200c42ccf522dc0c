// Stand-in: Brigadier's CommandDispatcher: literal commands, run word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> root = new HashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        // A second register with the same literal replaces the first here, whereas Brigadier's
        // root node merges the two.
        root.put(node.literal(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, LiteralCommandNode<S>> children = root;
        LiteralCommandNode<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = children.get(word);
            if (node == null || !node.requirement().test(source)) throw new CommandSyntaxException("Unknown command: " + input);
            children = node.children();
        }
        if (node.command() == null) throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command().run(new CommandContext<>(source));
    }
}
