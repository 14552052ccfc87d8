/*
 * Serializable record of one work unit's header values, kept as the text read from the work unit
 * file, plus an int position. WorkUnitReader.getWorkUnit fills it through the setters.
 * WorkUnitLogger keeps instances in a vector that it writes with Java serialization, and later
 * rewrites peak power and best Gaussian fit through their setters. WorkUnitViewer shows each
 * getter's value in a label. Saved logs hold instances of this class, so changing its fields
 * changes the serialized form, and a log that then fails to read is replaced by an empty one.
 */
import java.io.Serializable;

/**
 * The fields have package access, so code in the same package can read or write them without going
 * through the getters and setters.
 */
class WorkUnit implements Serializable{

  /**
   * Every value, numeric ones included, is stored as the string given to its setter. A key that is
   * absent from the work unit file arrives here as null.
   */
  String version;
  String name;
  String start_ra;
  String start_dec;
  String end_ra;
  String end_dec;
  String angle_range;
  String time_recorded;
  String subband_center;
  String subband_base;
  String subband_sample_rate;
  String fft_len;
  String ifft_len;
  String subband_number;
  String receiver;
  String nsamples;
  String tape_version;
  String num_positions;
  /**
   * The reader sets this to "0.0". The logger later replaces it with a double's string form, so
   * 12.5 becomes "12.5".
   */
  String peak_power;
  String best_gaussian_fit;
  /**
   * WorkUnitReader never fills this, so it stays 0 unless setPos is called. It is serialized along
   * with the string fields.
   */
  private int pos;
  public String getAngle_range() {
    return this.angle_range;
  }
  public String getBest_gaussian_fit() {
    return this.best_gaussian_fit;
  }
  public String getEnd_dec() {
    return this.end_dec;
  }
  public String getEnd_ra() {
    return this.end_ra;
  }
  public String getFft_len() {
    return this.fft_len;
  }
  public String getIfft_len() {
    return this.ifft_len;
  }
  public String getName() {
    return this.name;
  }
  public String getNsamples() {
    return nsamples;
  }
  public String getNum_positions() {
    return num_positions;
  }
  public String getPeak_power() {
    return peak_power;
  }
  public int getPos() {
    return pos;
  }
  public String getReceiver() {
    return receiver;
  }
  public String getStart_dec() {
    return start_dec;
  }
  public String getStart_ra() {
    return start_ra;
  }
  public String getSubband_base() {
    return subband_base;
  }
  public String getSubband_center() {
    return subband_center;
  }
  public String getSubband_number() {
    return subband_number;
  }
  public String getSubband_sample_rate() {
    return subband_sample_rate;
  }
  public String getTape_version() {
    return tape_version;
  }
  public String getTime_recorded() {
    return time_recorded;
  }
  public String getVersion() {
    return version;
  }
  public void setAngle_range(String angle_range) {
    this.angle_range = angle_range;
  }
  public void setBest_gaussian_fit(String best_gaussian_fit) {
    this.best_gaussian_fit = best_gaussian_fit;
  }
  public void setEnd_dec(String end_dec) {
    this.end_dec = end_dec;
  }
  public void setEnd_ra(String end_ra) {
    this.end_ra = end_ra;
  }
  public void setFft_len(String fft_len) {
    this.fft_len = fft_len;
  }
  public void setIfft_len(String ifft_len) {
    this.ifft_len = ifft_len;
  }
  public void setName(String name) {
    this.name = name;
  }
  public void setNsamples(String nsamples) {
    this.nsamples = nsamples;
  }
  public void setNum_positions(String num_positions) {
    this.num_positions = num_positions;
  }
  public void setPeak_power(String peak_power) {
    this.peak_power = peak_power;
  }
  public void setPos(int pos) {
    this.pos = pos;
  }
  public void setReceiver(String receiver) {
    this.receiver = receiver;
  }
  public void setStart_dec(String start_dec) {
    this.start_dec = start_dec;
  }
  public void setStart_ra(String start_ra) {
    this.start_ra = start_ra;
  }
  public void setSubband_base(String subband_base) {
    this.subband_base = subband_base;
  }
  public void setSubband_center(String subband_center) {
    this.subband_center = subband_center;
  }
  public void setSubband_number(String subband_number) {
    this.subband_number = subband_number;
  }
  public void setSubband_sample_rate(String subband_sample_rate) {
    this.subband_sample_rate = subband_sample_rate;
  }
  public void setTape_version(String tape_version) {
    this.tape_version = tape_version;
  }
  public void setTime_recorded(String time_recorded) {
    this.time_recorded = time_recorded;
  }
  public void setVersion(String version) {
    this.version = version;
  }
}
