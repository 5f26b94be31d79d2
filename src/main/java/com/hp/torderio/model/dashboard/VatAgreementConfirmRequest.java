/*
 * Carries one nullable confirm value for a VAT agreement confirmation. The final class and final
 * accessors prevent any subclass from overriding them.
 */
package com.hp.torderio.model.dashboard;

import org.jetbrains.annotations.Nullable;

public final class VatAgreementConfirmRequest {

    @Nullable
    private String confirm_value;

    @Nullable
    public final String getConfirm_value() {
        return confirm_value;
    }

    public final void setConfirm_value(@Nullable String confirm_value) {
        this.confirm_value = confirm_value;
    }
}
