/*
 * Carries a code, a message and a DataBean holding a production date string and a current
 * production month key. All of them are marked @Nullable, so tools warn when a value is used
 * without a null check. The class, its nested class and every accessor are final, so none can be
 * overridden.
 */
package com.hp.torderio.model.mybusiness;

import org.jetbrains.annotations.Nullable;

public final class MonthkeyResponse {
    @Nullable
    private Integer code;
    @Nullable
    private DataBean data;
    @Nullable
    private String message;

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    @Nullable
    public final DataBean getData() {
        return this.data;
    }

    public final void setData(@Nullable DataBean data) {
        this.data = data;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable String message) {
        this.message = message;
    }

    public static final class DataBean {
        @Nullable
        private String productionDate;
        /**
         * Boxed Integer, so unboxing it while null throws NullPointerException. productionDate
         * beside it is a raw string that nothing here parses or keeps in step with this key.
         */
        @Nullable
        private Integer currentProductionMonthKey;

        @Nullable
        public final String getProductionDate() {
            return this.productionDate;
        }

        public final void setProductionDate(@Nullable String productionDate) {
            this.productionDate = productionDate;
        }

        @Nullable
        public final Integer getCurrentProductionMonthKey() {
            return this.currentProductionMonthKey;
        }

        public final void setCurrentProductionMonthKey(@Nullable Integer currentProductionMonthKey) {
            this.currentProductionMonthKey = currentProductionMonthKey;
        }
    }
}
