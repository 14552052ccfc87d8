/*
 * Reads user account values from a properties file once, when the object is built, and answers its
 * getters from the loaded keys. getCPU and getWU format their values for display, while the other
 * getters return the raw text. reset reloads the same file.
 */
import java.io.FileInputStream;
import java.util.Properties;

/**
 * @task Reads user info from the 'user_info.txt' file.
 */

public class UserInfoReader {
    private String name;
    private String email;
    private String country;
    private String wu;
    private String cpu;
    private String file;

    Properties props = new Properties();

    public UserInfoReader(String file) {
        this.file = file;
        loadFile();
    }

    public String getCPU() {
        String values = props.getProperty("total_cpu");
        Double d = new Double(values);
        // Seconds become hours, and cutting the text at the point truncates instead of rounding:
        // 5400 gives 1.5 and so "1 hrs".
        values = String.valueOf(d.doubleValue() / 3600); //divide to get hours
        values = values.substring(0, values.indexOf(".")); //get rid of numbers after .

        return new StringBuffer().append(values).append(" hrs").toString();
    }

    public String getCountry() {
        return props.getProperty("country");
    }

    public String getEmail() {
        return props.getProperty("email_addr");
    }

    public String getName() {
        return props.getProperty("name");
    }

    public String getTotal() {
        return props.getProperty("nresults");
    }

    public String getWU() {
        String values = props.getProperty("nwus");
        String resultValues = props.getProperty("nresults");
        // Combines the sent and returned counts: nwus 12 and nresults 10 give "12(sent) 10(rec.)".
        return new StringBuffer(String.valueOf(values)).append("(sent) ").append(resultValues).append("(rec.)").toString();
    }

    public boolean loadFile() {
        boolean ret = false;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            props.load(fis);
            fis.close();
            fis = null;
            ret = true;
        } catch (Exception e) {
            System.out.println("Had some trouble loading the user_info.txt file");
        } finally {
            // Still open here only when loading failed.
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
            }
        }

        return ret;
    }

    public void reset() {
        // Loading again overwrites the keys present in the file but keeps any earlier key the file
        // no longer has.
        this.loadFile();
    }
}
