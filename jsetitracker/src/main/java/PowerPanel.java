/*
 * Shows the latest peak power and power score as text in a raised, titled panel. Two parallel
 * two-row grids hold the captions on the left and the values in the center. powerChanged writes
 * each event's numbers into the value labels, replacing the previous ones.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

public class PowerPanel extends JPanel implements PowerListener {
	private JLabel powerLabel;
	private JLabel scoreLabel;
	private JLabel powerValueLabel;
	private JLabel scoreValueLabel;
	private JPanel labelPanel;
	private JPanel labelValuePanel;
	
	public PowerPanel()
	{
		// Passing true requests double buffering.
		super(true);
		setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED), new TitledBorder("Strongest Peak Power Stats")));
		labelPanel = new JPanel();
		labelValuePanel = new JPanel();
		labelPanel.setLayout(new GridLayout(2,1));
		labelValuePanel.setLayout(new GridLayout(2,1));
		setLayout(new BorderLayout());
		powerLabel = new JLabel("Peak Power: ");
		scoreLabel = new JLabel("Power Score: ");
		powerValueLabel = new JLabel();
		scoreValueLabel = new JLabel();
		// Adding a caption and its value in turn puts power in row one of each grid and score in
		// row two, so they line up.
		labelPanel.add(powerLabel);
		labelValuePanel.add(powerValueLabel);
		labelPanel.add(scoreLabel);
		labelValuePanel.add(scoreValueLabel);
		add(labelPanel, BorderLayout.WEST);
		add(labelValuePanel, BorderLayout.CENTER);
	}
	
	public void powerChanged(PowerEvent e)
	{
		// String.valueOf prints the full double without rounding, so 12.5 shows as "12.5".
		powerValueLabel.setText(String.valueOf(e.getPower()));
		scoreValueLabel.setText(String.valueOf(e.getScore()));
	}
}
