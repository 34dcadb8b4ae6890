// Stand-in for Minecraft 1.17.1 (SRG names): only the members the mailboxes mod and its host call.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

/** Item, count, tag (display.Name) and, as Forge adds, the capabilities of the item, copied and saved with the stack. */
public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
	private final Item item;
	private int count;
	private CompoundTag tag;
	private final ICapabilityProvider capabilities;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item, count, null);
	}

	@SuppressWarnings("unchecked")
	public ItemStack(ItemLike item, int count, @Nullable CompoundTag capNBT) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
		// Only the item's own initCapabilities provider is used here, where Forge also posts
		// AttachCapabilitiesEvent for the stack.
		this.capabilities = this.item == null ? null : this.item.initCapabilities(this, capNBT);
		if (capNBT != null && capabilities instanceof INBTSerializable serializable)
			serializable.deserializeNBT(capNBT);
	}

	public boolean m_41619_() {
		return item == null || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public void m_41769_(int amount) {
		count += amount;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public int m_41741_() {
		return m_41720_().m_41459_();
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public Component m_41611_() {
		if (tag != null && tag.m_128469_("display").m_128441_("Name"))
			return new TextComponent(tag.m_128469_("display").m_128461_("Name"));
		return m_41720_().m_7626_(this);
	}

	public ItemStack m_41714_(@Nullable Component name) {
		CompoundTag display = m_41784_().m_128469_("display");
		if (name == null)
			display.m_128473_("Name");
		else
			display.m_128359_("Name", name.getString());
		tag.m_128365_("display", display);
		return this;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}

	@Nullable
	private CompoundTag serializeCaps() {
		return capabilities instanceof INBTSerializable<?> serializable ? (CompoundTag) serializable.serializeNBT() : null;
	}

	/** Both empty, or the same item, count, tag and capabilities. */
	public static boolean m_41728_(ItemStack a, ItemStack b) {
		return a.m_41619_() && b.m_41619_() || a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.tag, b.tag) && Objects.equals(a.serializeCaps(), b.serializeCaps());
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count, serializeCaps());
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", m_41720_().getRegistryName().toString());
		// Count is saved as an int here, where Minecraft saves it as a byte.
		out.m_128405_("Count", m_41613_());
		if (tag != null)
			out.m_128365_("tag", tag.m_6426_());
		CompoundTag caps = serializeCaps();
		if (caps != null)
			out.m_128365_("ForgeCaps", caps);
		return out;
	}

	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null)
			return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"), in.m_128441_("ForgeCaps") ? in.m_128469_("ForgeCaps") : null);
		if (in.m_128441_("tag"))
			stack.tag = in.m_128469_("tag").m_6426_();
		return stack;
	}

	@Override
	public String toString() {
		return m_41619_() ? "empty" : m_41613_() + " " + item.getRegistryName() + " \"" + m_41611_().getString() + "\"";
	}
}
