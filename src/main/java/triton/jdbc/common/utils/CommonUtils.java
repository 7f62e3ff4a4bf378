/*
 * Small shared helpers: a formatted current-time prefix, byte wrapping, channel closing that
 * swallows errors, int decoding and space padding.
 */
package triton.jdbc.common.utils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class CommonUtils {

	private static final DateTimeFormatter m_timeFormat = DateTimeFormatter.ofPattern("[yyyy-MM-dd HH:mm:ss] ");

	public static String getCurrentTime() {
		return LocalDateTime.now().format(m_timeFormat);
	}

	public static ByteBuffer toByteBuffer(byte[] bytes) {
		return ByteBuffer.wrap(bytes);
	}

	/**
	 * An IOException on close is printed and swallowed, so callers never see it.
	 */
	public static void close(SocketChannel channel) {
		try {
			channel.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads a big-endian int, as Header writes its ints.
	 */
	public static int byteArrayToInt(byte[] bytes) {
		// Only the first four bytes are read: {0,0,1,0} gives 256, and fewer than four bytes
		// throws BufferUnderflowException.
		return ByteBuffer.wrap(bytes).getInt();
	}

	public static String space(int length) {
		// A negative length throws IllegalArgumentException, and zero gives an empty string.
		return " ".repeat(length);
	}

}
