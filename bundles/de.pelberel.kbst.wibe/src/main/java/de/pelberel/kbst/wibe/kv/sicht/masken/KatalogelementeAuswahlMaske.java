/*
 * Checkbox tree for choosing catalogue elements, with a disabled multi-line text field below for
 * information texts. Marking an element checks or unchecks its whole subtree, then recomputes the
 * checked and grayed state of each ancestor group from the bottom up. setzenDatenInErzeuger turns
 * the checked elements into pruned copies of the catalogue's main groups, renumbers their
 * positions from 1 and hands them to a creator. The helpers read m_Katalog without null checks, so
 * a catalogue has to be loaded before they run.
 */
package de.pelberel.kbst.wibe.kv.sicht.masken;

import de.pelberel.kbst.wibe.basis.swt.MehrZeilenTextEingabeFeld;
import de.pelberel.kbst.wibe.kv.modell.ElementWO;
import de.pelberel.kbst.wibe.kv.modell.ElementWOListe;
import de.pelberel.kbst.wibe.kv.modell.GruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWO;
import de.pelberel.kbst.wibe.kv.modell.HauptgruppeWOListe;
import de.pelberel.kbst.wibe.kv.modell.IKatalogErzeuger;
import de.pelberel.kbst.wibe.kv.modell.KatalogWO;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

public class KatalogelementeAuswahlMaske extends KatalogStrukturMaske {

  private MehrZeilenTextEingabeFeld m_Info;
  
  public KatalogelementeAuswahlMaske(Composite parent,ICheckStateListener beobachter) {
    super(parent, true, true);

    ((CheckboxTreeViewer)m_Darsteller).addCheckStateListener(beobachter);
    // Opening an element toggles it: a collapsed element is expanded through all levels (-1 is
    // JFace's ALL_LEVELS) and an expanded one is collapsed the same way.
    m_Darsteller.addOpenListener(new IOpenListener() {
      public void open(OpenEvent event) {
        Object element = holenAktuellesElement();
        if( element != null ) {
          if (m_Darsteller.getExpandedState(element)) {
            m_Darsteller.collapseToLevel(element,-1);
          } else {
            m_Darsteller.expandToLevel(element,-1);
          }
        } 
      }
    });
    
    // The text field spans every layout column. It is disabled because it only displays text set
    // through setzenInfo.
    m_Info = hinzufuegenMehrzeilenTextfeld(holenLayout().numColumns,10,10);
    m_Info.aktivieren(false);
  } // Konstruktor

  public void setzenKatalog(KatalogWO katalog) {
    setzenKatalogelemente(katalog);
    if( m_Katalog != null ) {
      // After loading, every element that holenAlleElemente returns starts out checked.
      Object[] kriterienAuswahl = m_Katalog.holenAlleElemente().holenBereich();
      ((CheckboxTreeViewer)m_Darsteller).setCheckedElements(kriterienAuswahl);
      ((CheckboxTreeViewer)m_Darsteller).addSelectionChangedListener(
          new ISelectionChangedListener() {
            // Selection changes, as opposed to check changes, are reported to observers with the
            // source "Element".
            public void selectionChanged(SelectionChangedEvent event) {
              benachrichtigenBeobachter(EINTRAG_AUSGEWAEHLT, "Element");
            }
          });
    }
  }
  
  /**
   * setCheckedElements unchecks everything not in the array. Each element is then run through the
   * propagation below, so its subtree and its ancestors' grayed states match the new checks.
   */
  public void setzenAuswahl(ElementWO[] elemente) {
    ((CheckboxTreeViewer)m_Darsteller).setCheckedElements(elemente);
    ((CheckboxTreeViewer)m_Darsteller).expandToLevel(1);
    for(int i=0;i < elemente.length;i++ ) {
      setzenAuswahl(elemente[i],true);
    }
  }
  
  public void setzenAuswahl(ElementWO element,boolean istAusgewaehlt) {
    ((CheckboxTreeViewer)m_Darsteller).setGrayed(element,false);
    setzenUnterAuswahl(element,istAusgewaehlt);
    setzenUeberAuswahl(element,istAusgewaehlt);
  }
  
  private void setzenUnterAuswahl(ElementWO element,boolean istAusgewaehlt) {
    ((CheckboxTreeViewer)m_Darsteller).setSubtreeChecked(element,istAusgewaehlt);
  }
  
  /**
   * Each sibling scores 2 if it is checked and not grayed, 1 if it is checked and grayed, and 0 if
   * it is unchecked. The group is checked when the total is above 0, and grayed when the total is
   * below twice the sibling count. The walk continues upward because each parent's state depends
   * on the group just updated.
   */
  private void setzenUeberAuswahl(ElementWO element,boolean auswaehlen) {
    // Startgruppe des aktuellen Elements holen
    GruppeWO gruppe = m_Katalog.holenObergruppe(element);

    // alle Ebenen über dem aktuellen Element durchlaufen
    while( gruppe != null ) {
      // alle Geschwister-Elemente durchlaufen
      ElementWOListe elemente = gruppe.holenElemente();
      // For example, with 3 children (one fully checked, one grayed, one unchecked), nr is 3: the
      // group is checked and grayed because 3 < 6. All three fully checked give 6, so it is
      // checked and not grayed. An empty group gives 0 < 0, so it is unchecked and not grayed.
      int nr = 0;
      for(int i=0;i < elemente.holenAnzahl();i++ ) {
        if( ((CheckboxTreeViewer)m_Darsteller).getChecked(elemente.holenElement(i))) {
          nr++;
          if( !((CheckboxTreeViewer)m_Darsteller).getGrayed(elemente.holenElement(i)) )
            nr++;
        }
      } // for alle Geschwister
      
      ((CheckboxTreeViewer)m_Darsteller).setChecked(gruppe, nr>0);
      ((CheckboxTreeViewer)m_Darsteller).setGrayed(gruppe, (nr < elemente.holenAnzahl()*2));
        
      // nächste Gruppe über dem aktuellen Element auswählen
      gruppe = m_Katalog.holenObergruppe(gruppe);
    }
  }
  
  public void setzenInfo(String infotext) {
    m_Info.setzenText(infotext);
  }
  
  /**
   * Only main groups that are themselves checked, grayed ones included, are copied. Each copy
   * keeps just its checked descendants.
   */
  public void setzenDatenInErzeuger(IKatalogErzeuger erzeuger) {
    // ausgewählte Elemente ermitteln
    HauptgruppeWOListe hauptgruppenliste = new HauptgruppeWOListe();
    Object[] auswahl= ((CheckboxTreeViewer)m_Darsteller).getCheckedElements();

    if( auswahl != null ) {
      // Auswahl als Liste für die Suche aufbereiten
      List ausgewaehlteElemente = Arrays.asList(auswahl);
  
      for(int i=0; i < m_Katalog.holenHauptgruppen().holenAnzahl() ;i++) {
        HauptgruppeWO gruppe = m_Katalog.holenHauptgruppen().holenHauptgruppe(i);
        // contains relies on equals, so the checked objects must match the catalogue's own group
        // instances.
        if( ausgewaehlteElemente.contains(gruppe)) {
          hauptgruppenliste.hinzufuegen((HauptgruppeWO)holenElemente(ausgewaehlteElemente,gruppe));
        }
      }
    }
    
    // Positions are renumbered after pruning, so they run from 1 without gaps on every level. For
    // example, kept groups at positions 1 and 3 become 1 and 2.
    positionierenElemente(hauptgruppenliste);
    
    erzeuger.setzenHauptgruppen(hauptgruppenliste);
  }

  /**
   * Builds a copy of the group that holds only checked children. Subgroups are handled recursively
   * and leaves are cloned, so the catalogue's own elements are never placed into the new
   * structure.
   */
  private GruppeWO holenElemente(List ausgewaehlteElemente,GruppeWO gruppe) {
    try {
      ElementWOListe neueListe = new ElementWOListe();
      for(int i=0;i < gruppe.holenElemente().holenAnzahl();i++ ) {
        ElementWO element = gruppe.holenElemente().holenElement(i);
        if( ausgewaehlteElemente.contains(element)) {
          if( element.istGruppe() ) 
            neueListe.hinzufuegen(holenElemente(ausgewaehlteElemente,(GruppeWO)element));
          else
            neueListe.hinzufuegen((ElementWO)element.clone());
        }
      }
      
      // The clone is made while the list is null, so the copy starts without the original children
      // whatever clone() does with the list. Putting the list back afterwards leaves the
      // catalogue's group as it was.
      ElementWOListe alteListe = gruppe.holenElemente();
      gruppe.setzenElemente(null);
      GruppeWO kopie= (GruppeWO)gruppe.clone();
      kopie.setzenElemente(neueListe);
      gruppe.setzenElemente(alteListe);
      
      return kopie;
    } catch( Throwable fehler ) {
      // weiterwerfen never returns normally. The throw only lets the compiler see that the method
      // ends here.
      throw weiterwerfen(fehler);
    }
  }
  
  /**
   * The walk is depth-first and recursive. Each level is numbered independently, starting at 1.
   */
  private ElementWOListe positionierenElemente(ElementWOListe elemente) {
    for( int i=0;i < elemente.holenAnzahl();i++ ) {
      ElementWO wo = elemente.holenElement(i);
      wo.setzenPosition(new Integer(i+1));
      if( wo.istGruppe() ) {
        GruppeWO gruppe = (GruppeWO)wo;
        positionierenElemente(gruppe.holenElemente());
      }
    }
    
    return elemente;
  }
  
  /**
   * The result includes grayed, partially checked groups, in the order the viewer returns them.
   */
  public ElementWO[] holenAuswahl() {
    Object[] auswahl = ((CheckboxTreeViewer)m_Darsteller).getCheckedElements();
    ElementWO[] katalogelemente = new ElementWO[auswahl.length];
    
    for(int i=0;i < auswahl.length;i++)
      katalogelemente[i] = (ElementWO)auswahl[i];
    return katalogelemente;
  }
  
  /**
   * Returns the data of the first selected tree item, or null when nothing is selected.
   */
  public Object holenAktuellesElement() {
    TreeItem[] auswahl = m_Darsteller.getTree().getSelection();
    if( auswahl.length > 0 ) 
      return auswahl[0].getData();
    
    return null;
  }

  // wirft die Ausnahme unverändert weiter, auch wenn sie nicht deklariert ist
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException weiterwerfen(Throwable fehler) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is, checked or
    // not.
    throw (T) fehler;
  }
}
