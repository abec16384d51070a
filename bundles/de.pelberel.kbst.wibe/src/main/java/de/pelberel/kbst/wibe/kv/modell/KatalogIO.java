package de.pelberel.kbst.wibe.kv.modell;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * KatalogIO<br>
 * <p>
 * Information Object über einen Katalog. Wird im Wesentlichen von der
 * Katalogsicht benutzt, um die Knoten im Katalogbaum darzustellen.
 * </p>
 *
 */
public class KatalogIO extends GruppeIO {

    private String m_Name = null;

    public KatalogIO(Integer id, Date aenderungszeit, String name, String bezeichnung) {
        // A catalog node always passes 0, "" and "0" for bewertungstyp, hauptgruppe and stufe;
        // only name and bezeichnung vary.
        super(id, aenderungszeit, new Integer(0),
                "", "0", bezeichnung);
        // The name must not be null because holenText returns it for display.
        Assert.isNotNull(name, getClass()+":name");
        m_Name = name;
    }

    /**
     *
     * @return Name des Katalogs
     */
    public String holenName() {
        return m_Name;
    }

    /**
     * Liefert den Text des KatalogIO.<p>
     * Dieser Text ist bei KatalogIO der Name.
     *
     * @return String
     */
    public String holenText() {
        // The catalog tree shows the name, not the bezeichnung.
        return holenName();
    }
}
