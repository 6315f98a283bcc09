// Stand-in for Brigadier's ArgumentBuilder (written for this project): a node of the command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final Map<String, ArgumentBuilder<S, ?>> children = new LinkedHashMap<>();
    private Command<S> command;

    protected abstract T getThis();

    public abstract String getName();

    public T then(ArgumentBuilder<S, ?> child) {
        ArgumentBuilder<S, ?> existing = children.get(child.getName());
        if (existing == null) {
            children.put(child.getName(), child);
        } else {
            if (child.command != null) existing.command = child.command;
            child.children.values().forEach(existing::then);
        }
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public Command<S> getCommand() {
        return command;
    }

    /** The child that takes this word: a literal of that name first, else an argument that parses it. */
    public ArgumentBuilder<S, ?> next(String word, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> literal = children.get(word);
        if (literal instanceof LiteralArgumentBuilder) return literal;
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
        // Brigadier's dispatcher tries every argument child and keeps the best parse, but here the
        // first argument child in insertion order that parses wins, and the last failure is thrown
        // if none does.
        for (ArgumentBuilder<S, ?> child : children.values()) {
            if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                try {
                    arguments.put(argument.getName(), argument.getType().parse(word));
                    return child;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
