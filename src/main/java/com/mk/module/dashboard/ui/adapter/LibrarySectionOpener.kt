/*
 * Stateless function object: invoking it with a section passes that section's targetUri to
 * NavigationHelper.openUrl, so it can be handed over wherever a plain lambda is taken.
 */
package com.mk.module.dashboard.ui.adapter

import com.hp.torderio.model.dashboard.DashBoardResponse
import com.hp.torderio.utils.NavigationHelper

/**
 * Opens the section's targetUri wherever a LibrarySectionBean callback is expected.
 */
internal object LibrarySectionOpener : (DashBoardResponse.LibrarySectionBean) -> Unit {
    override fun invoke(item: DashBoardResponse.LibrarySectionBean) {
        NavigationHelper.openUrl(item.targetUri)
    }
}
