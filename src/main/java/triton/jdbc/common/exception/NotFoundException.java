/*
 * Checked exception holding only a message string, so callers must catch or declare it.
 */
package triton.jdbc.common.exception;

public class NotFoundException extends Exception {

	private static final long serialVersionUID = 170376793337792235L;

	public NotFoundException(String msg) {
		super(msg);
	}

}
