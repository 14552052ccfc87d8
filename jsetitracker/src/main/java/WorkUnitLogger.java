import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 *  This class manages serialized WU result log files. The format consists of
 *  two vectors, wuns and wus. A value in a given index of wuns is the name of
 *  the work unit at the same index of wus.
 */
public class WorkUnitLogger implements Serializable {
	/**
	 *  the name of the log file
	 */
	private final static String LOG_FILE = "JSetiTracker.log";

	/**
	 *  serializable object representing the log file
	 */
	private WorkUnitLog wulog;

	/**
	 *  vector containing the work units stored in the log file
	 */
	private Vector wus;

	/**
	 *  vector containing the names of the work units stored in the log file
	 */
	private Vector wuns;

	/**
	 *  Constructor for the WorkUnitLogger object
	 */
	public WorkUnitLogger() {
		// Any read failure, including a corrupt or incompatible file, falls back to an empty log.
		// The old file is then overwritten on the next saveState.
		FileInputStream fis = null;
		ObjectInputStream nois = null;
		try {
			// open the log file if it exists
			File logFile = new File(LOG_FILE);

			if (logFile.exists()) {

				fis = new FileInputStream(logFile);
				nois = new ObjectInputStream(fis);

				this.wulog = (WorkUnitLog) nois.readObject();
				System.out.println("Opened log file...");
				nois.close();
				fis.close();
				nois = null;
				fis = null;
			}
			else {
				// Create a log file
				System.out.println("Creating new log file...");
				wulog = new WorkUnitLog();
			}
		} catch (Exception e) {
			// Create a log file
			System.out.println("Creating new log file...");
			wulog = new WorkUnitLog();
		} finally {
			// Still open here only when reading failed.
			try {
				if (fis != null)
					fis.close();
			} catch (Exception e) {
			}
		}
		// These are the log's own vectors, not copies, so inserts through wus and wuns change
		// wulog and are saved with it.
		wus = wulog.getUnits();
		wuns = wulog.getNames();
	}

	/**
	 *  Gets the entry attribute of the WorkUnitLogger object
	 *
	 *@param  name  the name to search for
	 *@return       the corresponding work unit
	 */
	public WorkUnit fetchEntry(String name) {
		// An unknown name gives index -1, and elementAt then throws
		// ArrayIndexOutOfBoundsException.
		return (WorkUnit) wus.elementAt(wuns.indexOf(name));
	}

	/**
	 *  Gets the names associated with this logger
	 *
	 *@return    The names as vector
	 */
	public Vector getNames() {
		return wuns;
	}

	/**
	 *  Gets the workUnits associated with this logger
	 *
	 *@return    The workUnits as a vector
	 */
	public Vector getWorkUnits() {
		return wus;
	}

	/**
	 *  add a work unit to the file. this adds the unit and name. It does not
	 *  save
	 *
	 *@param  name  name of unit
	 *@param  wu    work unit
	 */
	public void insertEntry(String name, WorkUnit wu) {
		// Duplicate names are ignored. New entries go to index 0 in both vectors, which keeps them
		// aligned with the newest first.
		if (!wuns.contains(name)) {

			wus.insertElementAt(wu, 0);
			wuns.insertElementAt(name, 0);
		}
	}

	/**
	 *  Saves the state of the file.
	 */
	public void saveState() {
		// Write failures are printed; the streams are closed either way.
		FileOutputStream fos = null;
		ObjectOutputStream noos = null;
		try {
			File logFile = new File(LOG_FILE);
			// Opening the stream truncates the file before writing, so a failed write can leave it
			// empty.
			fos = new FileOutputStream(logFile);
			noos = new ObjectOutputStream(fos);
			noos.writeObject(wulog);
			noos.close();
			fos.close();
			fos = null;
			noos = null;
		} catch (Exception e) {
			System.out.println("Had some trouble saving the log file");
			System.out.println(e);
		} finally {
			try {
				if (fos != null)
					fos.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Does nothing for an unknown name. A successful update saves the whole log at once.
	 */
	public void updateWorkUnitBestGaussianFit(String wuName, double newBestGaussianFit) {
		if (wuns.contains(wuName)) {
			WorkUnit wu = (WorkUnit) wus.elementAt(wuns.indexOf(wuName));
			wu.setBest_gaussian_fit(newBestGaussianFit + "");
			saveState();
		}
	}

	public void updateWorkUnitPeakPower(String wuName, double newPeakPower) {
		if (wuns.contains(wuName)) {
			WorkUnit wu = (WorkUnit) wus.elementAt(wuns.indexOf(wuName));
			wu.setPeak_power(newPeakPower + "");
			saveState();
		}
	}

}
