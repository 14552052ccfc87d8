import java.awt.BorderLayout;
import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * @task A panel that handles displaying work unit progress.
 */

public class ProgressPanel extends JPanel implements ProgressListener {
    private JProgressBar pb;

    public ProgressPanel() {
        super(true);
        setLayout(new BorderLayout());
        setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED), new TitledBorder("Work Unit Progress")));
        pb = new JProgressBar(0, 100);
        pb.setForeground(Color.black);
        pb.setStringPainted(true);
        add(pb, BorderLayout.CENTER);
    }

    public void progressChanged(ProgressEvent evt) {
        // Scaled to a percentage so 0.5 becomes 50.0, which matches the bar's 0..100 range.
        double progress = evt.getProgress() * 100;
        // Written without an exponent, so a tiny value reads 0.0 rather than its own digits.
        String doub = BigDecimal.valueOf(progress).toPlainString();
        // Keeps one digit after the point by cutting the text, not rounding: 33.3333 gives "33.3".
        doub = doub.substring(0, doub.indexOf(".") + 2);

        pb.setToolTipText(new StringBuffer("Progress is ").append(doub).append("%").toString());
        pb.setString(new StringBuffer(doub).append("%").toString());
        // The cast truncates, so 99.9 fills the bar only to 99.
        pb.setValue((int) progress);
    }
}
