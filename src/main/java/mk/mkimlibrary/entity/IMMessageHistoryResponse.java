/*
 * Holds a reply made of an int code and a ResultsBean, which pairs a long last_cursor with a list
 * of MKIMNewMessage, all exposed through getters and setters.
 */
package mk.mkimlibrary.entity;

import java.util.List;

public class IMMessageHistoryResponse {

    private int code;
    private ResultsBean results;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultsBean getResults() {
        return results;
    }

    public void setResults(ResultsBean results) {
        this.results = results;
    }

    public static class ResultsBean {

        private long last_cursor;
        /**
         * Same MKIMNewMessage type the socket service parses, so these items parcel and unparcel
         * the same way.
         */
        private List<MKIMNewMessage> list;

        public long getLast_cursor() {
            return last_cursor;
        }

        public void setLast_cursor(long last_cursor) {
            this.last_cursor = last_cursor;
        }

        public List<MKIMNewMessage> getList() {
            return list;
        }

        public void setList(List<MKIMNewMessage> list) {
            this.list = list;
        }
        
    }
}
