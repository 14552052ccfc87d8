import java.io.Serializable;
import java.util.Vector;

/**
 *  This is the Work unit log results file for serialization assumes entries in
 *  the two vectors
 */
public class WorkUnitLog implements Serializable {
	/**
	 *  Work unit names
	 */
	private Vector names = new Vector();

	/**
	 *  Work unit contents
	 */
	private Vector units = new Vector();

	/**
	 *  Constructor for the WorkUnitLog object
	 */
	public WorkUnitLog() {
	}

	/**
	 *  Gets the names of work units processed with this installation of
	 *  JSetiTracker
	 *
	 *@return    The names value
	 */
	public Vector getNames() {
		// Returns the live vector, so changes made by callers are what gets serialized.
		return names;
	}

	/**
	 *  Gets the units of wu's processed in this installation of JSetiTracker
	 *
	 *@return    The units value
	 */
	public Vector getUnits() {
		return units;
	}

	/**
	 *  Sets the vector of WU names
	 *
	 *@param  names  The new names value
	 */
	public void setNames(Vector names) {
		// Replacing one vector without the other breaks the index pairing the logger relies on.
		this.names = names;
	}

	/**
	 *  Sets the vector of WorkUnits
	 *
	 *@param  units  The new units value
	 */
	public void setUnits(Vector units) {
		this.units = units;
	}
}
