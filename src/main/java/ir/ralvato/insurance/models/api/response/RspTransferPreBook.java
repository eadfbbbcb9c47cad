/*
 * Reads a prebook reply whose result holds a list of invoices: the first invoice gives the code
 * and date, the second, if present, gives the return code, and getAmount adds up the amounts of
 * all of them.
 */
package ir.ralvato.insurance.models.api.response;

import java.util.List;

public class RspTransferPreBook {
    private boolean success, error;
    private Invoice result;
    private String date;

    public class InvoiceItem {
        private int amount;
        private String invoice_code, invoice_date, name, surname, mobile, email, address;
    }

    /**
     * Expects at least one invoice in the list.
     */
    public String getInvoiceCode() {
        return result.invoices.get(0).invoice_code;
    }

    public String getInvoiceDate() {
        return result.invoices.get(0).invoice_date;
    }

    /**
     * Returns null for a one-way booking with a single invoice.
     */
    public String getReturnInvoiceCode() {
        if (result.invoices.size() > 1)
            return result.invoices.get(1).invoice_code;
        else
            return null;
    }

    /**
     * Example: invoices of 100 and 250 give 350; an empty list gives 0.
     */
    public int getAmount() {
        int amount = 0;
        for (InvoiceItem item : result.invoices) {
            amount += item.amount;
        }
        return amount;
    }

    public class Invoice {
        private String reserve_code, session_id;
        private List<InvoiceItem> invoices;
    }


}
