/*
 * Paged response for live sessions. An integer code sits beside a ResultsBean, which carries the
 * page number, page size, total count and the LiveBean entries of that page. Every field is a
 * plain value set through setters, with no checks between them.
 */
package com.hp.torderio.model.live;

import java.util.List;

public class LiveListResponse {


    /**
     * code : 0
     */

    private int code;
    private ResultsBean results;

    public int getCode() {
        return code;
    }

    public ResultsBean getResults() {
        return results;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResults(ResultsBean results) {
        this.results = results;
    }

    /**
     * One page of results: page_num and page_size describe the page, total is a separate count,
     * and list holds the items.
     */
    public static class ResultsBean {
        /**
         * page_num : 1
         * page_size : 10
         * total : 2
         */

        private int page_num;
        private int page_size;
        private int total;
        /**
         * Stays null until setList is called; nothing here makes its size match page_size or
         * total.
         */
        private List<LiveBean> list;

        public List<LiveBean> getList() {
            return list;
        }

        public int getPage_num() {
            return page_num;
        }

        public int getPage_size() {
            return page_size;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<LiveBean> list) {
            this.list = list;
        }

        public void setPage_num(int page_num) {
            this.page_num = page_num;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }
}
