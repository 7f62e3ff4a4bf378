/*
 * One shared instance turns any object into bytes with standard Java serialization and turns such
 * bytes back into an object.
 */
package triton.jdbc.common.serializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DefaultJavaSerializer extends Serializer {

	private static final DefaultJavaSerializer m_instance = new DefaultJavaSerializer();

	private DefaultJavaSerializer() {
	}

	public static DefaultJavaSerializer getInstance() {
		return m_instance;
	}

	@Override
	public byte[] objectToBytes(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Closing the stream in try-with-resources flushes its buffered data, so toByteArray after
		// the block holds the full stream.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(o);
		}
		return bytes.toByteArray();
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T bytesToObject(byte[] bytes) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			// The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
			// assignment, not here.
			return (T) in.readObject();
		}
	}

}
