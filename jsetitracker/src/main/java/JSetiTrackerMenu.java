/*
 * Builds a menu bar with File, Stats and Help menus and turns each menu choice into an ActionEvent
 * sent to registered listeners. Each item's anonymous listener calls a public method such as
 * showMap. That method builds an event whose id is one of the int constants and whose command
 * string repeats the constant's name, and fireEvent hands it to the listeners in the order they
 * were added. The About item instead shows a dialog directly and fires no event.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class JSetiTrackerMenu extends JPanel {
	protected JMenuBar mb;

	protected JMenu menu;

	/**
	 * Scratch reference reused for each menu item as it is created, so that its listener can be
	 * attached on the next line.
	 */
	protected JMenuItem item;

	/**
	 * ActionListeners in registration order; adding the same listener twice makes it receive each
	 * event twice.
	 */
	protected Vector listeners = new Vector();

	/**
	 * Event ids for the menu choices; a receiver can tell choices apart by getID or by the
	 * matching command string.
	 */
	public static final int EXIT = 0;

	public static final int SHOW_LOG = 1;

	public static final int SHOW_MAP = 2;

	public static final int SHOW_GAUSSIANS = 3;

	public static final int SHOW_PERSONAL = 4;

	public static final int SHOW_COORD = 5;

	public static final int CHG_SETI_DIR = 6;

	public JSetiTrackerMenu() {
		mb = new JMenuBar();

		// file
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		// The second argument is the item's mnemonic key; the Stats menu and the About item get
		// none.
		fileMenu.add(item = new JMenuItem("View Log", KeyEvent.VK_V));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				viewLog();
			}
		});
		fileMenu.add(item = new JMenuItem("Show Map", KeyEvent.VK_M));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showMap();
			}
		});
		fileMenu.add(item = new JMenuItem("Show Coordinates", KeyEvent.VK_C));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showCoord();
			}
		});
		fileMenu.add(item = new JMenuItem("Change S@h Directory", KeyEvent.VK_D));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				chgDir();
			}
		});
		fileMenu.addSeparator();
		fileMenu.add(item = new JMenuItem("Exit", KeyEvent.VK_X));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				exit();
			}
		});
		
		// stats
		JMenu statsMenu = new JMenu("Stats");
		statsMenu.add(item = new JMenuItem("Personal Statistics"));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showPersonal();
			}
		});
		statsMenu.add(item = new JMenuItem("Gaussians"));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showGaussians();
			}
		});

		// help
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		helpMenu.add(item = new JMenuItem("About"));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			
				// Builds the same About dialog as AboutDialogListener, inline instead of through
				// that class.
				Object[] message = null;
				Container box = new JPanel();
				box.setLayout(new GridLayout(2, 1));
				JLabel text1 = new JLabel(
					"JSetiTracker - Version 1.1", SwingConstants.CENTER);
				JLabel text2 = new JLabel(
					"created by Pat Sample(author@mail.example)",
					SwingConstants.CENTER);

				box.add(text1);
				box.add(text2);

				Object[] options = { "OK"};
				String title = "About";

				message = new Object[1];
				message[0] = box;

				JOptionPane
					.showOptionDialog(null, message, title,
						JOptionPane.DEFAULT_OPTION,
						JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
			}
		});

		mb.add(fileMenu);
		mb.add(statsMenu);
		mb.add(helpMenu);

		// Placing the bar in the BorderLayout center stretches it across the panel's full width.
		setLayout(new BorderLayout());
		add(BorderLayout.CENTER, mb);
	}

	public void addActionListener(ActionListener l) {
		listeners.addElement(l);
	}

	public void chgDir() {
		fireEvent(new ActionEvent(this, CHG_SETI_DIR, "CHG_SETI_DIR"));
	}

	public void exit() {
		fireEvent(new ActionEvent(this, EXIT, "EXIT"));
	}

	/**
	 * Delivers synchronously on the caller's thread, which for menu clicks is the event dispatch
	 * thread; a listener that throws stops delivery to the listeners after it.
	 */
	public void fireEvent(ActionEvent e) {
		Enumeration vEnum = listeners.elements();
		while (vEnum.hasMoreElements()) {
			ActionListener l = (ActionListener) vEnum.nextElement();
			l.actionPerformed(e);
		}
	}

	/**
	 * Removes only the first entry equal to l; a listener that was never added is ignored.
	 */
	public void removeActionListener(ActionListener l) {
		listeners.removeElement(l);
	}

	public void showCoord() {
		fireEvent(new ActionEvent(this, SHOW_COORD, "SHOW_COORD"));
	}

	public void showGaussians() {
		fireEvent(new ActionEvent(this, SHOW_GAUSSIANS, "SHOW_GAUSSIANS"));
	}

	public void showMap() {
		fireEvent(new ActionEvent(this, SHOW_MAP, "SHOW_MAP"));
	}

	public void showPersonal() {
		fireEvent(new ActionEvent(this, SHOW_PERSONAL, "SHOW_PERSONAL"));
	}

	public void viewLog() {
		fireEvent(new ActionEvent(this, SHOW_LOG, "SHOW_LOG"));
	}
}
