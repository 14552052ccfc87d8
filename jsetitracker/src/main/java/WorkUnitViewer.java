/*
 * Standalone window that lists twenty fields of one WorkUnit as caption and value rows, with a
 * Close button. The constructor stores the unit, builds the components in createGUI, sizes the
 * frame with pack and shows it, so creating an instance opens the window. Values are copied into
 * the labels once, so later changes to the unit, such as the logger updating peak power, do not
 * appear until a new viewer is made. Both the button and the window's close box end in
 * closeWindow, which empties and disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WorkUnitViewer extends JFrame{

  private JPanel labelPanel;
  private JPanel valuePanel;
  private JPanel buttonPanel;
  private JButton closeButton;

  private JLabel version;
  private JLabel num_positions;
  private JLabel name;
  private JLabel start_ra;
  private JLabel end_ra;
  private JLabel nsamples;
  private JLabel start_dec;
  private JLabel end_dec;
  private JLabel subband_number;
  private JLabel angle_range;
  private JLabel time_recorded;
  private JLabel fft_len;
  private JLabel subband_center;
  private JLabel subband_base;
  private JLabel subband_sample_rate;
  private JLabel receiver;
  private JLabel ifft_len;
  private JLabel tape_version;
  private JLabel peak_power;
  private JLabel best_gaussian_fit;

  private JLabel versionValue;
  private JLabel num_positionsValue;
  private JLabel nameValue;
  private JLabel start_raValue;
  private JLabel end_raValue;
  private JLabel nsamplesValue;
  private JLabel start_decValue;
  private JLabel end_decValue;
  private JLabel subband_numberValue;
  private JLabel angle_rangeValue;
  private JLabel time_recordedValue;
  private JLabel fft_lenValue;
  private JLabel subband_centerValue;
  private JLabel subband_baseValue;
  private JLabel subband_sample_rateValue;
  private JLabel receiverValue;
  private JLabel ifft_lenValue;
  private JLabel tape_versionValue;
  private JLabel peak_powerValue;
  private JLabel best_gaussian_fitValue;

  /**
   * Read only while createGUI builds the value labels.
   */
  private WorkUnit wu;


  public WorkUnitViewer(WorkUnit wu){
    super("JSetiViewer WorkUnitViewer");
    this.wu=wu;
    // createGUI must run before pack, because pack sizes the frame from the components already
    // added. Showing the frame last means it appears fully built and sized.
    createGUI();
    pack();
    setVisible(true);
  }

  /**
   * Removes every component and then calls dispose, which releases the frame's native resources. A
   * disposed frame can be shown again, but it would then be empty.
   */
  public void closeWindow(){
    getContentPane().removeAll();
    dispose();
  }



  /**
   * Builds twenty caption labels, twenty value labels taken from the unit's getters, two
   * one-column grids and the button panel, then places them in the content pane.
   */
  public void createGUI(){

   version=new JLabel("Version: ");
   num_positions=new JLabel("Num_Positions: ");
   name=new JLabel("Name; ");
   start_ra=new JLabel("Start_ra: ");
   end_ra=new JLabel("End_ra: ");
   nsamples=new JLabel("Nsamples: ");
   start_dec=new JLabel("Start_dec: ");
   end_dec=new JLabel("End_dec: ");
   subband_number=new JLabel("Subband_number: ");
   angle_range=new JLabel("Angle_range: ");
   time_recorded=new JLabel("Time_recorded: ");
   fft_len=new JLabel("Fft_len: ");
   subband_center=new JLabel("Subband_center: ");
   subband_base=new JLabel("Subband_base: ");
   subband_sample_rate=new JLabel("Subband_sample_rate: ");
   receiver=new JLabel("Receiver: ");
   ifft_len=new JLabel("Ifft_len: ");
   tape_version=new JLabel("Tape_version: ");
   peak_power=new JLabel("Peak_power: ");
   best_gaussian_fit=new JLabel("Best_gaussian_fit: ");

   // A getter that returns null gives a label with no text, so absent fields show as blank rows.
   versionValue=new JLabel(wu.getVersion());
   num_positionsValue=new JLabel(wu.getNum_positions());
   nameValue=new JLabel(wu.getName());
   start_raValue=new JLabel(wu.getStart_ra());
   end_raValue=new JLabel(wu.getEnd_ra());
   nsamplesValue=new JLabel(wu.getNsamples());
   start_decValue=new JLabel(wu.getStart_dec());
   end_decValue=new JLabel(wu.getEnd_dec());
   subband_numberValue=new JLabel(wu.getSubband_number());
   angle_rangeValue=new JLabel(wu.getAngle_range());
   time_recordedValue=new JLabel(wu.getTime_recorded());
   fft_lenValue=new JLabel(wu.getFft_len());
   subband_centerValue=new JLabel(wu.getSubband_center());
   subband_baseValue=new JLabel(wu.getSubband_base());
   subband_sample_rateValue=new JLabel(wu.getSubband_sample_rate());
   receiverValue=new JLabel(wu.getReceiver());
   ifft_lenValue=new JLabel(wu.getIfft_len());
   tape_versionValue=new JLabel(wu.getTape_version());
   peak_powerValue=new JLabel(wu.getPeak_power());
   best_gaussian_fitValue=new JLabel(wu.getBest_gaussian_fit());



   labelPanel=new JPanel();
   valuePanel=new JPanel();

   // Both grids use the same 22 rows and receive components in the same order, so caption i lines
   // up with value i. With twenty components per grid, the last two rows stay empty.
   labelPanel.setLayout(new GridLayout(22,1));
   valuePanel.setLayout(new GridLayout(22,1));


   // The order here must match the value order below, row for row.
   labelPanel.add(version);
   labelPanel.add(num_positions);
   labelPanel.add(name);
   labelPanel.add(start_ra);
   labelPanel.add(end_ra);
   labelPanel.add(nsamples);
   labelPanel.add(start_dec);
   labelPanel.add(end_dec);
   labelPanel.add(subband_number);
   labelPanel.add(angle_range);
   labelPanel.add(time_recorded);
   labelPanel.add(fft_len);
   labelPanel.add(subband_center);
   labelPanel.add(subband_base);
   labelPanel.add(subband_sample_rate);
   labelPanel.add(receiver);
   labelPanel.add(ifft_len);
   labelPanel.add(tape_version);
   labelPanel.add(peak_power);
   labelPanel.add(best_gaussian_fit);

   valuePanel.add(versionValue);
   valuePanel.add(num_positionsValue);
   valuePanel.add(nameValue);
   valuePanel.add(start_raValue);
   valuePanel.add(end_raValue);
   valuePanel.add(nsamplesValue);
   valuePanel.add(start_decValue);
   valuePanel.add(end_decValue);
   valuePanel.add(subband_numberValue);
   valuePanel.add(angle_rangeValue);
   valuePanel.add(time_recordedValue);
   valuePanel.add(fft_lenValue);
   valuePanel.add(subband_centerValue);
   valuePanel.add(subband_baseValue);
   valuePanel.add(subband_sample_rateValue);
   valuePanel.add(receiverValue);
   valuePanel.add(ifft_lenValue);
   valuePanel.add(tape_versionValue);
   valuePanel.add(peak_powerValue);
   valuePanel.add(best_gaussian_fitValue);


    buttonPanel=new JPanel();
    closeButton=new JButton("Close");

    // Clicking Close disposes the frame the same way that closing the window does.
    closeButton.addActionListener(
        new ActionListener(){
          public void actionPerformed(ActionEvent e){
            closeWindow();
          }
        }
    );

    buttonPanel.add(closeButton);


    // Without this handler, the default JFrame close action only hides the frame. This handler
    // disposes it instead.
    this.addWindowListener(
        new WindowAdapter(){
          public void windowClosing(WindowEvent e){
            closeWindow();
          }
        }
    );


    // The values go EAST rather than CENTER, so they keep their preferred width, and the unused
    // CENTER region takes any extra width when the frame is resized.
    getContentPane().add(labelPanel,BorderLayout.WEST);
    getContentPane().add(valuePanel,BorderLayout.EAST);
    getContentPane().add(buttonPanel,BorderLayout.SOUTH);
  }


}
