/**
 * Callback for PowerEvent receivers, such as PowerPanel, which displays the values.
 */
public interface PowerListener {
	public void powerChanged(PowerEvent e);
}
