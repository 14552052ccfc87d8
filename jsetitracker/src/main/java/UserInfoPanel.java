/*
 * Shows a user's name, e-mail, country, work unit counts and total CPU time as caption and value
 * rows. Captions go in a west column and values in a centre column. Each column is a five-row
 * grid, so rows align only while both are added in the same order. The setters write the given
 * text into the value labels unchanged, and those labels stay blank until set.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * @task Keeps track of the user's information about his/her Seti@Home account.
 */

public class UserInfoPanel extends JPanel {
    private JLabel nameLabel;
    private JLabel emailLabel;
    private JLabel countryLabel;
    private JLabel wuLabel;
    private JLabel cpuLabel;
    private JLabel nameValueLabel;
    private JLabel emailValueLabel;
    private JLabel countryValueLabel;
    private JLabel wuValueLabel;
    private JLabel cpuValueLabel;
    private JPanel labelPanel;
    private JPanel labelValuePanel;

    public UserInfoPanel() {
        //make panels
        super(true);
        this.setLayout(new BorderLayout());
        labelPanel = new JPanel();
        labelValuePanel = new JPanel();
        labelPanel.setLayout(new GridLayout(5,1));
        labelValuePanel.setLayout(new GridLayout(5,1));

        this.setBorder(new TitledBorder("User Information"));
        nameLabel = new JLabel("Name:");
        emailLabel = new JLabel("E-mail:");
        countryLabel = new JLabel("Country: ");
        wuLabel = new JLabel("# of WU's: ");
        cpuLabel = new JLabel("Total CPU: ");

        nameValueLabel = new JLabel();
        emailValueLabel = new JLabel();
        countryValueLabel = new JLabel();
        wuValueLabel = new JLabel();
        cpuValueLabel = new JLabel();

        labelPanel.add(nameLabel);
        labelPanel.add(emailLabel);
        labelPanel.add(countryLabel);
        labelPanel.add(wuLabel);
        labelPanel.add(cpuLabel);
        labelValuePanel.add(nameValueLabel);
        labelValuePanel.add(emailValueLabel);
        labelValuePanel.add(countryValueLabel);
        labelValuePanel.add(wuValueLabel);
        labelValuePanel.add(cpuValueLabel);
        // The caption column takes its preferred width at the west, and the value column fills the
        // remaining space.
        this.add(labelPanel, BorderLayout.WEST);
        this.add(labelValuePanel, BorderLayout.CENTER);
    }

    public void setCPU(String cpu) {
        cpuValueLabel.setText(cpu);
    }

    public void setCountry(String country) {
        countryValueLabel.setText(country);
    }

    public void setEmail(String email) {
        emailValueLabel.setText(email);
    }

    /**
     * This overrides Component.setName, so calling it changes the shown name text rather than the
     * component's own name.
     */
    public void setName(String name) {
        nameValueLabel.setText(name);
    }

    public void setWU(String wu) {
        wuValueLabel.setText(wu);
    }
}
