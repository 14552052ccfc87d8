import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * A window to display score information from the seti work unit.
 */
public class GaussianPanel extends JPanel implements GaussianListener
{
	private JLabel scoreLabel;
  private JLabel fitLabel;
  private JLabel powerLabel;	
  private JLabel totalLabel;

  private JLabel scoreValueLabel;
  private JLabel fitValueLabel;
  private JLabel powerValueLabel;	

	private JPanel labelPanel;
	private JPanel labelValuePanel;

	/**
	 * Return a panel that maps score info from the work unit.
	 */
	public GaussianPanel()
	{
		super( true );  //allow double buffering

		// The bevel is drawn outside the titled border.
		this.setBorder(new CompoundBorder( new BevelBorder(BevelBorder.RAISED), new TitledBorder("Strongest Gaussian Stats") ));


		labelPanel = new JPanel();
		labelValuePanel = new JPanel();

		// Three rows in each grid match the three label pairs added below; changing the count
		// means changing both grids.
		labelPanel.setLayout( new GridLayout( 3, 1) ); //grid of all same sized containers
		labelValuePanel.setLayout( new GridLayout( 3, 1) ); //grid of all same sized containers
		this.setLayout( new BorderLayout() );

		fitLabel = new JLabel( "Best Fit: ");
    powerLabel = new JLabel( "Peak Power: ");    
    scoreLabel = new JLabel( "Best Score: ");
		
		fitValueLabel = new JLabel();
    powerValueLabel = new JLabel();    
    scoreValueLabel = new JLabel();

		labelPanel.add( fitLabel );
		labelValuePanel.add( fitValueLabel );

		labelPanel.add( powerLabel );
		labelValuePanel.add( powerValueLabel );

		labelPanel.add( scoreLabel );
		labelValuePanel.add( scoreValueLabel );

		this.add( labelPanel, BorderLayout.WEST );
		this.add( labelValuePanel, BorderLayout.CENTER );
				
	}

	

	/**
	 * Allow the gui components to show their state.
	 */
	public void scoreChanged( GaussianEvent e )
	{	
		// Values are shown as raw doubles via String.valueOf, with no rounding.
		fitValueLabel.setText( String.valueOf( e.getFit() ) );
		powerValueLabel.setText( String.valueOf( e.getPower() ) );
		scoreValueLabel.setText( String.valueOf( e.getScore() ) );		
	}
}
