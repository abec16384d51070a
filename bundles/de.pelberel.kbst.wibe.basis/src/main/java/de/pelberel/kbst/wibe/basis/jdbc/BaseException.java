/*
 * Abstract checked exception base that keeps its id, the class name of the object that raised it,
 * the method name and a key/value info table in one ExceptionInformation, and prints them as a
 * multi-line report.
 */
package de.pelberel.kbst.wibe.basis.jdbc;

import java.util.Hashtable;

abstract class BaseException extends Exception
{
 private ExceptionInformation aInformation = null;

 protected void putInformation(String p_strKey, String p_strValue) {
  aInformation.putInformation(p_strKey, p_strValue);
 }
 public BaseException(String p_strId, Object p_oSource, String p_strMethod,
  Hashtable p_tbInformations, String p_strMessage)
 {
  super(p_strMessage);
  // Only the source's class name is kept, and it is taken through getClass(), so the source object
  // must not be null.
  aInformation = new ExceptionInformation(p_strId, p_oSource.getClass().getName(), p_strMethod, p_tbInformations);
 }
 public String getId() { return(aInformation.getId()); }
 public String getClassName() { return(aInformation.getClassName()); }
 public String getMemberName() { return(aInformation.getMemberName()); }
 public Hashtable getInformations() { return(aInformation.getInformations()); }
 public String toString() {
  String _strReason = "Exception: " + aInformation.getId() + "\n" +
  "ClassName: " + aInformation.getClassName() + "\n" +
  "Method   : " + aInformation.getMemberName() + "\n" +
  "InfoTable: " + aInformation.getInformations().toString() + "\n" +
  "Message  : " + this.getMessage();
  return(_strReason);
 }
}
