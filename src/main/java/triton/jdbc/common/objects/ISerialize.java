/*
 * Contract for objects that write their state to a byte array and restore it from one.
 */
package triton.jdbc.common.objects;

public interface ISerialize
{
    public byte[] toBytes();
    public void fromBytes(byte[] bytes);
}
