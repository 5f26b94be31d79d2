/*
 * During injection, copies the "id" string extra of the target activity's intent into its id
 * field.
 */
package com.mk.module.dashboard.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills HeadBgSelectActivity's @Autowired field from its intent, as ARouter's generated syringe.
 */
class `HeadBgSelectActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as HeadBgSelectActivity
    // With no extras or no "id" key, the field keeps its current value.
    substitute.id = substitute.intent.extras?.getString("id") ?: substitute.id
  }
}
