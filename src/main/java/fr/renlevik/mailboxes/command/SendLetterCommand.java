/*
 * Registers "sendletter" with three forms: a bare call, an entity-selector target, and the word
 * "name" followed by a player name typed as text. The first two run execute, which passes true to
 * SendLetterCommandExecutedProcedure. The name form runs execute_name, which passes false and no
 * resolved target. Both paths replace missing entities with the world's fake player and pass the
 * typed words as numbered parameters.
 */
package fr.renlevik.mailboxes.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import fr.renlevik.mailboxes.procedures.SendLetterCommandExecutedProcedure;

import java.util.Arrays;
import java.util.HashMap;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class SendLetterCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		// The name branch ends in a single word argument, so a player name containing spaces
		// cannot be given.
		event.getDispatcher().register(Commands.m_82127_("sendletter")
				.then(Commands.m_82127_("name").then(Commands.m_82129_("targetplayername", StringArgumentType.word())
						.executes(SendLetterCommand::execute_name)))
				.then(Commands.m_82129_("target", EntityArgument.m_91466_()).executes(SendLetterCommand::execute))
				.executes(SendLetterCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerLevel world = ctx.getSource().m_81372_();
		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		Entity sourceentity = null;
		// A bare "sendletter" has no target argument to read.
		try {
			sourceentity = EntityArgument.m_91474_(ctx, "target");
		} catch (IllegalArgumentException e) {
		}
		// The sender and the target fall back separately, so a bare run from a source with no
		// entity passes the fake player in both positions.
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		// With no target, a fake player is used so the procedure never receives a null
		// sourceentity.
		if (sourceentity == null)
			sourceentity = FakePlayerFactory.getMinecraft(world);
		HashMap<String, String> cmdparams = new HashMap<>();
		int[] index = { -1 };
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		// The true flag marks this path for the procedure, which tells it apart from execute_name,
		// where false is sent along with a fake player instead of a chosen target.
		SendLetterCommandExecutedProcedure.execute(world, entity, sourceentity, true, cmdparams);
		return 0;
	}

	private static int execute_name(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerLevel world = ctx.getSource().m_81372_();
		double x = ctx.getSource().m_81371_().m_7096_();
		double y = ctx.getSource().m_81371_().m_7098_();
		double z = ctx.getSource().m_81371_().m_7094_();
		Entity entity = ctx.getSource().m_81373_();
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		// Here sourceentity is always the fake player, and the typed player name exists only as
		// text in cmdparams: "sendletter name abc" gives {"0":"name","1":"abc"}.
		Entity sourceentity = FakePlayerFactory.getMinecraft(world);
		HashMap<String, String> cmdparams = new HashMap<>();
		int[] index = { -1 };
		Arrays.stream(ctx.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		SendLetterCommandExecutedProcedure.execute(world, entity, sourceentity, false, cmdparams);
		return 0;
	}
}
