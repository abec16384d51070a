package de.pelberel.kbst.wibe.ie.ausnahmen;

import de.pelberel.kbst.wibe.basis.ausnahmen.FachlicheAusnahme;
import de.pelberel.kbst.wibe.ie.TexteIE;

/**
 * Ausnahme bei zu langem Projektnamen.
 * Das Zeichen '#' im Meldungstext wird durch den Projektnamen ersetzt.
 */

public class ProjektnameZuLangAusnahme extends FachlicheAusnahme {
    //Konstruktor
        public ProjektnameZuLangAusnahme(String projektname) { 
        // replaceAll puts the project name in place of every '#' in the text, not only the first.
        super(TexteIE.holenText("ProjektNameZulang").replaceAll("#", projektname));
    } //ProjektnameZulangAusnahme

}//ProjektnameZuLangAusnahme
