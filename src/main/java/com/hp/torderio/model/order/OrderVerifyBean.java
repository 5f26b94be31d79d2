/*
 * Models a nested verification result. One OrderVerifyData holds a status string, an error code
 * and a list of ErrorData entries. Each entry has a result code, a message and a ResultData
 * carrying max and retailSection1Amount strings. Unlike the beans beside it, its field names are
 * camelCase. All nested types are static, so each can be created on its own without an outer
 * instance.
 */
package com.hp.torderio.model.order;

import java.util.List;

public class OrderVerifyBean {

    /**
     * Null until set, so the whole result may be absent, and callers should check it before
     * reading the status.
     */
    private OrderVerifyData orderVerify;

    public OrderVerifyData getOrderVerify() {
        return orderVerify;
    }

    public void setOrderVerify(OrderVerifyData orderVerify) {
        this.orderVerify = orderVerify;
    }

    public static class OrderVerifyData {

        private String status;
        private String errorCode;
        /**
         * May be null or empty, since no default list is created, and the same list reference is
         * returned as was set.
         */
        private List<ErrorData> errorData;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public List<ErrorData> getErrorData() {
            return errorData;
        }

        public void setErrorData(List<ErrorData> errorData) {
            this.errorData = errorData;
        }

        public static class ErrorData {

            private String resultCode;
            private String message;
            private ResultData resultData;

            public String getResultCode() {
                return resultCode;
            }

            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public ResultData getResultData() {
                return resultData;
            }

            public void setResultData(ResultData resultData) {
                this.resultData = resultData;
            }

            public static class ResultData {

                /**
                 * Both values are Strings, so any numeric comparison needs parsing by the caller,
                 * which must handle null and non-numeric text.
                 */
                private String max;
                private String retailSection1Amount;

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getRetailSection1Amount() {
                    return retailSection1Amount;
                }

                public void setRetailSection1Amount(String retailSection1Amount) {
                    this.retailSection1Amount = retailSection1Amount;
                }
            }
        }
    }
}
