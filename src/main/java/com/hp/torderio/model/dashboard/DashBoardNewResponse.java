/*
 * Groups the dashboard payload into sections, each a public nested class with public fields and no
 * accessors: challenge, challenge summary, income target, messages, pending customer orders, the
 * month's retail amount, a VAT agreement flag and store visits. Several sections carry an
 * is_display flag and a Roles pair of allow and deny lists. The two Roles classes are separate
 * types with the same shape, so one cannot be assigned to the other.
 */
package com.hp.torderio.model.dashboard;

import java.util.List;

public class DashBoardNewResponse {


    /**
     * this_mounth_total_retail_amount : 0
     * income_target : {}
     * vat_agreement : {}
     * consultant_100_day_challenge : {"is_display":false,"description":"","roles":{"allow_list":[""],"deny_list":["1"]},"jump_url":"","self_new_customer_order_count":56,"salon_new_customer_order_count":4}
     */

    public Consultant100DayChallenge consultant_100_day_challenge;
    public Consultant100DayChallengeSummary consultant_100_day_challenge_summary;
    public IncomeTarget income_target;
    /**
     * Entries reuse ActivityBeanX nested in DashBoardResponse rather than a type defined here.
     */
    public List<DashBoardResponse.ActivityBeanX> message_list;
    public List<CustomerOrders> pending_approve_customer_orders_list;
    /**
     * The field name keeps the spelling this_mounth, matching the key in the sample above.
     */
    public ThisMonthTotalRetailAmount this_mounth_total_retail_amount;
    public VatAgreement vat_agreement;
    public List<VisitStoreBean> visit_store_list;

    /**
     * Every summary value is a SummaryItem; back_ground has the same shape even though the sample
     * does not list it.
     */
    public static class Consultant100DayChallengeSummary {
        /**
         * remaining_day : {"label":"remaining_day","type_value":20,"type":"%indigo.consultant_100_day_challenge_summary_remaining_day_label","describe":""}
         * target_new_customer : {"label":"target_new_customer","type_value":100,"type":"%indigo.consultant_100_day_challenge_summary_target_new_customer_label","describe":""}
         * total_new_add : {"label":"total_new_add","type_value":65,"type":"%indigo.consultant_100_day_challenge_summary_total_new_add_label","describe":""}
         * update_time : {"label":"update_time","type_value":"2021-12-13 00:00","type":"","describe":""}
         * today_new_add : {"label":"today_new_add","type_value":1,"type":"%indigo.consultant_100_day_challenge_summary_today_new_add_label","describe":""}
         * target_url : {"label":"target_url","type_value":"appl360://indigo/dynamicPage?activityId=1001&action=mydata&marketingPage=twentieth100daychallenge","type":"","describe":""}
         * is_display : true
         */

        public SummaryItem remaining_day;
        public SummaryItem target_new_customer;
        public SummaryItem total_new_add;
        public SummaryItem update_time;
        public SummaryItem today_new_add;
        public SummaryItem target_url;
        public SummaryItem back_ground;
        public boolean is_display;

        /**
         * type_value is a String whether the sample carries a count such as 20 or a time string,
         * so any arithmetic or date logic needs the caller to parse it.
         */
        public static class SummaryItem {
            public String label;
            public String type;
            public String describe;
            public String type_value;
        }
    }

    public static class Consultant100DayChallenge {
        /**
         * is_display : false
         * description :
         * roles : {"allow_list":[""],"deny_list":["1"]}
         * jump_url :
         * self_new_customer_order_count : 56
         * salon_new_customer_order_count : 4
         */

        public boolean is_display;
        public String description;
        public Roles roles;
        public String jump_url;
        /**
         * Counts are ints and read 0 when unset; the sample gives 56 own and 4 salon orders.
         */
        public int self_new_customer_order_count;
        public int salon_new_customer_order_count;

        public static class Roles {
            public List<String> allow_list;
            public List<String> deny_list;
        }

    }

    public static class ThisMonthTotalRetailAmount {
        /**
         * is_display : true
         * description : This Month's Total Retail Amount
         * roles : {"allow_list":[],"deny_list":["1"]}
         * jump_url :
         * retail_amount : 4.5
         * rule_desc : Please click "Details" button to learn more
         */

        public boolean is_display;
        public String description;
        public Roles roles;
        public String jump_url;
        /**
         * Kept as a string, for example 4.5 in the sample, so its formatting stays as sent.
         */
        public String retail_amount;
        public String rule_desc;

        public static class Roles {
            public List<String> allow_list;
            public List<String> deny_list;
        }

    }

    public static class IncomeTarget {
        /**
         * income_data : []
         * show_type :
         * target_uri :
         * title :
         */

        public List<IncomData> income_data;
        public String show_type;
        public String target_uri;
        public String title;
    }

    /**
     * A single flag; as a boolean it reads false when it is never set.
     */
    public static class VatAgreement {
        /**
         * vat_agreement_need_confirm : true
         */

        public boolean vat_agreement_need_confirm;
    }

    public static class VisitStoreBean {
        public String head_img;
        public String nick_name;
        public String message;
        public String business_time;
        public String target_uri;
    }

    /**
     * order_price is text that already includes a currency sign, as in the sample, so it needs
     * parsing before any arithmetic.
     */
    public static class CustomerOrders {
        /**
         * business_time : 2022-01-09
         * message : Order Confirmed for Mary Kay Ultimate Foaming Facial Cleanser
         * order_price : ¥ 170.00
         */

        public String business_time;
        public String message;
        public String product_img;
        public String target_uri;
        public String order_price;
    }

    /**
     * Name and value pairs listed in IncomeTarget.income_data; both are strings.
     */
    public static class IncomData {
        public String name;
        public String value;
    }
}
