/*
 * Holds three public static String keys other classes read by field name.
 */
package ir.ralvato.insurance.util;

public class IntentExtras {
  public static String headerTicketKey = "HEADER_TICKET";
  public static String reqObjectKey = "REQ_OBJECT";
  public static String finalAmountKey = "FINAL_AMOUNT";
}
