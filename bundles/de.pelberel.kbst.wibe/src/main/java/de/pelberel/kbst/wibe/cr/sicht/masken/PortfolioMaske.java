/*
 * Embeds an AWT Frame in an SWT composite to show a JFreeChart XY chart with zooming, axis trace
 * lines and an extra context menu entry that resets both axes. setzenGrafik fills the frame with a
 * chart panel or, when given null, empties it.
 */
package de.pelberel.kbst.wibe.cr.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.cr.TexteCR;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.widgets.Composite;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.Range;

class PortfolioMaske extends AbstraktMaske {

	public static final String ID_MASKE = "PortfolioMaske";
	public static final String ID_ZURUECKSETZEN = "PortfolioMaske.Zuruecksetzen";
	
	private Frame m_Frame;
	
	/**
	 * Erzeuge neue Maske
	 * @param parent Übergeordnetes Element
	 */
	PortfolioMaske(Composite parent){
		
		// SWT_AWT.new_Frame can only host an AWT frame in a composite created with SWT.EMBEDDED,
		// so that style must be passed here before the frame is made.
		super(ID_MASKE, parent, SWT.EMBEDDED, false);
		
		setSize(400, 400);
		m_Frame = SWT_AWT.new_Frame(this);
		m_Frame.validate();
		m_Frame.setVisible(true);
	}
	
	public void setzenGrafik(JFreeChart grafik){
		if (grafik == null){
			m_Frame.removeAll();
		}
		else{
			// The arguments enable the properties, save, print and zoom menu entries and turn
			// tooltips off.
			final ChartPanel chartPanel = new ChartPanel(grafik, true, true, true, true, false);
			chartPanel.setPreferredSize(new Dimension(400, 400));
			
			chartPanel.setDomainZoomable(true);
			chartPanel.setRangeZoomable(true);
			chartPanel.setMouseZoomable(true);
			chartPanel.setZoomAroundAnchor(true);
			chartPanel.setHorizontalAxisTrace(true);
			chartPanel.setVerticalAxisTrace(true);
			
			// The ranges are captured before the user can zoom, so the reset entry restores the
			// axes as they were when the chart was set. getXYPlot requires the chart to have an XY
			// plot.
			final Range xRange = chartPanel.getChart().getXYPlot().getDomainAxis().getRange();
			final Range yRange = chartPanel.getChart().getXYPlot().getRangeAxis().getRange();
			JPopupMenu kontextmenue = chartPanel.getPopupMenu();

			// Kontextmenüeintrag, der die ursprünglichen Achsenbereiche wiederherstellt
			JMenuItem menueItem = new JMenuItem(TexteCR.holenText(ID_ZURUECKSETZEN));
			menueItem.setActionCommand(ID_ZURUECKSETZEN);
			menueItem.addActionListener( new ActionListener() {
				public void actionPerformed(ActionEvent event){
					String befehl = event.getActionCommand();
					if (befehl.equals(ID_ZURUECKSETZEN)){
						chartPanel.getChart().getXYPlot().getDomainAxis().setRange(xRange);
						chartPanel.getChart().getXYPlot().getRangeAxis().setRange(yRange);
					}
				}
			} );
			kontextmenue.add(menueItem);
			m_Frame.add(chartPanel);
			m_Frame.validate();
		}
	}
	
}
