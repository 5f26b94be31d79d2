/*
 * Answers connectivity broadcasts by checking the mobile and Wi-Fi networks and reporting a
 * connected flag twice. The flag goes into an app broadcast under the action
 * "receiver_net_connection_status" with the boolean extra "net_connection_status", and to the
 * optional NetWorkChangeListener set through setListener.
 */
package com.hp.torderio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionChangeReceiver extends BroadcastReceiver
{
  private NetWorkChangeListener listener;

  public void setListener(NetWorkChangeListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
    Intent statusIntent = new Intent("receiver_net_connection_status");
    // Types 0 and 1 are mobile and Wi-Fi. Disconnected is reported only when both infos exist and
    // neither is connected; a null info for either type counts as connected.
    if ((mobileInfo != null) && (wifiInfo != null) && (!mobileInfo.isConnected()) && (!wifiInfo.isConnected()))
    {
      statusIntent.putExtra("net_connection_status", false);
      context.sendBroadcast(statusIntent);
      if (this.listener != null)
        this.listener.onNetWorkChange(false);
      return;
    }
    if (this.listener != null)
      this.listener.onNetWorkChange(true);
    statusIntent.putExtra("net_connection_status", true);
    context.sendBroadcast(statusIntent);
  }

  public static abstract interface NetWorkChangeListener
  {
    public abstract void onNetWorkChange(boolean connected);
  }
}
