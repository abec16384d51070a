/*
 * Editable screen that stacks the catalogue header mask and the monetary key-figure mask,
 * separated by a blank line. setzenKatalog pushes one catalogue into both sub-masks.
 * setzenKatalogkopfdatenInErzeuger copies the entries of both sub-masks into a catalogue creator,
 * header data first and key figures second.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.AbstraktMaske;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import org.eclipse.swt.widgets.Composite;

public class KatalogdatenBearbeitenMaske extends AbstraktMaske {

  public static final String ID_MASKE = "KatalogdatenBearbeitenMaske";

  private KatalogKopfdatenMaske m_Kopfdaten;
  private MonetaereKennwerteMaske m_Kennwerte;
  
  public KatalogdatenBearbeitenMaske(Composite parent) {
    super(ID_MASKE, parent, true);
    
    holenLayout().numColumns=1;
    
    // Both sub-masks receive istEditierbar(), so they follow the flag passed to the superclass.
    m_Kopfdaten = new KatalogKopfdatenMaske(this,istEditierbar());
    hinzufuegenKomposite(1, m_Kopfdaten, -1, -1);

    hinzufuegenLeerzeile();
    
    m_Kennwerte = new MonetaereKennwerteMaske(this,istEditierbar());
    hinzufuegenKomposite(1,m_Kennwerte,-1,-1);
  }
 
  public void setzenKatalog(KatalogWO katalog) {
    m_Kopfdaten.setzenKatalogkopfdaten(katalog);
    m_Kennwerte.setzenKennwerte(katalog);
  }
  
  public void setzenKatalogkopfdatenInErzeuger(IKatalogErzeuger katalogerzeuger) {
    m_Kopfdaten.setzenKatalogkopfdatenInErzeuger(katalogerzeuger); 
    m_Kennwerte.setzenKennwerteInErzeuger(katalogerzeuger);
  }

}
