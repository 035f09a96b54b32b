// Stand-in for the server's ItemStack, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

/**
 * A server item stack; its tag is held by reference.
 */
public class ItemStack {

	private NBTTagCompound tag;

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

}
