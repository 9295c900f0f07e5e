/*
 * Holder of the receipt's custom fields, each a key and a value.
 */
package com.selnerio.esh.domain.workorder;


public class ReceiptData {

    public static class CustomFields {
        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
