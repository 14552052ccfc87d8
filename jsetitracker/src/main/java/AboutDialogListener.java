/*
 * Shows an About box when triggered. A two-row panel of centered labels is passed as the only
 * message object of an option dialog. The dialog has one OK button, no custom icon and no parent
 * component, and the call returns only after the user closes it.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

final class AboutDialogListener implements ActionListener
		{
			public void actionPerformed(ActionEvent e)
			{
				Object[] message = null;
				Container box = new JPanel();
				box.setLayout(new GridLayout(2,1));
				JLabel text1 = new JLabel("JSetiTracker - Version 1.1", SwingConstants.CENTER);
				JLabel text2 = new JLabel("created by Pat Sample(author@mail.example)", SwingConstants.CENTER);
				box.add(text1);
				box.add(text2);

				Object[] options = {"OK"};
				String title = "About";

				// Wrapping the panel in a one-element array makes the whole panel the dialog's
				// body.
				message = new Object[1];
				message[0] = box;

				JOptionPane.showOptionDialog(
					null, message, title,
					JOptionPane.DEFAULT_OPTION, 
					JOptionPane.INFORMATION_MESSAGE,
					null,     //do not use a custom Icon
					options,  //the titles of buttons
					options[0]); //default button title
			}
		}
