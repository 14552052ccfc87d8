import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Displays a list of processed work units.
 */
public class LogViewer extends JFrame {

	/**
	 * names and units are parallel: the unit for a name sits at the same index as that name.
	 */
	private Vector names;

	private Vector units;

	private JList list;

	private JScrollPane scrollPane;

	private JPanel panel;

	private JPanel buttonPanel;

	private JButton closeButton;

	/**
	 * Initialize the graphical components of the LogViewer.
	 */
	public LogViewer(Vector names, Vector units)
	{
		super("JSetiView LogViewer");

		this.names = names;
		this.units = units;
		panel = new JPanel();
		panel.setBorder(new TitledBorder("Work Units"));
		panel.setLayout(new BorderLayout());

		buttonPanel = new JPanel();
		buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		closeButton = new JButton("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				closeWindow();
			}
		});
		buttonPanel.add(closeButton);

		addWindowListener(new WindowAdapter() { 
			public void windowClosing(WindowEvent e)
			{
				closeWindow();
			}
		});

		list = new JList();
		// Four rows are shown before the always-on vertical scrollbar takes over.
		list.setVisibleRowCount(4);
		initializeList();
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e)
			{
				// Only a double click opens a work unit; single clicks just select.
				if (e.getClickCount() == 2)
				{
					showWorkUnit();
				}
			}
		});
		scrollPane = new JScrollPane(list,
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		panel.add(scrollPane, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		getContentPane().add(panel);
		pack();
		// The frame shows itself on construction, so creating a LogViewer is enough to display it.
		setVisible(true);
	}

	/**
	 * Makes the window non-visible and disposes of the window.
	 */
	public void closeWindow() {
		setVisible(false);
		// Content is removed before dispose so the window cannot be shown again with stale list
		// data.
		getContentPane().removeAll();
		dispose();
	}

	/**
	 * Sets the list data.
	 */
	public void initializeList()
	{
		list.setListData(names);
	}

	/**
	 * Stores the work unit names and work units.
	 */
	public void setWorkUnits(Vector names, Vector units)
	{
		this.names = names;
		this.units = units;
	}

	/**
	 * Launch a WorkUnitViewer for the currently selected work unit.
	 */
	public void showWorkUnit()
	{
		// Looks up by name, so with duplicate names the first matching unit is always opened.
		String name = (String)list.getSelectedValue();
		// With no entry selected there is nothing to open.
		if (name == null)
			return;
		WorkUnit workUnit = (WorkUnit)units.elementAt(names.indexOf(name));
		// Launch a WorkUnitViewer with the WorkUnit.
		new WorkUnitViewer(workUnit);
	}
}
