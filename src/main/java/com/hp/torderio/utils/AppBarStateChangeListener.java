/*
 * Reduces AppBarLayout offset changes to three states, EXPANDED, COLLAPSED and IDLE, and calls
 * onStateChanged only when the state actually changes. The last state is kept in mCurrentState,
 * which starts as IDLE. For example, with a scroll range of 300, offset -300 gives COLLAPSED, -120
 * gives IDLE and 0 gives EXPANDED.
 */
package com.hp.torderio.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener
  implements AppBarLayout.OnOffsetChangedListener
{
  private State mCurrentState = State.IDLE;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
  {
    if (appBarLayout == null)
      return;
    if (verticalOffset == 0)
    {
      if (this.mCurrentState != State.EXPANDED)
        onStateChanged(appBarLayout, State.EXPANDED);
      this.mCurrentState = State.EXPANDED;
      return;
    }
    // Checks the absolute offset because AppBarLayout reports offsets as zero or negative.
    if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange())
    {
      if (this.mCurrentState != State.COLLAPSED)
        onStateChanged(appBarLayout, State.COLLAPSED);
      this.mCurrentState = State.COLLAPSED;
      return;
    }
    if (this.mCurrentState != State.IDLE)
      onStateChanged(appBarLayout, State.IDLE);
    this.mCurrentState = State.IDLE;
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

  public static enum State
  {
    EXPANDED, COLLAPSED, IDLE
  }
}
