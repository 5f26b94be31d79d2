/*
 * Represents a verify result as a status string, an error code and a list of Error_data entries,
 * each with a message and a result code. A separate Result_data type holds an int max and an int
 * amount.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class VerifyResponseBean {

    private String error_code;
    /**
     * The list is null until set, so loops over it must handle null as well as an empty list.
     */
    private List<Error_data> error_data;
    private String status;

    public String getError_code() {
        return error_code;
    }

    public List<Error_data> getError_data() {
        return error_data;
    }

    public String getStatus() {
        return status;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setError_data(List<Error_data> error_data) {
        this.error_data = error_data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This is an inner class, so each instance is tied to an enclosing VerifyResponseBean and is
     * created as response.new Error_data().
     */
    public class Error_data {

        private String message;
        private String result_code;

        public String getMessage() {
            return message;
        }

        public String getResult_code() {
            return result_code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

    }

    public class Result_data {

        private int max;
        /**
         * This amount is an int, while ShoppingCartBean.Result_data keeps the same field as a
         * double, so the two types cannot be swapped for each other.
         */
        private int retail_section1_amount;

        public int getMax() {
            return max;
        }

        public int getRetail_section1_amount() {
            return retail_section1_amount;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public void setRetail_section1_amount(int retail_section1_amount) {
            this.retail_section1_amount = retail_section1_amount;
        }
    }
}
