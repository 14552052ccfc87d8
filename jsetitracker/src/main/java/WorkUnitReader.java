import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 *  This class takes care of reading through a work unit file.
 */
public class WorkUnitReader {
	private String name;
	private String time_recorded;
	private String receiver;
	private String file;
	private WorkUnit wu;

	/**
	 * Keys match the key=value lines of the work unit file; a missing key makes the getters return
	 * null.
	 */
	private Properties props = new Properties();

	/**
	 *  Constructor for WorkUnitReader
	 *
	 *@param  file  name of file to open, i.e., work_unit.txt is the usual file
	 */
	public WorkUnitReader(String file) {
		// Loads during construction. A failed load leaves props empty rather than throwing.
		this.file = file;
		this.loadFile();
	}

	/**
	 *  Gets the angle_range attribute of the WorkUnitReader object
	 *
	 *@return    The angle_range value
	 */
	public String getAngle_range() {
		return props.getProperty("angle_range");
	}

	/**
	 *  Gets the coordinates attribute of the WorkUnitReader object
	 *
	 *@return    The coordinates value
	 */
	public Coordinate[] getCoordinates() {
		// Needs num_positions and keys coord0 to coordN-1. A missing or non-numeric count throws
		// NumberFormatException; a missing coord key passes null to parseCoord, which then throws.
		int i=0;
		String s;
		String key;
		int num = new Integer(props.getProperty("num_positions"));
		Coordinate[] co = new Coordinate[num];

		for(i=0; i<num; i++) {
			key = "coord"+i;
			s=props.getProperty(key);
			co[i] = parseCoord("Coordinate"+i,s);
		}

		return co;
	}

	/**
	 *  Gets the end_dec attribute of the WorkUnitReader object
	 *
	 *@return    The end_dec value
	 */
	public String getEnd_dec() {
		return props.getProperty("end_dec");
	}

	/**
	 *  Gets the end_ra attribute of the WorkUnitReader object
	 *
	 *@return    The end_ra value
	 */
	public String getEnd_ra() {
		return props.getProperty("end_ra");
	}

	/**
	 *  Gets the fft_len attribute of the WorkUnitReader object
	 *
	 *@return    The fft_len value
	 */
	public String getFft_len() {
		return props.getProperty("fft_len");
	}

	/**
	 *  Gets the ifft_len attribute of the WorkUnitReader object
	 *
	 *@return    The ifft_len value
	 */
	public String getIfft_len() {
		return props.getProperty("ifft_len");
	}

	/**
	 *  Gets the WorkUnitName attribute of the WorkUnitReader. This is used as
	 *  an identifying work unit name.
	 *
	 *@return    The WorkUnitName value
	 */
	public String getName() {
		return props.getProperty("name");
	}

	/**
	 *  Gets the nsamples attribute of the WorkUnitReader object
	 *
	 *@return    The nsamples value
	 */
	public String getNsamples() {
		return props.getProperty("nsamples");
	}

	/**
	 *  Gets the num_positions attribute of the WorkUnitReader object
	 *
	 *@return    The num_positions value
	 */
	public String getNum_positions() {
		return props.getProperty("num_positions");
	}

	/**
	 *  Gets the receiver used in the recording.
	 *
	 *@return    The receiver value
	 */
	public String getReceiver() {
		return props.getProperty("receiver");
	}

	/**
	 *  Gets the skyCoordinates attribute of the WorkUnitReader object
	 *
	 *@return    The skyCoordinates value
	 */
	public String getSkyCoordinates() {
		// For example start_ra 12.5 and start_dec -3.1 give "12.5 R.A., -3.1 Dec". Missing keys
		// show as "null".
		return getStart_ra() + " R.A., " + getStart_dec() + " Dec";
	}

	/**
	 *  Gets the start_dec attribute of the WorkUnitReader object
	 *
	 *@return    The start_dec value
	 */
	public String getStart_dec() {
		return props.getProperty("start_dec");
	}

	/**
	 *  Gets the start_ra attribute of the WorkUnitReader object
	 *
	 *@return    The start_ra value
	 */
	public String getStart_ra() {
		return props.getProperty("start_ra");
	}

	/**
	 *  Gets the subband_base attribute of the WorkUnitReader object
	 *
	 *@return    The subband_base value
	 */
	public String getSubband_base() {
		return props.getProperty("subband_base");
	}

	/**
	 *  Gets the subband_center attribute of the WorkUnitReader object
	 *
	 *@return    The subband_center value
	 */
	public String getSubband_center() {
		return props.getProperty("subband_center");
	}

	/**
	 *  Gets the subband_number attribute of the WorkUnitReader object
	 *
	 *@return    The subband_number value
	 */
	public String getSubband_number() {
		return props.getProperty("subband_number");
	}

	/**
	 *  Gets the subband_sample_rate attribute of the WorkUnitReader object
	 *
	 *@return    The subband_sample_rate value
	 */
	public String getSubband_sample_rate() {
		return props.getProperty("subband_sample_rate");
	}

	/**
	 *  Gets the tape_version attribute of the WorkUnitReader object
	 *
	 *@return    The tape_version value
	 */
	public String getTape_version() {
		return props.getProperty("tape_version");
	}

	/**
	 *  Gets the time_recorded attribute of the work unit.
	 *
	 *@return    The time_recorded value
	 */
	public String getTime_recorded() {
		return props.getProperty("time_recorded");
	}

	/**
	 *  Gets the version attribute of the WorkUnitReader object
	 *
	 *@return    The version value
	 */
	public String getVersion() {
		return props.getProperty("version");
	}

	/**
	 *  Gets the WorkUnitObject for this reader.
	 *
	 *@return    work unit object not the facade
	 */
	public WorkUnit getWorkUnit() {
		// Builds a new WorkUnit on each call. The peak power and best gaussian fit are reset to
		// "0.0" and are not read from the file.
		wu = new WorkUnit();

		wu.setStart_ra(getStart_ra());
		wu.setEnd_ra(getEnd_ra());
		wu.setStart_dec(getStart_dec());
		wu.setEnd_dec(getEnd_dec());
		wu.setAngle_range(getAngle_range());
		wu.setTime_recorded(getTime_recorded());
		wu.setSubband_center(getSubband_center());
		wu.setSubband_base(getSubband_base());
		wu.setSubband_sample_rate(getSubband_sample_rate());
		wu.setFft_len(getFft_len());
		wu.setIfft_len(getIfft_len());
		wu.setSubband_number(getSubband_number());
		wu.setReceiver(getReceiver());
		wu.setNsamples(getNsamples());
		wu.setTape_version(getTape_version());
		wu.setNum_positions(getNum_positions());
		wu.setVersion(getVersion());
		wu.setName(getName());
		wu.setPeak_power("0.0");
		wu.setBest_gaussian_fit("0.0");

		return wu;
	}

	/**
	 *  loads up the work unit
	 *
	 *@return    if loading was successful
	 */
	public boolean loadFile() {
		// Returns false on any failure and logs the stack trace instead of throwing.
		boolean success = false;
		FileInputStream is = null;
		try {
			is = new FileInputStream(file);
			// Loaded afresh, so keys gone from the file are gone here too; a failed load keeps the
			// last ones.
			Properties loaded = new Properties();
			loaded.load(is);
			props = loaded;
			is.close();
			is = null;
			success = true;
		} catch (Exception e) {
			System.out.println("Had some trouble loading the work_unit.txt file");
			e.printStackTrace();
		} finally {
			// Still open here only when loading failed.
			try {
				if (is != null)
					is.close();
			} catch (Exception e) {
			}
		}
		return success;
	}

	/**
	 *  String into a coordinate object
	 *
	 *@param  name  name of the coordinate
	 *@param  s     string form of the coordinate
	 *@return       coordinate object
	 */
	private Coordinate parseCoord(String name, String s) {
		// Tokens are split on whitespace. Tokens after the third are read and ignored.
		Coordinate rc = new Coordinate();
		rc.setName(name);
		StringTokenizer st = new StringTokenizer(s);
		int pos = 0;

		while (st.hasMoreTokens()) {
			switch(pos++) {
				// tokens are time, R.A. and declination
				case 0:
					rc.setTime(new Double(st.nextToken().trim()));
					break;
				case 1:
					rc.setRA(new Double(st.nextToken().trim()));
					break;
				case 2:
					rc.setDec(new Double(st.nextToken().trim()));
					break;
				default:
					st.nextToken();
			}
		}
		return rc;
	}

	/**
	 *  reloads the state of this object
	 *
	 */
	public void reset() {
		loadFile();
	}
}
