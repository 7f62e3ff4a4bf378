/*
 * Carries a success flag, an integer code and a description, and turns an error into a
 * TritonSQLException whose SQLState is the code as decimal text. It prints as one XML element.
 * Equality and hashing cover the code, the description and the success flag together.
 */
package triton.jdbc.common.objects;

import java.io.Serializable;

import triton.jdbc.common.exception.TritonSQLException;

public class Message extends TritonCommonObject implements Serializable, Cloneable {

	static String xmlName = Message.xmlNamespace + "Message";

	private static final long serialVersionUID = -5035339171884361168L;

	private int tritonCode;
	private String SQLStateCode;
	private String messageDescription;
	/**
	 * A new Message counts as successful until setSuccess(false) or the three-argument constructor
	 * says otherwise.
	 */
	private boolean success = true;

	public Message() {
	}

	public Message(boolean success, String messageDescription, int tritonCode) {
		this.messageDescription = messageDescription;
		this.tritonCode = tritonCode;
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTritonCode() {
		return tritonCode;
	}

	public String getMessageDescription() {
		return messageDescription;
	}

	public void setCode(int code) {
		this.tritonCode = code;
	}

	public void setMessage(String message) {
		messageDescription = message;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isError() {
		return !success;
	}

	public TritonSQLException toSQLException() {
		// Uses the explicit-message constructor, so no "###" substitution happens; code 7 gives
		// SQLState "7".
		return new TritonSQLException(messageDescription, TritonSQLException.toSQLSateCode(tritonCode), tritonCode);
	}

	@Override
	public Message clone() {
		// Copies the three values that equals compares, so a clone equals its source.
		return new Message(success, messageDescription, tritonCode);
	}

	@Override
	public boolean equals(Object obj) {
		if ( this == obj ) return true;
		if ( obj == null ) return false;
		if ( getClass() != obj.getClass() ) return false;
		Message other = (Message) obj;
		if ( tritonCode != other.tritonCode ) return false;
		if ( messageDescription == null ) {
			if ( other.messageDescription != null ) return false;
		} else if ( !messageDescription.equals( other.messageDescription ) ) return false;
		if ( success != other.success ) return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + tritonCode;
		result = prime * result + ( ( messageDescription == null ) ? 0 : messageDescription.hashCode() );
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, which keeps this
		// consistent with equals.
		result = prime * result + ( success ? 1231 : 1237 );
		return result;
	}

	@Override
	public String toString() {
		return toXML(0);
	}

	@Override
	public String toXML(int indent) {
		StringBuilder sb = new StringBuilder();
		sb.append(EMPTY_TAG(indent, xmlName,
				"message", messageDescription,
				"success", String.valueOf(success),
				"code", String.valueOf(tritonCode)
		));
		return sb.toString();
	}


	@Override
	public byte[] toBytes() {
		return null;
	}

	@Override
	public void fromBytes(byte[] bytes) {

	}

	public static String SQLStateFrom(int errorCode) {
		// Uses the same decimal conversion as TritonSQLException.toSQLSateCode.
		return String.valueOf(errorCode);
	}

}
