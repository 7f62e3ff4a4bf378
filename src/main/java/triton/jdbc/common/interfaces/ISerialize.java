/*
 * Contract for encoding an object to a byte array and reloading it from one.
 */
package triton.jdbc.common.interfaces;

public interface ISerialize {

	byte[] toBytes();

	void fromBytes(byte[] bytes);

}
