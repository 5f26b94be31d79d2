/*
 * A bare subclass: the constructor hands both arguments to
 * DashboardConsultant100DayChallengeBinding, so it inherits the root's tag handling and declares
 * no fields or overrides.
 */
package com.mk.module.dashboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of R.layout.dashboard_consultant_100_day_challenge as the module's mapper builds it; the layout has no expressions.
 */
public class DashboardConsultant100DayChallengeBindingImpl extends DashboardConsultant100DayChallengeBinding {
  public DashboardConsultant100DayChallengeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
