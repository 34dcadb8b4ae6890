// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Capabilities come from AttachCapabilitiesEvent, posted as the entity is built, as Forge does. */
public abstract class Entity implements ICapabilityProvider {
	public Level f_19853_;
	public double x, y, z;
	private boolean shiftKeyDown;
	private final List<ICapabilityProvider> capabilities = new ArrayList<>();

	protected Entity(Level level) {
		this.f_19853_ = level;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities.addAll(event.getCapabilities().values());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public abstract Component m_7755_();

	/**
	 * Takes the permission level as an argument here, where Minecraft's method takes none and uses
	 * the entity's own level.
	 */
	public CommandSourceStack createCommandSourceStack(int permission) {
		return new CommandSourceStack(this, new Vec3(x, y, z), (ServerLevel) f_19853_, permission);
	}
}
