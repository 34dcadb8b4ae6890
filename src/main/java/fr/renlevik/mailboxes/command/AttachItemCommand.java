/*
 * Registers an "attachitem" command whose optional word argument and optional slot number, 0 or 1,
 * are handed as raw text to AttachItemCommandExecutedProcedure. Every form of the command runs the
 * same execute method. That method swaps a missing entity for the world's fake player and splits
 * the typed input into numbered parameters.
 */
package fr.renlevik.mailboxes.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import fr.renlevik.mailboxes.procedures.AttachItemCommandExecutedProcedure;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class AttachItemCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// The three executes calls let the command run with no argument, with only the letter
		// name, or with both, so the procedure must cope with keys that are absent from cmdparams.
		event.getDispatcher().register(Commands.m_82127_("attachitem").then(Commands.m_82129_("letter name", StringArgumentType.word())
				.then(Commands.m_82129_("slot", IntegerArgumentType.integer(0, 1)).executes(AttachItemCommand::execute)).executes(AttachItemCommand::execute)).executes(AttachItemCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> ctx) {
		ServerLevel world = ctx.getSource().m_81372_();
		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		HashMap<String, String> cmdparams = new HashMap<>();
		int[] index = { -1 };
		// index starts at -1 so the command word itself is skipped: "attachitem note 1" gives
		// {"0":"note","1":"1"}.
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		AttachItemCommandExecutedProcedure.execute(world, entity, cmdparams);
		return 0;
	}
}
