/*
 * Sends an already filled JasperPrint to one of three outputs, chosen by the DruckAuswahl passed
 * to the constructor. The outputs are the printer, a PDF file picked in a save dialog, or an
 * on-screen viewer. The constructor rejects a null shell or selection. drucken reads the selection
 * again on every call, so a shared DruckAuswahl can change the output between calls.
 */
package de.pelberel.kbst.wibe.reporting;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;

import java.io.File;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class BerichtDrucker
{
	private Shell m_Shell;
	private DruckAuswahl m_DruckAuswahl;

	private String auswaehlenDatei(String dateiName)
	{
		FileDialog fd = new FileDialog(m_Shell, SWT.SAVE);
		fd.setFileName(dateiName);
		fd.setFilterExtensions(new String[] {"*.pdf", "*.*"});

		String auswahl = fd.open();
		// open() returns null on cancel. Null is then returned, so no export is written.
		if (auswahl == null)
			return null;
		// The path is built from the dialog's directory, the platform separator and the chosen
		// file name. For example, directory "/tmp" and name "a.pdf" give "/tmp/a.pdf".
		return new StringBuffer(String.valueOf(fd.getFilterPath())).append(File.separator).append(fd.getFileName()).toString();
	}
	
    /**
     * Erzeugt den Drucker
     * 
     * @param shell
     * @param auswahl
     */
    public BerichtDrucker(Shell shell, DruckAuswahl auswahl)
    {
		Assert.isNotNull(shell, new StringBuffer().append(getClass()).append(":shell").toString());
		Assert.isNotNull(auswahl, new StringBuffer().append(getClass()).append(":auswahl").toString());

        m_Shell = shell;
        m_DruckAuswahl = auswahl;
    }

    /**
     * Druckt den übergebenen Bericht, speichert ihn als PDF-Datei ab oder zeigt ihn an
     * 
     * @param report
     * @param standardDateiName
     */
	public void drucken(JasperPrint report, String standardDateiName) throws JRException
	{
	    // Value 1 prints, 2 exports to PDF and 3 shows the viewer. Any other value leaves the
	    // method without output.
	    switch (m_DruckAuswahl.holenAuswahl())
		{
			case 1 :
				// true shows the system print dialog before printing.
				JasperPrintManager.printReport(report, true);
				break;
			case 2 :
				String datei = auswaehlenDatei(standardDateiName);
				if (datei == null)
					break;
				try
				{
					JasperExportManager.exportReportToPdfFile(report, datei);
				}
				catch (JRException jre)
				{
					// Export errors are rethrown as TechnischeAusnahme carrying only the message.
					// A JRException from printing in case 1 leaves through the method's throws
					// clause instead.
					throw new TechnischeAusnahme(jre.getMessage());
				}
				break;
			case 3 :
				// false means closing the viewer window does not end the JVM.
				JasperViewer viewer = new JasperViewer(report, false);
				viewer.setVisible(true);
				break;
		}
	}
}
