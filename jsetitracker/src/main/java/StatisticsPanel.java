/*
 * Shows the latest power and Gaussian statistics as text, filled in by power and Gaussian events.
 * Caption labels sit in a west column and value labels in a centre column. Both columns are
 * four-row grids, so rows line up only while both are added in the same order. The value labels
 * stay empty until the first event of their kind arrives.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * @task A JPanel that shows a user how well the Seti Client is analyzing data.
 */

public class StatisticsPanel extends JPanel implements PowerListener, GaussianListener {
    private JLabel powerLabel;
    private JLabel gscoreLabel;
    private JLabel gfitLabel;
    private JLabel gpowerLabel;
    private JLabel powerValueLabel;
    private JLabel gscoreValueLabel;
    private JLabel gfitValueLabel;
    private JLabel gpowerValueLabel;
    private JPanel labelPanel;
    private JPanel labelValuePanel;

    public StatisticsPanel() {
        super(true);
        this.setLayout(new BorderLayout());
        this.setBorder(new TitledBorder("Power and Gaussian Stats"));
        labelPanel = new JPanel();
        labelValuePanel = new JPanel();
        labelPanel.setLayout(new GridLayout(4,1));
        labelValuePanel.setLayout(new GridLayout(4,1));

        powerLabel = new JLabel("Peak Power: ");
        gpowerLabel = new JLabel("Gaussian Power: ");
        gfitLabel = new JLabel("Gaussian Fit: ");
        gscoreLabel = new JLabel("Gaussian Score: ");

        powerValueLabel = new JLabel();
        gscoreValueLabel = new JLabel();
        gpowerValueLabel = new JLabel();
        gfitValueLabel = new JLabel();

        labelPanel.add(powerLabel);
        labelPanel.add(gpowerLabel);
        labelPanel.add(gfitLabel);
        labelPanel.add(gscoreLabel);

        labelValuePanel.add(powerValueLabel);
        labelValuePanel.add(gpowerValueLabel);
        labelValuePanel.add(gfitValueLabel);
        labelValuePanel.add(gscoreValueLabel);

        this.add(labelPanel, BorderLayout.WEST);
        this.add(labelValuePanel, BorderLayout.CENTER);
    }

    public void powerChanged(PowerEvent evt) {
        // Only the event's power is shown, as the full String.valueOf text of the double.
        powerValueLabel.setText(String.valueOf(evt.getPower()));
    }

    public void scoreChanged(GaussianEvent evt) {
        // All three Gaussian values come from one event, so these three labels always change
        // together.
        gfitValueLabel.setText(String.valueOf(evt.getFit()));
        gpowerValueLabel.setText(String.valueOf(evt.getPower()));
        gscoreValueLabel.setText(String.valueOf(evt.getScore()));
    }

}
