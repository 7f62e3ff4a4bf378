/*
 * Base type for the shared protocol objects: it joins the XML and byte-serialization contracts and
 * holds the prefix that subclasses put before their XML element names.
 */
package triton.jdbc.common.objects;

import triton.jdbc.common.interfaces.ISerialize;
import triton.jdbc.common.interfaces.IXML;

public abstract class TritonCommonObject implements IXML, ISerialize {

	protected static final String xmlNamespace = "jdbc:";

}
