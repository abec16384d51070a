/*
 * Implements IReporting: each public method wraps its model objects in a report generator and
 * names the report after the catalog, project or analysis. It then passes both to
 * erstellenBericht. erstellenBericht runs the generator's generierenReport in a progress dialog
 * and hands the resulting JasperPrint to BerichtDrucker. The report name serves both as the
 * progress title and as the default PDF file name. A FachlicheAusnahme thrown while generating
 * reaches the caller unchanged. Other failures, including IOException from generator constructors,
 * are turned into TechnischeAusnahme with the original message.
 */
package de.pelberel.kbst.wibe.reporting;

import de.pelberel.kbst.wibe.DruckAuswahl;
import de.pelberel.kbst.wibe.IReporting;
import de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl;
import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.basis.ausnahmen.TechnischeAusnahme;
import de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe;
import de.pelberel.kbst.wibe.cr.modell.AnalyseWO;
import de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe;
import de.pelberel.kbst.wibe.cr.modell.NotizIOListe;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;
import de.pelberel.kbst.wibe.pv.modell.KennwertIOListe;
import de.pelberel.kbst.wibe.pv.modell.ProjektWO;
import de.pelberel.kbst.wibe.reporting.modell.AbstrakterBerichtErzeuger;
import de.pelberel.kbst.wibe.reporting.modell.ControllingberichtErzeuger;
import de.pelberel.kbst.wibe.reporting.modell.KatalogberichtErzeuger;
import de.pelberel.kbst.wibe.reporting.modell.ProjektgesamtberichtErzeuger;
import de.pelberel.kbst.wibe.reporting.modell.ProjektkriterienberichtErzeuger;
import de.pelberel.kbst.wibe.reporting.modell.ProjektnotizenberichtErzeuger;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import net.sf.jasperreports.engine.JasperPrint;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import org.jfree.chart.JFreeChart;

public class Reporting implements IReporting
{
	/**
	 * @param shell Shell der Anzeige
	 * @param name Name des Berichts
	 * @param erzeuger Erzeuger des Berichts
	 * @param druckAuswahl Druckerauswahl
	 * @throws FachlicheAusnahme Ausnahme
	 */
	private void erstellenBericht(final Shell shell, final String name, final AbstrakterBerichtErzeuger erzeuger, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
			// The one-element array carries the result out of the anonymous runnable, because the
			// runnable can only capture final locals.
			final JasperPrint[] berichte = new JasperPrint[1];

			// fork=true runs the generator outside the UI thread, and cancelable=false offers no
			// cancel button. The call returns only after the runnable finishes, so berichte[0] is
			// set when printing starts.
			pmd.run(true, false, new IRunnableWithProgress()
			{
				public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
				{
					// -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate progress bar.
					monitor.beginTask(new StringBuffer("Bericht ").append(name).toString(), -1);
					try
					{
						berichte[0] = erzeuger.generierenReport();
						monitor.done();
					}
					catch (Exception ex)
					{
						// Every exception is wrapped here so it can pass through run's signature.
						// It is unwrapped again at the InvocationTargetException handler below.
						throw new InvocationTargetException(ex);
					}
				}
			});

			// Output starts after the dialog has closed and back on the calling thread, since
			// BerichtDrucker opens SWT dialogs and windows.
			BerichtDrucker druker = new BerichtDrucker(shell, druckAuswahl);
			druker.drucken(berichte[0], name);
		}
		catch (InvocationTargetException ex)
		{
			// Business exceptions keep their type for the caller. Every other cause is reduced to
			// its localized message inside a TechnischeAusnahme.
			if (ex.getTargetException() instanceof FachlicheAusnahme)
				throw (FachlicheAusnahme) ex.getTargetException();
			else
				throw new TechnischeAusnahme(ex.getTargetException().getLocalizedMessage());
		}
		catch (Exception e)
		{
			// Catches anything else thrown in the try block, such as InterruptedException or a
			// JRException from printing. It becomes a TechnischeAusnahme.
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.IReporting#erstellenKatalogBericht(org.eclipse.swt.widgets.Shell, de.pelberel.kbst.wibe.kv.modell.KatalogWO, de.pelberel.kbst.wibe.DruckAuswahl)
	 */
	public void erstellenKatalogBericht(Shell shell, KatalogWO katalog, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			// The generator constructors can throw IOException while resolving the plugin
			// directory for the logo path. That is converted here, and the same pattern repeats in
			// each public method below.
			erstellenBericht(shell, katalog.holenName(), new KatalogberichtErzeuger(katalog), druckAuswahl);
		}
		catch (IOException e)
		{
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.IReporting#erstellenProjektGesamtBericht(org.eclipse.swt.widgets.Shell, de.pelberel.kbst.wibe.pv.modell.ProjektWO, de.pelberel.kbst.wibe.kv.modell.KatalogWO, de.pelberel.kbst.wibe.pv.modell.KennwertIOListe, de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe, de.pelberel.kbst.wibe.ProjektberichtKapitelUndNotizenAuswahl, boolean, de.pelberel.kbst.wibe.DruckAuswahl)
	 */
	public void erstellenProjektGesamtBericht(Shell shell, ProjektWO projekt, KatalogWO katalog, KennwertIOListe kennwertListe, BerichtkriteriumIOListe berichtkriteriumListe, ProjektberichtKapitelUndNotizenAuswahl auswahl, boolean istKurzVersion, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			// istKurzVersion and the chapter and notes selection are passed through unchanged to
			// the generator.
			erstellenBericht(shell, projekt.holenName(), new ProjektgesamtberichtErzeuger(projekt, katalog, auswahl, berichtkriteriumListe, kennwertListe, istKurzVersion), druckAuswahl);
		}
		catch (IOException e)
		{
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.IReporting#erstellenControllingBericht(org.eclipse.swt.widgets.Shell, de.pelberel.kbst.wibe.cr.modell.AnalyseWO, de.pelberel.kbst.wibe.cr.modell.AnalyseAnzeigeElementIOListe, org.jfree.chart.JFreeChart, de.pelberel.kbst.wibe.DruckAuswahl)
	 */
	public void erstellenControllingBericht(Shell shell, AnalyseWO analyse, AnalyseAnzeigeElementIOListe analyseAnzeigeElementIOListe, JFreeChart portfolio, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			// The JFreeChart is rendered only later, inside generierenReport.
			erstellenBericht(shell, analyse.holenName(), new ControllingberichtErzeuger(analyse, analyseAnzeigeElementIOListe, portfolio), druckAuswahl);
		}
		catch (IOException e)
		{
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.IReporting#erstellenProjektKriterienBericht(org.eclipse.swt.widgets.Shell, de.pelberel.kbst.wibe.pv.modell.ProjektWO, de.pelberel.kbst.wibe.cr.modell.BerichtkriteriumIOListe, boolean, de.pelberel.kbst.wibe.DruckAuswahl)
	 */
	public void erstellenProjektKriterienBericht(Shell shell, ProjektWO projekt, BerichtkriteriumIOListe berichtkriteriumListe, boolean istKurzVersion, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			// Named after the project, like the overall and notes reports.
			erstellenBericht(shell, projekt.holenName(), new ProjektkriterienberichtErzeuger(projekt, berichtkriteriumListe, istKurzVersion), druckAuswahl);
		}
		catch (IOException e)
		{
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}

	/* (non-Javadoc)
	 * @see de.pelberel.kbst.wibe.IReporting#erstellenProjektNotizenBericht(org.eclipse.swt.widgets.Shell, de.pelberel.kbst.wibe.pv.modell.ProjektWO, de.pelberel.kbst.wibe.cr.modell.NotizIOListe, de.pelberel.kbst.wibe.DruckAuswahl)
	 */
	public void erstellenProjektNotizenBericht(Shell shell, ProjektWO projekt, NotizIOListe notizen, DruckAuswahl druckAuswahl) throws FachlicheAusnahme
	{
		try
		{
			// The notes list goes to the generator unchanged.
			erstellenBericht(shell, projekt.holenName(), new ProjektnotizenberichtErzeuger(projekt, notizen), druckAuswahl);
		}
		catch (IOException e)
		{
			throw new TechnischeAusnahme(e.getLocalizedMessage());
		}
	}
}
