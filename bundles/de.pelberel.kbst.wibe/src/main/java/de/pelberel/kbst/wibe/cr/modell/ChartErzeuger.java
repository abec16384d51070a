/*
 * Builds a bubble portfolio chart from the value arrays of two display elements of one analysis.
 * Each index pairs an X string with a Y string, which are converted to BigDecimal and collected as
 * numbered records in PortfolioDaten, the dataset handed to ChartFactory. The analysis's key
 * figures decide per axis whether the label gets a correction value appended and which fixed range
 * the axis shows.
 */
package de.pelberel.kbst.wibe.cr.modell;

import de.pelberel.kbst.wibe.basis.swt.FliessZahlEingabeFeld;
import de.pelberel.kbst.wibe.cr.sicht.grafiken.PortfolioDaten;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

import org.eclipse.jface.util.Assert;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBubbleRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;

/**
 * <p>Klasse <code>ChartErzeuger</code> stellt verschiedene 
 * Charts bereit
 * </p>
 */
public class ChartErzeuger {

  /**
   * <p>Statische Methode um ein Portfolio-Diagramm als 
   * <code>JFreeChart</code> zu erzeugen.
   * </p>
   * 
   * @param analyse Die Analyse, in der die Kennwerte genutzt werden
   * @param elementX  Das Werte-Element für die X-Achse.
   * @param elementY  Das Werte-Element für die Y-Achse.
   * @return  Ein Diagramm als eine <code>JFreeChart</code> Instanz
   */
  public static JFreeChart erzeugenPortfolio(AnalyseWO analyse, AnalyseAnzeigeElementIO elementX, AnalyseAnzeigeElementIO elementY) {
    // A null argument makes the Assert throw at once, before any data is built.
    Assert.isNotNull(analyse, ChartErzeuger.class.getName() + "analyse");
    Assert.isNotNull(elementX, ChartErzeuger.class.getName() + "elementX");
    Assert.isNotNull(elementY, ChartErzeuger.class.getName() + "elementY");
    
    PortfolioDaten daten = new PortfolioDaten();

    String[] werteX;
    String[] werteY;
    
    // The loop runs over X's length, so Y must supply at least as many values. Each string must
    // parse once point and comma are converted, or the BigDecimal constructor throws
    // NumberFormatException.
    for (int i = 0; i < elementX.holenWerte().length; i++) {
      werteX = elementX.holenWerte();
      werteY = elementY.holenWerte();
      BigDecimal x = new BigDecimal(FliessZahlEingabeFeld.umwandelnPunktUndKomma(werteX[i]));
      BigDecimal y = new BigDecimal(FliessZahlEingabeFeld.umwandelnPunktUndKomma(werteY[i]));
      
      // Records are numbered from 1, so the third value pair becomes record 3.
      PortfoliosatzIO satz = new PortfoliosatzIO(new Integer(i + 1),x, y);
      daten.hinzufuegen(satz);
    }
    
    String nameX = elementX.holenText();
    if (analyse.holenKennwertX().istKennwertMonetaer()) {
      // The correction value is formatted in German style, so for example 1000 is shown as "
      // [1.000]" after the label.
      nameX += " [" + DecimalFormat.getInstance(Locale.GERMAN).format(daten.berechnenKorrekturX()) + "]";
    }
   
    String nameY = elementY.holenText();
    if (analyse.holenKennwertY().istKennwertMonetaer()) {
      nameY += " [" + DecimalFormat.getInstance(Locale.GERMAN).format(daten.berechnenKorrekturY()) + "]";
    }
    
    JFreeChart grafik = 
        ChartFactory.createBubbleChart("", nameX, nameY, daten, PlotOrientation.VERTICAL, true, true, false);
    
    final XYPlot xyplot = grafik.getXYPlot();
    xyplot.setForegroundAlpha(0.65f);
    XYItemRenderer xy = new XYBubbleRenderer(0);
    // Only series 0 to 4 get explicit colours; any further series keep the renderer's default
    // paint.
    xy.setSeriesPaint(0, Color.blue);
    xy.setSeriesPaint(1, Color.red);
    xy.setSeriesPaint(2, Color.green);
    xy.setSeriesPaint(3, Color.yellow);
    xy.setSeriesPaint(4, Color.cyan);
    xyplot.setRenderer(xy);
    
    NumberAxis xAchse = (NumberAxis)xyplot.getDomainAxis();
    xAchse.setAutoRangeIncludesZero(true);
    xAchse.setLowerMargin(.15);
    xAchse.setUpperMargin(.15);
    // setRange fixes the visible window and turns off auto-range. Monetary axes span -50 to 50 so
    // that negative values show; other axes span 0 to 100.
    if (analyse.holenKennwertX().istKennwertMonetaer()) {
      xAchse.setRange(-50.0, 50.0);
    } else {
      xAchse.setRange(0.0, 100.0);
    }
    
    NumberAxis yAchse = (NumberAxis)xyplot.getRangeAxis();
    yAchse.setAutoRangeIncludesZero(true);
    yAchse.setLowerMargin(.15);
    yAchse.setUpperMargin(.15);
    if (analyse.holenKennwertY().istKennwertMonetaer()) {
      yAchse.setRange(-50.0, 50.0);
    } else {
      yAchse.setRange(0.0, 100.0);
    }
    
    return grafik;
  }
}
