package de.pelberel.kbst.wibe.notizen.modell;

import de.pelberel.kbst.wibe.basis.WertObjekt;

import java.util.Date;

import org.eclipse.jface.util.Assert;

/**
 * Note value object whose text is never null: both constructors and setzenText check it with a
 * JFace assertion. The short constructor leaves ID and change time to WertObjekt's no-argument
 * constructor, the long one passes them up.
 */
public class TextnotizWO extends WertObjekt {
	
	private String m_Text=null;
	
	public TextnotizWO(String text) {
		super();
		Assert.isNotNull(text,getClass()+":text");
		m_Text=text;
	}
	
	
	public TextnotizWO(Integer notizId,Date aenderungsZeit, String text) {
		super(notizId,aenderungsZeit);
		Assert.isNotNull(text,getClass()+":text");
		m_Text=text;
	}
	
	
	public String holenText() {
		return m_Text;
	}
	
	public void setzenText(String text) {
		Assert.isNotNull(text,getClass()+":setzenText:text");
		m_Text=text;
	}
	

}
