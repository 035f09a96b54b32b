// Stand-in for the server's NBTReadLimiter, written for this project: not the server's code.
package net.minecraft.server.v1_8_R3;

/**
 * Counts the bytes a read takes and fails once more than the limit is read.
 */
public class NBTReadLimiter {

	private final long limit;
	private long read;

	public NBTReadLimiter(long limit) {
		this.limit = limit;
	}

	public void read(long bytes) {
		read += bytes;
		if(read > limit) {
			throw new RuntimeException("Tried to read NBT tag that was too big; tried to read " + read + " bytes of at most " + limit);
		}
	}

}
