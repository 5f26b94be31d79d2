/* Stand-in for the vivo push SDK (com.vivo.push, not served): result of turning push on or off (0 = done). */
package com.vivo.push;

public interface IPushActionListener {
  void onStateChanged(int state);
}
