/*
 * Contract for receiving an activity's request code, result code and returned intent.
 */
package app.activity.listener;

import android.content.Intent;

public interface NavCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
