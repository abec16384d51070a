/*
 * An SWT composite base for input masks that owns a GridLayout. Its helper methods create a label,
 * heading, button or input field as a child, span it over a given number of grid columns and set
 * its editable or enabled state from the mask's flag. Subclasses must set the column count through
 * holenLayout before adding anything: the constructor sets zero columns and each helper asserts a
 * positive count. The mask is also an observer and a source of notifications. Messages it receives
 * through benachrichtigen are passed on unchanged to its own registered observers.
 */
package de.pelberel.kbst.wibe.basis.swt;

import de.pelberel.kbst.wibe.basis.IBeobachter;
import de.pelberel.kbst.wibe.basis.INachrichtenverteiler;
import de.pelberel.kbst.wibe.basis.Nachrichtenverteiler;

import java.math.BigDecimal;

import org.eclipse.jface.util.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class AbstraktMaske
        extends Composite
        implements IBeobachter, INachrichtenverteiler {

    private static final int STIL = 34;

    private String m_Id;

    /**
     * Read when a field is created; setzenEditierbar only changes this flag, so fields added
     * earlier keep the state they were given.
     */
    private boolean m_Editierbar;

    private INachrichtenverteiler m_Verteiler;

    /**
     * Assertions reject a null id or parent. A mask nested inside another mask gets zero margins
     * so it lines up with the outer grid; other masks keep the default margins.
     */
    protected AbstraktMaske(
            String id,
            Composite parent,
            int style,
            boolean editierbar) {
        super(parent, style);

        Assert.isNotNull(id, getClass() + ":id");
        Assert.isNotNull(parent, getClass() + ":parent");
        m_Id = id;
        m_Editierbar = editierbar;
        m_Verteiler = new Nachrichtenverteiler();
        GridLayout layout = new GridLayout();
        // Stays at zero until a subclass sets a count; every hinzufuegen helper asserts that it is
        // positive.
        layout.numColumns = 0;
        if (parent instanceof AbstraktMaske) {
            layout.marginHeight = 0;
            layout.marginWidth = 0;
        }
        setLayout(layout);
    }

    protected AbstraktMaske(String id,
                            Composite parent,
                            boolean editierbar) {
        this(id, parent, SWT.NONE, editierbar);
    }

    protected boolean istEditierbar() {
        return m_Editierbar;
    }

    /**
     * Returns null if some other layout was set, so the helpers depend on the GridLayout from the
     * constructor staying in place.
     */
    protected GridLayout holenLayout() {
        return getLayout() instanceof GridLayout
                ? (GridLayout) getLayout() : null;
    }

    /**
     * An empty composite spanning the full row, with a height hint equal to the layout's vertical
     * margin; it inserts that much space between rows.
     */
    protected Composite hinzufuegenLeerzeile() {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenLeerzeile:Das gridLayout hat keine Spalten.");

        Composite feld = new Composite(this, SWT.NONE);

        GridData gridData = new GridData();
        gridData.horizontalSpan = holenLayout().numColumns;
        gridData.heightHint = holenLayout().marginHeight;
        feld.setLayoutData(gridData);

        return feld;
    }

    /**
     * An empty label that fills the given number of columns as a placeholder.
     */
    protected Label hinzufuegenLeerfeld(int anzahlSpalten) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenBeschriftung:Das gridLayout hat keine Spalten.");

        Label feld = new Label(this, SWT.NONE);

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Label hinzufuegenBeschriftung(int anzahlSpalten, String beschriftung) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenBeschriftung:Das gridLayout hat keine Spalten.");

        Label feld = new Label(this, SWT.NONE);

        feld.setText(beschriftung);

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    /**
     * The text is disabled, read-only and takes no focus, so it can be neither edited nor tabbed
     * into. One bold style range covers the whole text in the mask's own colors; an empty heading
     * gives a range of length zero.
     */
    protected StyledText hinzufuegenUeberschrift(int anzahlSpalten, String beschriftung) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenUeberschrift:Das gridLayout hat keine Spalten.");

        StyledText feld = new StyledText(this, SWT.READ_ONLY | SWT.NO_FOCUS);
        feld.setEnabled(false);
        feld.setText(beschriftung);
        StyleRange range = new StyleRange(0,
                                          beschriftung.length(),
                                          getForeground(),
                                          getBackground(),
                                          SWT.BOLD);
        feld.setStyleRange(range);

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    /**
     * Like hinzufuegenTextfeld, but with SWT.PASSWORD so typed characters are masked.
     */
    protected TextEingabeFeld hinzufuegenKennwortfeld(int anzahlSpalten,
            boolean istPflichtfeld,
            int laenge) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenTextfeld:Das gridLayout hat keine Spalten.");

        TextEingabeFeld feld = new TextEingabeFeld(this,
                SWT.BORDER | SWT.PASSWORD,
                istPflichtfeld,
                laenge);
        // Applies the editable flag as it is at this moment, as every field helper does.
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected TextEingabeFeld hinzufuegenTextfeld(int anzahlSpalten,
            boolean istPflichtfeld,
            int laenge) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenTextfeld:Das gridLayout hat keine Spalten.");

        TextEingabeFeld feld = new TextEingabeFeld(this,
                SWT.BORDER,
                istPflichtfeld,
                laenge);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    /**
     * Never a mandatory field. laenge and hoehe go to the field as character and line counts, and
     * the layout data fills the cell in both directions.
     */
    protected MehrZeilenTextEingabeFeld hinzufuegenMehrzeilenTextfeld(int anzahlSpalten,
            int laenge,
            int hoehe) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenMehrzeilenTextfeld:Das gridLayout hat keine Spalten.");

        MehrZeilenTextEingabeFeld feld = new MehrZeilenTextEingabeFeld(this,
                SWT.BORDER,
                false,
                laenge,
                hoehe);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected DatumEingabeFeld hinzufuegenDatumfeld(int anzahlSpalten,
            boolean istPflichtfeld) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenDatumfeld:Das gridLayout hat keine Spalten.");

        DatumEingabeFeld feld = new DatumEingabeFeld(this,
                SWT.BORDER,
                istPflichtfeld);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected GanzzahlEingabeFeld hinzufuegenGanzzahlfeld(int anzahlSpalten,
            boolean istPflichtfeld,
            int laenge,
            Integer max) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenGanzzahlfeld:Das gridLayout hat keine Spalten.");

        GanzzahlEingabeFeld feld = new GanzzahlEingabeFeld(this,
                SWT.BORDER,
                istPflichtfeld,
                laenge,
                max);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected JahreszahlEingabeFeld hinzufuegenJahreszahlfeld(int anzahlSpalten,
            boolean istPflichtfeld) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenGanzzahlfeld:Das gridLayout hat keine Spalten.");

        JahreszahlEingabeFeld feld = new JahreszahlEingabeFeld(this,
                SWT.BORDER,
                istPflichtfeld);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected BetragEingabefeld hinzufuegenBetragsfeld(int anzahlSpalten,
            boolean istPflichtfeld) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenGanzzahlfeld:Das gridLayout hat keine Spalten.");

        BetragEingabefeld feld = new BetragEingabefeld(this,
                SWT.BORDER,
                istPflichtfeld);
        feld.aktivieren(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected FliessZahlEingabeFeld hinzufuegenFliesszahlfeld(int anzahlSpalten,
            boolean istPflichtfeld,
            int vks,
            int nks,
            boolean mvz) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenGanzzahlfeld:Das gridLayout hat keine Spalten.");

        // vks and nks reach the field constructor after mvz, in a different order from this
        // method's signature.
        FliessZahlEingabeFeld feld = new FliessZahlEingabeFeld(this,
                SWT.BORDER,
                istPflichtfeld,
                mvz,
                vks,
                nks);
        feld.aktivieren(istEditierbar());

        // The limits depend only on vks: with mvz set they run from -10^vks to 10^vks, otherwise
        // from 0 to 10^vks. For example, vks = 3 with mvz true gives -1000 to 1000; nks has no
        // effect on them.
        feld.setzenMinimum(new BigDecimal(mvz ? -1.0 * Math.pow(10, vks) : 0));
        feld.setzenMaximum(new BigDecimal(Math.pow(10, vks)));

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Button hinzufuegenSchaltknopf(int anzahlSpalten,
                                            String beschriftung) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenSchaltknopf:Das gridLayout hat keine Spalten.");

        // A radio button; buttons are enabled or disabled by the flag rather than made read-only.
        Button feld = new Button(this, SWT.RADIO);
        feld.setText(beschriftung);
        feld.setEnabled(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Button hinzufuegenAuswahlfeld(int anzahlSpalten,
                                            String beschriftung) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenAuswahlfeld:Das gridLayout hat keine Spalten.");

        // A check box, enabled according to the editable flag.
        Button feld = new Button(this, SWT.CHECK);
        feld.setText(beschriftung);
        feld.setEnabled(istEditierbar());

        GridData gridData = new GridData();
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Button hinzufuegenSchaltflaeche(int anzahlSpalten,
            String beschriftung) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenSchaltflaeche:Das gridLayout hat keine Spalten.");

        Button feld = new Button(this, SWT.NONE);
        feld.setText(beschriftung);
        feld.setEnabled(istEditierbar());

        // The layout data fills the cell horizontally and aligns the button to the top.
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
        feld.setLayoutData(gridData);
        return feld;
    }

    /**
     * The composite is created by the caller; this method only assigns its grid data. breite and
     * hoehe are character and line counts that this class's berechnenBreite and berechnenHoehe
     * convert to pixels, and -1 passes through as SWT.DEFAULT.
     */
    protected Composite hinzufuegenKomposite(int anzahlSpalten,
            Composite feld,
            int breite,
            int hoehe) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenKomposite:Das gridLayout hat keine Spalten.");
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
        gridData.horizontalSpan = anzahlSpalten;
        gridData.widthHint = breite == -1 ? breite : berechnenBreite(breite);
        gridData.heightHint = hoehe == -1 ? hoehe : berechnenHoehe(hoehe);
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Composite hinzufuegenKomposite(int anzahlSpalten, Composite feld) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenKomposite:Das gridLayout hat keine Spalten.");
        // Fills the cell in both directions and takes spare space; only columns are spanned.
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = anzahlSpalten;
        feld.setLayoutData(gridData);
        return feld;
    }

    protected Composite hinzufuegenKomposite(int anzahlSpalten, int anzahlZeilen, Composite feld) {

        Assert.isTrue(holenLayout().numColumns > 0,
                      getClass() +
                      ":hinzufuegenKomposite:Das gridLayout hat keine Spalten.");
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = anzahlSpalten;
        // This overload also spans the given number of grid rows.
        gridData.verticalSpan = anzahlZeilen;
        feld.setLayoutData(gridData);
        return feld;
    }

    /**
     * Estimates from the first FontData's height in points, not from pixel metrics: a 9-point font
     * and 20 characters give 180. This is a different formula from the one the input fields use
     * for their own width.
     */
    public int berechnenBreite(int anzahlZeichen) {

        Font font = getFont();
        FontData[] fontDaten = font.getFontData();
        Assert.isTrue(fontDaten.length > 0,
                      getClass() + ":berechnenBreite:kein Font gefunden");
        int breite = fontDaten[0].getHeight() * anzahlZeichen * 1;
        return breite;
    }

    /**
     * Uses the same point-based estimate per line: a 9-point font and 4 lines give 36.
     */
    public int berechnenHoehe(int anzahlZeilen) {

        Font font = getFont();
        FontData[] fontDaten = font.getFontData();
        Assert.isTrue(fontDaten.length > 0,
                      getClass() + ":berechnenHoehe:kein Font gefunden");
        int hoehe = fontDaten[0].getHeight() * anzahlZeilen;
        return hoehe;
    }

    public String holenId() {
        return m_Id;
    }

    public void setzenEditierbar(boolean editierbar) {
        m_Editierbar = editierbar;
    }

    public void setzenKontextHilfe(String pluginId, String kontextId) {
        // The help context id is built as "pluginId.kontextId". Before the workbench runs (login
        // dialog) there is no help system yet.
        if (PlatformUI.isWorkbenchRunning())
            PlatformUI.getWorkbench().getHelpSystem().setHelp(this, pluginId + "." + kontextId);
    }

    /**
     * Called as an IBeobachter when an object this mask observes sends a message; the message and
     * name are relayed to this mask's own observers.
     */
    public void benachrichtigen(int nachricht, String name) {

        benachrichtigenBeobachter(nachricht, name);

    }

    public void anmeldenBeobachter(IBeobachter beobachter) {
        m_Verteiler.anmeldenBeobachter(beobachter);
    }

    public void abmeldenBeobachter(IBeobachter beobachter) {
        m_Verteiler.abmeldenBeobachter(beobachter);
    }

    /**
     * Unlike in the input field, there is no check against this mask's id; every message goes
     * straight to the distributor.
     */
    public void benachrichtigenBeobachter(int nachricht, String name) {
        m_Verteiler.benachrichtigenBeobachter(nachricht, name);
    }
}
