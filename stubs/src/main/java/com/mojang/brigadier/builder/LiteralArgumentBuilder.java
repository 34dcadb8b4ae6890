// Stand-in for Mojang's brigadier: only the members this mod's host calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.CommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String name;

	private LiteralArgumentBuilder(String name) {
		this.name = name;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	public CommandNode<S> build() {
		return buildNode(name, null);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}
}
