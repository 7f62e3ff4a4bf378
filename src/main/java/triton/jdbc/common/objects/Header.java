/*
 * Models the fixed 30-byte frame header of the wire protocol together with the payload that
 * follows it. A Header is built field by field for sending, or decoded from a byte array or
 * ByteBuffer on receipt. header(), toByteBuffer() and get() write fields in the same order the
 * decoders read them, and get() also appends the payload. The payload is stored apart, and only
 * payloadLength travels in the header. A sender must therefore keep payloadLength equal to the
 * payload's size before calling payload() or get().
 */
package triton.jdbc.common.objects;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;

import triton.jdbc.common.utils.CommonUtils;

/**
 *
 * 헤더 구조
 * 0 : 1 : Version Major
 * 1 : 1 : Version Minor
 * 2 : 1 : Command Type
 * 3 : 1 : Message Type
 * 4 : 16 : Message ID
 * 20 : 4 : Repetition
 * 24 : 1 : More Record
 * 25 : 1 : <reserved>
 * 26 : 4 : Payload Length
 *
 *
 */
public class Header extends TritonCommonObject implements Serializable, Cloneable {

	private static final long serialVersionUID = -950795565184038481L;

	/**
	 * This is the sum of the field widths, 1+1+1+1+16+4+1+1+4 = 30. Every encode buffer and every
	 * decode offset depends on it.
	 */
	public static int BYTESIZE = 30;
	static String xmlName = Header.xmlNamespace + "Header";

	/**
	 * Written into every header built through the shorter constructors. Decoded headers keep
	 * whatever version was received, with no check.
	 */
	private static final byte VERSION_MAJOR = 2;
	private static final byte VERSION_MINOR = 0;

	private byte m_verMajor = VERSION_MAJOR;
	private byte m_verMinor = VERSION_MINOR;

	/**
	 * Both types start at -1, which CommandType and MessageType name UNDEFINED.
	 */
	private byte commandType = -1;
	private byte messageType = -1;
	private UUID messageID = null;
	private int repetition = 0;
	private byte moreRecord = 0;
	private byte reserved2 = 0;
	private int payloadLength = 0;

	/**
	 * Not part of the 30 header bytes; it is held here so get() and payload() can send it after
	 * the header.
	 */
	private byte[] payload;

	public Header() {
	}

	public Header(byte cmdType, byte mesType, UUID msg_id, int repetition, int payloadLength) {
		this(VERSION_MAJOR, VERSION_MINOR, cmdType, mesType, msg_id, repetition, payloadLength);
	}

	public Header(byte cmdType, byte mesType, UUID msg_id, int repetition, boolean hasMoreRecord, int payloadLength) {
		this(VERSION_MAJOR, VERSION_MINOR, cmdType, mesType, msg_id, repetition, hasMoreRecord, payloadLength);
	}

	/**
	 * Leaves moreRecord and reserved2 at 0.
	 */
	public Header(byte verMajor, byte verMinor, byte cmdType, byte mesType, UUID msg_id, int repetition, int payloadLength) {
		this.setVersionMajor(verMajor);
		this.setVersionMinor(verMinor);
		this.setCommandType(cmdType);
		this.setMessageType(mesType);
		this.setMessageID(msg_id);
		this.setRepetition(repetition);
		this.setPayloadLength(payloadLength);
	}

	/**
	 * The flag is encoded as 1 for true and 0 for false.
	 */
	public Header(byte verMajor, byte verMinor, byte cmdType, byte mesType, UUID msg_id, int repetition, boolean hasMoreRecord, int payloadLength) {
		this.setVersionMajor(verMajor);
		this.setVersionMinor(verMinor);
		this.setCommandType(cmdType);
		this.setMessageType(mesType);
		this.setMessageID(msg_id);
		this.setRepetition(repetition);
		this.setMoreRecord( (byte)(hasMoreRecord?1:0));
		this.setPayloadLength(payloadLength);
	}

	/**
	 * Builds header structure for consuming messages
	 * from a 30-byte array.
 	 * @param header - 30-byte array
	 */
	public Header(byte[] header)  throws ArrayIndexOutOfBoundsException{
		// Offsets follow the layout table above. Bytes past index 29 are ignored, and the payload
		// field stays null.
		m_verMajor = header[0];
		m_verMinor = header[1];

		commandType = header[2];
		messageType = header[3];

		messageID = UUIDs.fromByteArray(Arrays.copyOfRange(header, 4, 20));
		repetition = CommonUtils.byteArrayToInt(Arrays.copyOfRange(header, 20, 24));
		moreRecord = header[24];
		reserved2 = header[25];
		payloadLength = CommonUtils.byteArrayToInt(Arrays.copyOfRange(header, 26, 30));
	}

	/**
	 * Consumes 30 bytes from the buffer's current position and advances it. Ints use the buffer's
	 * byte order, big-endian by default, and fewer than 30 remaining bytes raise
	 * BufferUnderflowException. The payload is not read here.
	 */
	public Header(ByteBuffer header) {
		m_verMajor = header.get();
		m_verMinor = header.get();

		commandType = header.get();
		messageType = header.get();

		byte[] dest = new byte[16];
		header.get(dest, 0, 16);
		messageID = UUIDs.fromByteArray(dest);
		repetition = header.getInt();
		moreRecord = header.get();
		reserved2 = header.get();
		payloadLength = header.getInt();
	}

	public byte getVersionMajor() {
		return m_verMajor;
	}

	public void setVersionMajor(byte verMajor) {
		m_verMajor = verMajor;
	}

	public byte getVersionMinor() {
		return m_verMinor;
	}

	public void setVersionMinor(byte verMinor) {
		m_verMinor = verMinor;
	}

	public byte getCommandType() {
		return commandType;
	}

	public void setCommandType(byte cmdType) {
		this.commandType = cmdType;
	}

	public byte getMessageType() {
		return messageType;
	}

	public void setMessageType(byte msgType) {
		messageType = msgType;
	}

	public UUID getMessageID() {
		return messageID;
	}

	public void setMessageID(UUID msg_id) {
		messageID = msg_id;
	}


	public int getRepetition() {
		return repetition;
	}

	public void setRepetition(int repetition) {
		this.repetition = repetition;
	}

	public byte getMoreRecord() {
		return moreRecord;
	}

	public void setMoreRecord(byte moreRecord) {
		this.moreRecord = moreRecord;
	}

	public byte getReserved2() {
		return reserved2;
	}

	public void setReserved2(byte reserved2) {
		this.reserved2 = reserved2;
	}

	public int getPayloadLength() {
		return payloadLength;
	}

	public void setPayloadLength(int payloadLength) {
		this.payloadLength = payloadLength;
	}

	public byte[] getPayload() {
		return payload;
	}

	public void setPayload(byte[] p) {
		payload = p;
	}

	@Override
	public byte[] toBytes() {
		return null;
	}


	@Override
	public void fromBytes(byte[] bytes) {
		// Decodes the same way as the byte-array constructor but overwrites this instance, leaving
		// the stored payload as it was.
		m_verMajor = bytes[0];
		m_verMinor = bytes[1];
		commandType = bytes[2];
		messageType = bytes[3];
		messageID = UUIDs.fromByteArray(Arrays.copyOfRange(bytes, 4, 20));
		repetition = CommonUtils.byteArrayToInt(Arrays.copyOfRange(bytes, 20, 24));
		moreRecord = bytes[24];
		reserved2 = bytes[25];
		payloadLength = CommonUtils.byteArrayToInt(Arrays.copyOfRange(bytes, 26, 30));
		
	}
	
	@Override
	public String toXML(int indent) {
		StringBuilder sb = new StringBuilder();
		// byteLength is always the constant 30. reserved2 and payloadLength are not printed, and
		// unknown type bytes appear as UNKNOWN.
		sb.append(EMPTY_TAG(indent, xmlName,
				"byteLength", String.valueOf(Header.BYTESIZE),
				"Version",  String.valueOf(m_verMajor) + "." + String.valueOf(m_verMinor),
				"commandType",  CommandType.nameOf(commandType),
				"messageType", MessageType.nameOf(messageType),
				"messageID", String.valueOf(messageID),
				"repetition", String.valueOf(repetition),
				"moreRecord", String.valueOf(moreRecord)
		));
		return sb.toString();
	}
	
	
	@Override
	public String toString() {
		return toXML(0);
	}

	public static Header error(UUID id, byte[]  errorPayload) {
		// Sets repetition 0 and no more records. payloadLength comes from the array, so get()
		// sizes its buffer correctly, and a null array throws here.
		Header header = new Header(CommandType.QUERY, MessageType.RESPONSE_ERROR, id, 0, false, errorPayload.length);
		header.setPayload(errorPayload);
		return header;
	}

	public static Header dummy(UUID id, byte[] payload) {
		// Follows the same pattern as error but is tagged CHECK_CONNECTION and RESPONSE_SUCCESS.
		Header header = new Header(CommandType.CHECK_CONNECTION, MessageType.RESPONSE_SUCCESS, id, 0, false, payload.length);
		header.setPayload(payload);
		return header;
	}


	public ByteBuffer header() {
		// Allocates a direct buffer of exactly 30 bytes and flips it, so position is 0 and limit
		// is 30, ready for a channel write. The layout needs 16 bytes from UUIDs.toByteArray: more
		// overflows the buffer, and fewer shift every later field.
		ByteBuffer buf = ByteBuffer.allocateDirect(Header.BYTESIZE);

		buf.put(m_verMajor);
		buf.put(m_verMinor);
		buf.put(commandType);
		buf.put(messageType);
		buf.put(UUIDs.toByteArray(messageID));
		buf.putInt(repetition);
		buf.put(moreRecord);
		buf.put(reserved2);
		buf.putInt(payloadLength);
		buf.flip();

		return buf;
	}


	public ByteBuffer payload() {
		// Sized by payloadLength, so a longer payload throws BufferOverflowException, and a null
		// payload throws as well.
		ByteBuffer buf = ByteBuffer.allocateDirect(payloadLength);
		buf.put(payload);
		buf.flip();

		return buf;
	}

	public ByteBuffer get() {
		// Puts header and payload in one buffer, so a 12-byte payload gives 30 + 12 = 42 bytes.
		// The field order matches header(), so a receiver can decode the first 30 bytes with the
		// ByteBuffer constructor and then read payloadLength more.
		ByteBuffer buf = ByteBuffer.allocateDirect(Header.BYTESIZE + payloadLength);

		buf.put(m_verMajor);
		buf.put(m_verMinor);
		buf.put(commandType);
		buf.put(messageType);
		buf.put(UUIDs.toByteArray(messageID));
		buf.putInt(repetition);
		buf.put(moreRecord);
		buf.put(reserved2);
		buf.putInt(payloadLength);
		buf.put(payload);
		buf.flip();

		return buf;
	}

	public ByteBuffer toByteBuffer() {
		// Produces the same bytes as header().
		ByteBuffer buf = ByteBuffer.allocateDirect(Header.BYTESIZE);

		buf.put(m_verMajor);
		buf.put(m_verMinor);
		buf.put(commandType);
		buf.put(messageType);
		buf.put(UUIDs.toByteArray(messageID));
		buf.putInt(repetition);
		buf.put(moreRecord);
		buf.put(reserved2);
		buf.putInt(payloadLength);
		buf.flip();

		return buf;
	}

}
