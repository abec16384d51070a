package de.pelberel.kbst.wibe.notizen.modell.zugriff;

import de.pelberel.kbst.wibe.basis.Datenbankzugriff;
import de.pelberel.kbst.wibe.basis.jdbc.Persistable;
import de.pelberel.kbst.wibe.notizen.modell.TextnotizWO;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.util.Assert;

/**
 * Diese Klasse ist die Anlaufstelle fuer alle Datenbankzugriffe fuer Notizobjekehe.
 * Dieser verbirgt die Details des eigentlichen Zugriffs mit der Vorgabe der SQL-Statements
 * und Bereitstellung des Persistable-POs, welches das SQL-Statement mit Parametern darstellt.  
 * 
 */
public class ZugriffNotizen{

  private Datenbankzugriff m_Datenbankzugriff;
  
  /**
   * Legt einen neuen Notiz-Datenbankzugriff mit einem bereits vorhandenen Verbindungsobjekt an.
   * 
   * @param dbz Bereits initisalisiertes Verbindungsobjekt zur DB
   */
  public ZugriffNotizen( Datenbankzugriff dbz ){
    Assert.isNotNull(dbz,getClass() + ":dbz");
    m_Datenbankzugriff = dbz;
  }
  
  /**
   * Legt eine Textnotiz in der Datenbank an und liefert sie mit der Surrogat-ID
   * und der neuen Änderungszeit zurück.
   * @param notiz Ein Wertobjekt einer anzulegende Notiz 
   * @param id Surrogat-ID der neuen Notiz
   * @return die Notiz mit neuer Änderungsdatum
   */
  public TextnotizWO anlegenNotiz( TextnotizWO notiz, Integer id) {
    Assert.isNotNull(notiz,getClass() + ":anlegenNotiz:notiz");
    Assert.isNotNull(id,getClass() + ":anlegenNotiz:id");
    // The change time is taken from the local clock, not from the database.
    Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
    NotizPO npo = new NotizPO(notiz, id, aenderungsdatum);
    NotizEinfueger e = new NotizEinfueger(npo);
    e.setJDBCConnector(m_Datenbankzugriff);
    int anz = e.executeUpdate();
    // Exactly one row must be inserted; any other count raises an assertion failure, not a checked
    // exception.
    Assert.isTrue(anz==1,"anlegenNotiz:anz!=1");
    notiz  = new TextnotizWO(id, aenderungsdatum, notiz.holenText());
    return notiz;
  }

  /**
   * Ermittelt durch die Surrogat-ID eine Notiz.
   *
   * @param id Surrogat-ID der gesuchten Notiz
   * @return TextnotizWO eine Textnotiz mit gefuellten Properties oder null, wenn keine gefunden wurde
   */
  public TextnotizWO holenNotiz( Integer id) {
    Assert.isNotNull(id,getClass() + ":holenNotiz:id");
    NotizPO npo = new NotizPO(id);
    NotizAbfrager a = new NotizAbfrager(npo);
    a.setJDBCConnector(m_Datenbankzugriff);
    List l = a.executeQuery();
    Iterator i = l.iterator();
    TextnotizWO notiz = null;
    // Only the first row is used, and no row means null.
    if (i.hasNext()){
      notiz = TextnotizErzeuger.erzeugenNotiz((Persistable)i.next());
    }
    return notiz;
  }

  /**
   * Die Notiz wird ge&auml;ndert und eine neue Notiz mit dem neuen Änderungsdatum
   * zurückgegeben.</p>
   *
   * @param notiz
   *          Ein Notiz-Wertobjekt das in die DB zu speichern ist.
   * @return TextnotizWO die Textnotiz ist mit dem neuen Änderungsdatum gespeichert worden.
   */
  public TextnotizWO aktualisierenNotiz( TextnotizWO notiz){
    Assert.isNotNull(notiz,getClass() + ":aktualisierenNotiz:notiz");
    Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
    // The value object's own change time becomes the expected old value in the conditional update.
    NotizPO npo = new NotizPO(notiz, notiz.holenID(), aenderungsdatum);
    NotizAenderer a = new NotizAenderer(npo);
    a.setJDBCConnector(m_Datenbankzugriff);
    int anz = a.executeUpdate();
    // A count of 0 means the note is missing or its change time no longer matches.
    Assert.isTrue(anz==1,"aktualisierenNotiz:anz!=1 anz=" + anz);
    return new TextnotizWO(notiz.holenID(), aenderungsdatum, notiz.holenText());
  }

  /**
   * Eine Notiz, welche durch ein Notiz-Wertobjekt bestimmt wird, wird geloescht.
   *
   * @param notiz
   *          Eine Notiz, welche durch das WO spezifiziert wird.
   */
  public void loeschenNotiz( TextnotizWO notiz){
    Assert.isNotNull(notiz,getClass() + ":loeschenNotiz:notiz");
    // The change time is set only to fill the PO; the delete binds NOTIZID alone.
    NotizPO npo = new NotizPO(notiz, notiz.holenID(), new Timestamp(notiz.holenAenderungszeit().getTime()));
    NotizLoescher l = new NotizLoescher(npo);
    l.setJDBCConnector(m_Datenbankzugriff);
    int anz = l.executeUpdate();
    Assert.isTrue(anz == 1,"loeschenNotiz:anz!=1");
  }

  /**
   * Ein neuer Textteil einer Notiz wird angelegt.
   *
   * @param notizId
   *          Surrogat-ID der Notiz
   * @param teilId
   *          Fortlaufende Nummer des Textteils
   * @param text
   *          Text des Textteils
   */
  public void anlegenNotizTeil( Integer notizId,Integer teilId, String text) {
    Assert.isNotNull(text,getClass() + ":anlegenNotizTeil:text");
    Assert.isNotNull(notizId,getClass() + ":anlegenNotizTeil:notizId");
    // This timestamp is never used, since NotizTeilPO has no time field.
    Timestamp aenderungsdatum = new Timestamp(System.currentTimeMillis());
    NotizTeilPO ntpo = new NotizTeilPO(notizId,teilId,text);
    NotizTeilEinfueger e = new NotizTeilEinfueger(ntpo);
    e.setJDBCConnector(m_Datenbankzugriff);
    int anz = e.executeUpdate();
    Assert.isTrue(anz == 1,"anlegenNotiz:anzTeil!=1");
  }

  /**
   * Die Notiz-Textteile werden nach der Surrogat-Id geholt.
   *
   * @param id Surrogat-Id der Notiz
   * @return
   *                   String-Feld von Notiztexten oder null wenn gar kein Text vorhanden ist
   */
  public String[] holenNotizTeile(Integer id) {
    String[] teile = null;
    Assert.isNotNull(id,getClass() + ":holenNotizTeile:id");
    NotizPO npo = new NotizPO(id);
    NotizTeileAbfrager a = new NotizTeileAbfrager(npo);
    a.setJDBCConnector(m_Datenbankzugriff);
    List l = a.executeQuery();
    // An empty result yields null, not an empty array.
    if (l!=null && l.size()>0){
      teile = new String[ l.size() ];
      for (int i = 0; i<l.size(); i++) {
        teile[i]= TextnotizErzeuger.ermittelnText((Persistable)l.get(i));
      }
    }
    return teile;
  }

  /**
   * Die Textteile einer Notiz, welche durch ein Notiz-Wertobjekt bestimmt wird, werden geloescht.
   *
   * @param notiz
   *          Eine Notiz, welche durch das WO spezifiziert wird.
   */
  public void loeschenNotizTeile( TextnotizWO notiz){
    Assert.isNotNull(notiz,getClass() + ":loeschenNotizTeile:notiz");
    NotizPO npo = new NotizPO(notiz.holenID());
    NotizTeileLoescher a = new NotizTeileLoescher(npo);
    a.setJDBCConnector(m_Datenbankzugriff);
    // The row count is not checked, because a note may have no parts at all.
    a.executeUpdate();
  }
}
