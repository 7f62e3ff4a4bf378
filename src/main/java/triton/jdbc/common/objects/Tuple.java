/*
 * Wraps one row's list of values, read by zero-based column index. It renders itself through
 * Value's list-to-XML helper, with no enclosing element of its own.
 */
package triton.jdbc.common.objects;

import java.io.Serializable;
import java.util.List;

public class Tuple extends TritonCommonObject implements Serializable {

	private static final long serialVersionUID = 4410925170623585637L;

	private List<Value> values;

	public Tuple(List<Value> values) {
		this.values = values;
	}

	/**
	 * An index past the row's width throws IndexOutOfBoundsException.
	 */
	public Value get(int index) {
		return values.get(index);
	}

	@Override
	public String toString() {
		return toXML(0);
	}

	@Override
	public String toXML(int indent) {
		return Value.toXMLString(values, indent);
	}

	@Override
	public byte[] toBytes() {
		return null;
	}

	@Override
	public void fromBytes(byte[] bytes) {
	}

}
