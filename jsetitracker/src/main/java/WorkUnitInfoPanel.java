/*
 * Titled Swing panel that shows five facts about a work unit as caption and value rows, with
 * setters that write formatted text into the value labels.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class WorkUnitInfoPanel extends JPanel {

  private JLabel nameLabel;
  private JLabel timeRecordedLabel;
  private JLabel skyCoordinatesLabel;
  private JLabel receiverLabel;
  private JLabel freqLabel;

  private JLabel nameValueLabel;
  private JLabel timeRecordedValueLabel;
  private JLabel skyCoordinatesValueLabel;
  private JLabel receiverValueLabel;
  private JLabel freqValueLabel;

  private JPanel labelPanel;
  private JPanel labelValuePanel;

  public WorkUnitInfoPanel() {

    setLayout(new BorderLayout());
    labelPanel=new JPanel();
    labelValuePanel=new JPanel();

    // Both grids have five rows and receive components in the same order, so caption i sits beside
    // value i. Add any new row to both grids, or the rows shift.
    labelPanel.setLayout(new GridLayout(5,1));
    labelValuePanel.setLayout(new GridLayout(5,1));

    setBorder(new TitledBorder("Work Unit Info"));

    nameLabel=new JLabel("Name:");
    timeRecordedLabel=new JLabel("Time Recorded: ");
    skyCoordinatesLabel=new JLabel("Sky Coordinates: ");
    receiverLabel=new JLabel("Receiver:");
    freqLabel=new JLabel("Base Frequency:");

    nameValueLabel=new JLabel();
    timeRecordedValueLabel=new JLabel();
    skyCoordinatesValueLabel=new JLabel();
    receiverValueLabel=new JLabel();
    freqValueLabel=new JLabel();

    labelPanel.add(nameLabel);
    labelPanel.add(timeRecordedLabel);
    labelPanel.add(skyCoordinatesLabel);
    labelPanel.add(receiverLabel);
    labelPanel.add(freqLabel);

    labelValuePanel.add(nameValueLabel);
    labelValuePanel.add(timeRecordedValueLabel);
    labelValuePanel.add(skyCoordinatesValueLabel);
    labelValuePanel.add(receiverValueLabel);
    labelValuePanel.add(freqValueLabel);

    add(labelPanel,BorderLayout.WEST);
    add(labelValuePanel,BorderLayout.CENTER);
  }

  /**
   * Parses the text as a double, divides by 10^9 and keeps at most 11 characters before adding "
   * GHz". For example, "1420000000" becomes 1.42 and is shown as "1.42 GHz". Non-numeric text
   * throws NumberFormatException.
   */
  public void setFreq(String freq) {
    Double frequency = new Double(freq);
    freq = frequency.doubleValue() / 1000000000 + "";
    freqValueLabel.setText(freq.substring(0, Math.min(11, freq.length())) + " GHz");
  }

  public void setName(String name) {

    nameValueLabel.setText(name);
  }

  public void setReceiver(String receiver) {
    receiverValueLabel.setText(receiver);
  }

  public void setSkyCoordinates(String skyCoordinates) {
    skyCoordinatesValueLabel.setText(skyCoordinates);
  }

  /**
   * Keeps the text from the first '(' onward, turns every parenthesis into a space and trims. For
   * example, "2450000.5 (some text)" becomes "some text". Text without '(' makes substring(-1)
   * throw.
   */
  public void setTimeRecorded(String timeRecorded) {
    String trimmed = timeRecorded.substring(timeRecorded.indexOf("("))
        .replace(')', ' ').replace('(', ' ').trim();
    timeRecordedValueLabel.setText(trimmed);

  }

}
