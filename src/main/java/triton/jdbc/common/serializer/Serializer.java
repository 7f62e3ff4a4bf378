/*
 * Contract for turning objects into bytes and back; the caller's assignment infers bytesToObject's
 * result type.
 */
package triton.jdbc.common.serializer;

import java.io.IOException;

public abstract class Serializer {	
	public abstract byte[] objectToBytes(Object o) throws IOException ;
	public abstract <T> T bytesToObject(byte[] bytes) throws IOException, ClassNotFoundException;
}
