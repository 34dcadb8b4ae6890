// Stand-in for Mojang's brigadier: only the members this mod's host calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String token;
	private int cursor;

	public StringReader(String token) {
		this.token = token;
	}

	public String getString() {
		return token;
	}

	public String readUnquotedString() {
		// Unlike brigadier's, this returns the whole rest, allowed characters or not.
		String rest = token.substring(cursor);
		cursor = token.length();
		return rest;
	}

	public int readInt() throws CommandSyntaxException {
		try {
			int v = Integer.parseInt(token.substring(cursor));
			cursor = token.length();
			return v;
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid integer '" + token + "'");
		}
	}
}
