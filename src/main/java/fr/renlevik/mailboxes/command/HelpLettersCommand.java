/*
 * Registers an argument-free "helpmailboxes" command that passes the running entity to
 * HelpLettersCommandExecutedProcedure.
 */
package fr.renlevik.mailboxes.command;

import com.mojang.brigadier.context.CommandContext;

import fr.renlevik.mailboxes.procedures.HelpLettersCommandExecutedProcedure;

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
public class HelpLettersCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("helpmailboxes").executes(HelpLettersCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> ctx) {
		ServerLevel world = ctx.getSource().m_81372_();
		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		// When no entity ran the command, a fake player for the current world stands in, so the
		// procedure is never given null.
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		HashMap<String, String> cmdparams = new HashMap<>();
		int[] index = { -1 };
		// Tokens after the command word are stored under "0", "1" and so on, while the call below
		// passes only the entity.
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		HelpLettersCommandExecutedProcedure.execute(entity);
		return 0;
	}
}
