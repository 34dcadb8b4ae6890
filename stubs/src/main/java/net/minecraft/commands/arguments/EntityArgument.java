// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/** One entity by selector: @s (the source), @p (the source player, else the first player) or a player name. */
public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	@Override
	public String parse(StringReader reader) {
		return reader.readUnquotedString();
	}

	public static Entity m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException {
		String selector = ctx.getArgument(name, String.class);
		CommandSourceStack source = ctx.getSource();
		Entity entity = switch (selector) {
			case "@s" -> source.m_81373_();
			// @p gives the source player, else the first player, where the game picks the player
			// nearest the source's position.
			case "@p" -> source.m_81373_() instanceof Player ? source.m_81373_() : source.m_81372_().m_142572_().m_6846_().m_11314_().stream().findFirst().orElse(null);
			default -> source.m_81372_().m_142572_().m_6846_().m_11255_(selector);
		};
		if (entity == null)
			throw new CommandSyntaxException("No entity was found");
		return entity;
	}
}
