// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

/** The integrated server: one level, its players and the command dispatcher. */
public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	public final ServerLevel overworld = new ServerLevel(this);
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() {
		// Commands are registered here, as the server is built, where Forge posts this event when
		// Minecraft's Commands is built.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	/** Runs a command as Minecraft does: a syntax error or a failure is shown to the source. */
	public void performCommand(CommandSourceStack source, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(new TextComponent(e.getMessage()));
		} catch (RuntimeException e) {
			source.m_81352_(new TextComponent("An unexpected error occurred trying to execute that command"));
		}
	}
}
