// Stand-in for Mojang's brigadier: only the members this mod's host calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
	private final CommandNode<S> root = new CommandNode<>("", null, null, null);

	public CommandNode<S> getRoot() {
		return root;
	}

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		Map<String, Object> arguments = new LinkedHashMap<>();
		// brigadier reads words and quoted strings with its StringReader; this stub splits on
		// single spaces, so an argument never holds a space.
		if (!input.isEmpty()) for (String token : input.split(" ", -1)) {
			CommandNode<S> next = null;
			CommandSyntaxException error = null;
			for (CommandNode<S> child : node.getChildren())
				if (child.getType() == null && child.getName().equals(token) && child.canUse(source)) {
					next = child;
					break;
				}
			if (next == null) for (CommandNode<S> child : node.getChildren()) {
				if (child.getType() == null || !child.canUse(source)) continue;
				try {
					arguments.put(child.getName(), child.getType().parse(new StringReader(token)));
					next = child;
					break;
				} catch (CommandSyntaxException e) {
					if (error == null) error = e;
				}
			}
			if (next == null) throw error != null ? error : new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
			node = next;
		}
		if (node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}
}
