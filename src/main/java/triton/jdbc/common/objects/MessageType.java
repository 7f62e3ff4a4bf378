/*
 * Defines the one-byte message kinds stored at offset 3 of the header; nameOf turns them into text
 * for XML and logs.
 */
package triton.jdbc.common.objects;

public class MessageType {

	public static final byte UNDEFINED = -1;
	public static final byte REQUEST = 0;
	public static final byte RESPONSE_SUCCESS = 1;
	public static final byte RESPONSE_ERROR = 2;

	public static String nameOf(byte b) {
		// Unlisted bytes return "UNKNOWN".
		switch (b) {
			case UNDEFINED: return "UNDEFINED";
			case REQUEST: return "REQUEST";
			case RESPONSE_SUCCESS: return "RESPONSE_SUCCESS";
			case RESPONSE_ERROR: return "RESPONSE_ERROR";
		}
		return "UNKNOWN";
	}
	
}
