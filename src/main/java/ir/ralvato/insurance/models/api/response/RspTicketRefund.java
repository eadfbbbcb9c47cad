/*
 * Holds a ticket refund reply, with its flags, a date and one Item that has an id and a status.
 */
package ir.ralvato.insurance.models.api.response;

public class RspTicketRefund {
    private boolean success, error;
    private String date;
    private Item item;

    public Item getItem() {
        return item;
    }

    /**
     * True only when success is set and error is clear; if both keys are missing, both fields stay
     * false and this returns false.
     */
    public boolean isSuccess() {
        return success && !error;
    }


    public static class Item
    {
        private int id;
        private String status;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }
    }
}
