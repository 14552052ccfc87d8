import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * @task Reads in the 'state.txt' file from the Seti Client every ten seconds and uses the info
 * retrieved to create CPUEvents, GaussianEvents, PowerEvents and ProgressEvents for
 * the given properties in the file.  These events are then registered with any
 * listeners listening for these events.
 */

public class StateReader extends Thread {
    /**
     * Path of the client's key=value state file read on each pass.
     */
    private String file;
    /**
     * Last reported values; a new reading is sent on only when it is at least this high.
     */
    private double progress;
    private double power;
    private double score;
    private double cpu;
    private Vector progressListeners;
    private Vector powerListeners;
    private Vector cpuListeners;
    private Vector gaussianListeners;
    private Vector actionListeners;

    /**
     * Shared across reloads; load adds or replaces keys but never clears ones that have gone from
     * the file.
     */
    Properties props = new Properties();

    private static final int WU_CHANGED = 0;

    public StateReader(String file) {
        this.file = file;
        progressListeners = new Vector();
        powerListeners = new Vector();
        cpuListeners = new Vector();
        gaussianListeners = new Vector();
        actionListeners = new Vector();
    }

    /**
     * Adds an ActionListener that gets notified when the work unit has
     * changed.
     */
    public void addActionListener(ActionListener lis) {
        actionListeners.addElement(lis);
    }

    /**
     * Adds a CPUListener that gets notified when the CPU time has changed.
     */
    public void addCPUListener(CPUListener lis) {
        cpuListeners.addElement(lis);
    }

    /**
     * Adds a GaussianListener that gets notified when the guassian fit
     * score has changed.
     */
    public void addGaussianListener(GaussianListener lis) {
        gaussianListeners.addElement(lis);
    }

    /**
     * Adds a PowerListener that gets notified when the power has changed.
     */
    public void addPowerListener(PowerListener lis) {
        powerListeners.addElement(lis);
    }

    /**
     * Adds a ProgressListener that gets notified when the work unit
     * progress has changed.
     */
    public void addProgressListener(ProgressListener lis) {
        progressListeners.addElement(lis);
    }

    /**
     * Returns the CPU time of the work unit in the Seti Client.
     *
     * @return The CPU Time for this work unit.
     */
    public double getCpuTime() {
        String values = props.getProperty("cpu");
        // A missing key gives null here and the Double constructor throws; getters do no
        // defaulting.
        return new Double(values).doubleValue();
    }

    /**
     * Gets the gaussian fit score returned by the Seti Client.
     *
     * @return The Gaussian fit score.
     */
    public double getGaussianFit() {
        String values = props.getProperty("bg_chisq");
        return new Double(values).doubleValue();
    }

     /**
     * Gets the gaussian power score returned by the Seti Client.
     *
     * @return The Gaussian power score.
     */
    public double getGaussianPower() {
        String values = props.getProperty("bg_power");
        return new Double(values).doubleValue();
    }

    /**
     * Gets the gaussian score returned by the Seti Client.
     *
     * @return The Gaussian score.
     */
    public double getGaussianScore() {
        String values = props.getProperty("bg_score");
        return new Double(values).doubleValue();
    }

    /**
     * Returns the current power returned by the Seti Client.
     *
     * @return The power of this work unit.
     */
    public double getPower() {
        String values = props.getProperty("bs_power");
        return new Double(values).doubleValue();
    }

    /**
     * Gets the work unit progress returned by the Seti Client.
     *
     * @return The work unit progress.
     */
    public double getProgress() {
        String values = props.getProperty("prog");
        return new Double(values).doubleValue();
    }

    /**
     * Gets the current score returned by the Seti Client.
     *
     * @return The score of this work unit.
     */
    public double getScore() {
        String values = props.getProperty("bs_score");
        return new Double(values).doubleValue();
    }

    /**
     * Loads 'state.txt' file from the Seti Client and populates the private
     * props object with the contents of the file.
     */
    public boolean loadFile() {
        boolean ret = false;
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(file);
            // If load throws, the props keep their earlier contents.
            props.load(fis);
            fis.close();
            fis = null;
            ret = true;
        } catch (Exception e) {
            System.out.println("Had some trouble reading the state.txt file..");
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

    /**
     * Notifies all the CPU listeners about a CPUEvent.
     */
    public void notifyCPUChanged() {
        // Getters run when the event is built, so a missing key throws before any listener is
        // called.
        CPUEvent evt = new CPUEvent(this, getCpuTime(), getProgress());
        Enumeration en = cpuListeners.elements();

        while (en.hasMoreElements()) {
            ((CPUListener) en.nextElement()).cpuChanged(evt);
        }
    }

    /**
     * Notifies all gaussian fit listeners about a GaussianEvent.
     */
    public void notifyGaussianChanged() {
        GaussianEvent evt = new GaussianEvent(this, getGaussianFit(), getGaussianPower(), getGaussianScore());
        Enumeration en = gaussianListeners.elements();

        while (en.hasMoreElements()) {
            ((GaussianListener) en.nextElement()).scoreChanged(evt);
        }
    }

    /**
     * Notifies all power listeners about a PowerEvent.
     */
    public void notifyPowerChanged() {
        PowerEvent evt = new PowerEvent(this, getPower(), getScore());
        Enumeration en = powerListeners.elements();

        while (en.hasMoreElements()) {
            ((PowerListener) en.nextElement()).powerChanged(evt);
        }
    }

    /**
     * Notifies all progress listeners about a ProgressEvent.
     */
    public void notifyProgressChanged() {
        ProgressEvent evt = new ProgressEvent(this, getProgress());
        Enumeration en = progressListeners.elements();

        while (en.hasMoreElements()) {
            ((ProgressListener) en.nextElement()).progressChanged(evt);
        }
    }

    /**
     * Notifies all ActionListeners that the work unit has changed.
     */
    public void notifyWorkUnitChanged() {
        // The id is WU_CHANGED, 0, and the command string carries the same name.
        ActionEvent evt = new ActionEvent(this, WU_CHANGED, "WU_CHANGED");
        Enumeration en = actionListeners.elements();

        while (en.hasMoreElements()) {
            ((ActionListener) en.nextElement()).actionPerformed(evt);
        }
    }

    /**
     * Removes an ActionListener that gets notified when the work unit
     * changes.
     */
    public void removeActionListener(ActionListener lis) {
        actionListeners.removeElement(lis);
    }

    /**
     * Removes a CPUListener that is no longer interested in being notified
     * about CPU changes.
     */
    public void removeCPUListener(CPUListener lis) {
        cpuListeners.removeElement(lis);
    }

    /**
     * Removes a GaussianListener that is no longer interested in being notified
     * about gaussian score changes.
     */
    public void removeGaussianListener(GaussianListener lis) {
        gaussianListeners.removeElement(lis);
    }

    /**
     * Removes a PowerListener that is no longer interested in being notified
     * about power changes.
     */
    public void removePowerListener(PowerListener lis) {
        powerListeners.removeElement(lis);
    }

    /**
     * Removes a ProgressListener that is no longer interested in being notified
     * about work unit progress changes.
     */
    public void removeProgressListener(ProgressListener lis) {
        progressListeners.removeElement(lis);
    }

    /**
     * Resets the progress, power, score and CPU time to zero whenever a
     * work unit has finished and a new work unit is loading.
     */
    public void reset() {
        progress = 0.0;
        power = 0.0;
        score = 0.0;
        cpu = 0.0;
    }

    /**
     * Loops every ten seconds and reports any updates to the events that deal
     * with CPUs, gaussian scores, powers and progress.
     */
    public void run() {
        while (true) {
            if (loadFile()) {
                // A drop in progress is taken as a new work unit, the one case where stored values
                // restart.
                if (getProgress() >= progress) {
                    // progress is not set on the reset path, so the next pass compares against 0
                    // and reports the unit's progress again.
                    progress = getProgress();
                    notifyProgressChanged();
                } else { //New WU has loaded a notify listeners that we changed.
                    // Must run before the power, score and CPU checks below, so their lower values
                    // for the new unit pass the >= tests.
                    reset();
                    notifyWorkUnitChanged();
                    // Sent after the change notice so listeners first learn a new unit has loaded,
                    // then see its progress.
                    notifyProgressChanged();
                }

                if (getPower() >= power) {
                    power = getPower();
                    notifyPowerChanged();
                }

                // Compares and stores the gaussian score only; fit and power changes alone never
                // trigger an event.
                if (getGaussianScore() >= score) {
                    score = getGaussianScore();
                    notifyGaussianChanged();
                }

                if (getCpuTime() >= cpu) {
                    cpu = getCpuTime();
                    notifyCPUChanged();
                }
            }

            try {
                // An interrupt only cuts this sleep short; the loop never ends.
                Thread.sleep(10000); //Sleep for ten seconds.
            } catch (InterruptedException e) {}
        }
    }

}
