/*
 * Holds a user-info reply; despite its plural name, getItems returns a single Item with the user's
 * profile fields.
 */
package ir.ralvato.insurance.models.api.response;

public class RspUserInfo {

    private boolean success, error;
    private String date;
    /**
     * A single object, not a list; it is null when the reply has no such key.
     */
    private Item items;

    public Item getItems() {
        return items;
    }
    /**
     * Profile fields read through getters; abb is the only field with a setter, so it is the only
     * one callers can change.
     */
    public static class Item {
        private String name, lastname, email, address, mobile, mobile_code, abb;
        /**
         * Primitive ints, so a missing user_id, sex or group_id reads as 0, which cannot be told
         * apart from a real 0.
         */
        private int user_id, sex, group_id;

        public String getAbb() {
            return abb;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getLastname() {
            return lastname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_code() {
            return mobile_code;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAbb(String abb) {
            this.abb = abb;
        }
    }

}
