/*
 * Plain holder for an exception's id, source class name, method name and info table, shared by
 * BaseException and BaseRuntimeException.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.util.Hashtable;

class ExceptionInformation
{
 private String aId = null;
 private String aClass = null;
 private String aMember = null;
 private Hashtable aInfos = null;

 protected void putInformation(String p_strKey, String p_strValue) {
  // The table is created on first use when the constructor got none, and getInformations hands out
  // this same table, not a copy.
  if(aInfos == null) aInfos = new Hashtable();
  aInfos.put(p_strKey, p_strValue);
 }
 public ExceptionInformation( String p_strId, String p_strClass, String p_strMember,
  Hashtable p_tbInformations)
 {
  aId = p_strId;
  aClass = p_strClass;
  aMember = p_strMember;
  aInfos = p_tbInformations;
 }
 public String getId() { return(aId); }
 public String getClassName() { return(aClass); }
 public String getMemberName() { return(aMember); }
 public Hashtable getInformations() { return(aInfos); }

}
