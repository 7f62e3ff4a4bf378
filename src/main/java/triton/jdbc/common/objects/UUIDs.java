/*
 * Creates random UUIDs and converts them to and from 16 bytes.
 */
package triton.jdbc.common.objects;

import java.nio.ByteBuffer;
import java.util.UUID;

public class UUIDs {

	public static UUID create() {
		return UUID.randomUUID();
	}

	/**
	 * 16 bytes, most significant long first.
	 */
	public static byte[] toByteArray(UUID id) {
		return ByteBuffer.allocate(16).putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()).array();
	}

	/**
	 * The inverse of toByteArray: fewer than 16 bytes makes getLong throw
	 * BufferUnderflowException, and any extra bytes are ignored.
	 */
	public static UUID fromByteArray(byte[] bytes) {
		ByteBuffer buf = ByteBuffer.wrap(bytes);
		return new UUID(buf.getLong(), buf.getLong());
	}

}
